/*
 * Stores an inclusive integer range and tests values against it. The class's static initializer
 * has to run in a fixed order. First it builds an index table. Then it reads cipher-text/key pairs
 * out of the class's source file name and decrypts them with DES, Blowfish or a Base64-plus-XOR
 * scheme. Finally it derives an int table and two string fragments from the results. The instance
 * methods index into these shared static tables for their branch results and for the text of
 * toString.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeInt {
	/**
	 * Two fragments, built by initStringTable, that toString puts before min and before max.
	 */
	private static String[] stringTable;
	private int min;
	/**
	 * Four ints derived during static initialization: bit values for the range checks, string
	 * indices, the cipher mode and the key length.
	 */
	private static int[] intTable;
	private int max;
	/**
	 * Plain strings decrypted from encodedParts, used as algorithm names and as inputs to later
	 * decoding.
	 */
	private static String[] decodedStrings;
	private static String[] encodedParts;
	/**
	 * Indirection table read by nearly every other member, so it must be filled before anything
	 * else.
	 */
	private static int[] constants;

	static {
		// Order matters: decodeStrings needs encodedParts, initIntTable reads decoded string
		// lengths, and initStringTable needs both tables.
		initConstants();
		loadEncodedParts();
		decodeStrings();
		initIntTable();
		initStringTable();
	}

	/**
	 * Arguments may come in either order: RangeInt(5, 2) stores min 2 and max 5, so min <= max
	 * always holds.
	 */
	public RangeInt(int minP, int maxP) {
		this.min = Math.min(minP, maxP);
		this.max = Math.max(minP, maxP);
	}

	/**
	 * Selects intTable[0] when val < min, intTable[1] when val <= max, otherwise intTable[0]
	 * again, and returns the low bit of the selected entry.
	 */
	public boolean isInRange(int val) {
		int result;
		if (notNull(checkLessThen(val, this.min) ? 1 : 0)) {
			result = intTable[constants[1]];
			decodedStrings[constants[11]].length();
			"".length();
			if (lessOrEquals0(decodedStrings[constants[12]].length())) {
				return ((constants[13] ^ constants[14]) & (constants[15] ^ constants[16] ^ constants[17]) & 1) != 0;
			}
		} else if (notNull(checkLessOrEquals(val, this.max) ? 1 : 0)) {
			result = intTable[constants[2]];
			decodedStrings[constants[18]].length();
			"".length();
			if (notEquals(decodedStrings[constants[19]].length(), decodedStrings[constants[20]].length())) {
				return ((constants[21] ^ constants[22]) & (constants[23] ^ constants[24] ^ constants[17]) & 1) != 0;
			}
		} else {
			result = intTable[constants[1]];
		}
		return (result & 1) != 0;
	}

	public int getMin() {
		return this.min;
	}

	public int getMax() {
		return this.max;
	}

	@Override
	public String toString() {
		// Builds fragment stringTable[intTable[0]] + min + stringTable[intTable[1]] + max.
		return String.valueOf(new StringBuilder(stringTable[intTable[constants[1]]]).append(this.min)
				.append(stringTable[intTable[constants[2]]]).append(this.max));
	}

	// Index table used by the string decoding and the range checks.
	private static void initConstants() {
		// Most entries hold their own index (constants[k] == k for indices 1 to 12), so
		// constants[1] is 0 and constants[2] is 1.
		constants = new int[55];
		constants[0] = 2;
		constants[1] = 0;
		constants[2] = 1;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
		constants[10] = 10;
		constants[11] = 11;
		constants[12] = 12;
		constants[13] = 187;
		constants[14] = 131;
		constants[15] = 34;
		constants[16] = 26;
		constants[17] = -1;
		constants[18] = 13;
		constants[19] = 14;
		constants[20] = 15;
		constants[21] = 186;
		constants[22] = 134;
		constants[23] = 111;
		constants[24] = 83;
		constants[25] = 99;
		constants[26] = 58;
		constants[27] = 109;
		constants[28] = 97;
		constants[29] = 50;
		constants[30] = 116;
		constants[31] = 136;
		constants[32] = 143;
		constants[33] = 62;
		constants[34] = 103;
		constants[35] = 16;
		constants[36] = 17;
		constants[37] = 18;
		constants[38] = 19;
		constants[39] = 20;
		constants[40] = 21;
		constants[41] = 22;
		constants[42] = 23;
		constants[43] = 24;
		constants[44] = 25;
		constants[45] = 27;
		constants[46] = 28;
		constants[47] = 29;
		constants[48] = 30;
		constants[49] = 31;
		constants[50] = 32;
		constants[51] = 33;
		constants[52] = 35;
		constants[53] = 36;
		constants[54] = 37;
	}

	// The encoded string parts are embedded in this class's source file name.
	private static void loadEncodedParts() {
		// Stack frame 0 is this method itself, so getFileName yields this class's source file
		// name, which may be null if the class was compiled without source information.
		String fileName = new Exception().getStackTrace()[constants[1]].getFileName();
		// Keeps the text after the first marker character and before the last one, then splits it
		// on a third marker. Each even-indexed piece is a cipher text followed by its key.
		encodedParts = fileName.substring(fileName.indexOf("\u00e4") + constants[2],
				fileName.lastIndexOf("\u00fc")).split("\u00f6");
	}

	private static void decodeStrings() {
		// constants[38] is 19, the number of decoded entries.
		decodedStrings = new String[constants[38]];
		decodedStrings[constants[1]] = decryptDes(encodedParts[constants[1]], encodedParts[constants[2]]);
		decodedStrings[constants[2]] = decryptBlowfish(encodedParts[constants[0]], encodedParts[constants[3]]);
		decodedStrings[constants[0]] = decryptBlowfish(encodedParts[constants[4]], encodedParts[constants[5]]);
		decodedStrings[constants[3]] = decryptDes(encodedParts[constants[6]], encodedParts[constants[7]]);
		decodedStrings[constants[4]] = decryptDes(encodedParts[constants[8]], encodedParts[constants[9]]);
		decodedStrings[constants[5]] = decryptDes(encodedParts[constants[10]], encodedParts[constants[11]]);
		decodedStrings[constants[6]] = decryptDes(encodedParts[constants[12]], encodedParts[constants[18]]);
		decodedStrings[constants[7]] = decryptXor(encodedParts[constants[19]], encodedParts[constants[20]]);
		decodedStrings[constants[8]] = decryptDes(encodedParts[constants[35]], encodedParts[constants[36]]);
		decodedStrings[constants[9]] = decryptDes(encodedParts[constants[37]], encodedParts[constants[38]]);
		decodedStrings[constants[10]] = decryptBlowfish(encodedParts[constants[39]], encodedParts[constants[40]]);
		decodedStrings[constants[11]] = decryptDes(encodedParts[constants[41]], encodedParts[constants[42]]);
		decodedStrings[constants[12]] = decryptXor(encodedParts[constants[43]], encodedParts[constants[44]]);
		decodedStrings[constants[18]] = decryptDes(encodedParts[constants[16]], encodedParts[constants[45]]);
		decodedStrings[constants[19]] = decryptBlowfish(encodedParts[constants[46]], encodedParts[constants[47]]);
		decodedStrings[constants[20]] = decryptDes(encodedParts[constants[48]], encodedParts[constants[49]]);
		decodedStrings[constants[35]] = decryptXor(encodedParts[constants[50]], encodedParts[constants[51]]);
		decodedStrings[constants[36]] = decryptXor(encodedParts[constants[15]], encodedParts[constants[52]]);
		decodedStrings[constants[37]] = decryptXor(encodedParts[constants[53]], encodedParts[constants[54]]);
		// Cleared once decoded; the raw parts are not needed after this.
		encodedParts = null;
	}

	private static void initIntTable() {
		// constants[4] sizes the table at four entries.
		intTable = new int[constants[4]];
		intTable[constants[1]] = (constants[25] + constants[26] - constants[27] + constants[28]
				^ constants[29] + constants[30] - constants[31] + constants[32])
				& (constants[28] ^ constants[33] ^ (constants[34] ^ constants[4])
				^ -decodedStrings[constants[35]].length());
		intTable[constants[2]] = decodedStrings[constants[36]].length();
		intTable[constants[0]] = decodedStrings[constants[37]].length();
		// constants[8] ^ constants[1] is 8 ^ 0 = 8, the key length in bytes that
		// decryptWithDecodedCipher truncates its digest to.
		intTable[constants[3]] = constants[8] ^ constants[1];
	}

	private static void initStringTable() {
		// The array length comes from the length of a decoded string, so it must cover the indices
		// intTable[0] and intTable[1] used below.
		stringTable = new String[intTable[constants[0]]];
		stringTable[intTable[constants[1]]] = xorDecode(decodedStrings[constants[1]], decodedStrings[constants[2]]);
		stringTable[intTable[constants[2]]] = decryptWithDecodedCipher(decodedStrings[constants[0]],
				decodedStrings[constants[3]]);
	}

	private static String decryptBlowfish(String encoded, String key) {
		try {
			// Uses the full 16-byte MD5 digest of the UTF-8 key as the Blowfish key; the cipher
			// text is Base64 text.
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// Mode value 2 is Cipher.DECRYPT_MODE.
			cipher.init(constants[0], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as bad Base64, a wrong key or padding errors, is printed and turns
			// into null.
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String encoded, String key) {
		try {
			// DES takes an 8-byte key, so the 16-byte MD5 digest is truncated to its first
			// constants[8] = 8 bytes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[0], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptWithDecodedCipher(String encoded, String key) {
		try {
			// Digest algorithm, key algorithm and cipher transformation names all come from
			// decodedStrings, so decodeStrings must have succeeded first. The key is cut to
			// intTable[3] bytes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[constants[8]])
					.digest(key.getBytes(StandardCharsets.UTF_8)), intTable[constants[3]]),
					decodedStrings[constants[9]]);
			Cipher cipher = Cipher.getInstance(decodedStrings[constants[10]]);
			cipher.init(intTable[constants[0]], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input, then XORs each char with the key char at the same position, with
	 * the key index wrapping via modulo. For key "ab" and three chars, the key sequence is a, b,
	 * a. An empty key makes the modulo throw ArithmeticException.
	 */
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[1];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = constants[1];
		while (lessThen(i, length)) {
			char c = chars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (((0x9a ^ 0x9d ^ (0x24 ^ 0x7d) & ~(0x5c ^ 5))
					& ((0xd2 ^ 0xc5) & ~(0xa7 ^ 0xb0) ^ (0x62 ^ 0x65) ^ -" ".length())) >= "   ".length()) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	/**
	 * Performs the same cycling XOR as decryptXor. It starts its counters at intTable[0] and reads
	 * decodedStrings inside the loop, so it can only run after initIntTable.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intTable[constants[1]];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = intTable[constants[1]];
		while (notNull(checkLessThen(i, length) ? 1 : 0)) {
			char c = chars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			decodedStrings[constants[4]].length();
			keyIndex++;
			i++;
			decodedStrings[constants[5]].length();
			"".length();
			if (greaterOrEquals(decodedStrings[constants[6]].length(), decodedStrings[constants[7]].length())) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	/**
	 * Returns operand1 <= operand2, routing the answer through the low bit of constants[2] (1) or
	 * constants[1] (0).
	 */
	private static boolean checkLessOrEquals(int operand1, int operand2) {
		int result;
		if (lessOrEquals(operand1, operand2)) {
			result = constants[2];
			"".length();
			if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
				return ("   ".length() << (0x4a ^ 0x4f) & ~("   ".length() << (0x58 ^ 0x5d)) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	/**
	 * Returns operand1 < operand2 in the same bit-encoded way as checkLessOrEquals.
	 */
	private static boolean checkLessThen(int operand1, int operand2) {
		int result;
		if (lessThen(operand1, operand2)) {
			result = constants[2];
			"".length();
			if (-"   ".length() > 0) {
				return ((0x8c ^ 0x9d ^ (0xbc ^ 0xb9) << (" ".length() << " ".length())) << "   ".length()
						& (((0xd4 ^ 0x9f) << " ".length() ^ 68 + 8 - 19 + 90) << "   ".length() ^ -" ".length()) & 1)
						!= 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean notEquals(int operand1, int operand2) {
		return operand1 != operand2;
	}

	private static boolean lessThen(int operand1, int operand2) {
		return operand1 < operand2;
	}

	private static boolean greaterOrEquals(int operand1, int operand2) {
		return operand1 >= operand2;
	}

	private static boolean lessOrEquals(int operand1, int operand2) {
		return operand1 <= operand2;
	}

	/**
	 * Converts the 0 or 1 produced by the bit-encoded comparisons back into a boolean.
	 */
	private static boolean notNull(int operand) {
		return operand != 0;
	}

	private static boolean lessOrEquals0(int operand) {
		return operand <= 0;
	}

}
