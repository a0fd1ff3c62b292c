/*
 * Orders LWJGL DisplayMode objects by width, then height, then bits per pixel, then refresh
 * frequency, and returns the first nonzero difference. A static initializer fills a table of int
 * constants and splits a string table out of this class's source file name. It turns those entries
 * into strings by DES, Blowfish or a Base64 XOR, then stores the result used when all four fields
 * match. compare reads both tables on every call, so the initializer must finish first. Each field
 * branch also has a guard that can return a value computed from constants and a decoded string's
 * length instead of the difference.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.DisplayMode;

/**
 * Raw Comparator: compare casts both arguments to DisplayMode, so an argument of any other type
 * throws ClassCastException.
 */
public class DisplayModeComparator
		implements
		Comparator {
	/**
	 * One-element array holding the result returned for modes whose four fields all match.
	 */
	private static int[] defaultResult;
	/**
	 * Eleven decoded strings; compare uses them only for their lengths, so a slot left null by a
	 * failed decode makes compare throw NullPointerException.
	 */
	private static String[] decodedStrings;
	/**
	 * Table of 66 ints indexed in place of literals; index 0 holds 0, index 1 holds 1 and index 13
	 * holds 2.
	 */
	private static int[] intConstants;

	@Override
	public int compare(final Object a, final Object b) {
		final DisplayMode displaymode = (DisplayMode) a;
		final DisplayMode displaymode2 = (DisplayMode) b;
		int i = 0;
		// By precedence this reads differs(...) ? 1 : (0 & 1), which is 1 or 0, so the branch runs
		// only when the widths differ; 1920 against 1280 gives i = 640.
		if (isNonZero(differs(displaymode.getWidth(), displaymode2.getWidth()) ? intConstants[1] : intConstants[0] & " ".length())) {
			i = displaymode.getWidth() - displaymode2.getWidth();
			// The length is discarded, so this line only matters in that it throws if this slot is
			// null.
			decodedStrings[intConstants[0]].length();
			"".length();
			// When this guard holds, the width difference is replaced by a value mixing constants
			// with the length of decodedStrings[2].
			if (isZero(decodedStrings[intConstants[1]].length())) {
				return (intConstants[2] + intConstants[3] - intConstants[4] + intConstants[2] ^ intConstants[5] + intConstants[6] - intConstants[7]
						+ intConstants[8]) & (intConstants[9] ^ intConstants[10] ^ (intConstants[11] ^ intConstants[12]) ^ -decodedStrings[intConstants[13]].length());
			}
		} else if (isNonZero(differs(displaymode.getHeight(), displaymode2.getHeight()) ? intConstants[1] : intConstants[0] & " ".length())) {
			// Reached only with equal widths; 1080 against 720 gives 360.
			i = displaymode.getHeight() - displaymode2.getHeight();
			decodedStrings[intConstants[14]].length();
			"".length();
			if (isZero(intConstants[15] ^ intConstants[16] ^ (intConstants[17] ^ intConstants[0]))) {
				return (intConstants[18] ^ intConstants[2] ^ (intConstants[19] ^ intConstants[20])) & (intConstants[21] + intConstants[22] - intConstants[23]
						+ intConstants[24] ^ intConstants[25] + intConstants[1] - intConstants[26] + intConstants[27] ^ -decodedStrings[intConstants[28]].length());
			}
		} else if (isNonZero(differs(displaymode.getBitsPerPixel(), displaymode2.getBitsPerPixel()) ? intConstants[1] : intConstants[0] & " ".length())) {
			// Reached only with equal widths and heights; 32 against 16 gives 16.
			i = displaymode.getBitsPerPixel() - displaymode2.getBitsPerPixel();
			decodedStrings[intConstants[29]].length();
			"".length();
			if (isNonPositive(intConstants[30] ^ intConstants[31] ^ (intConstants[32] ^ intConstants[33]))) {
				return (intConstants[34] ^ intConstants[35] ^ (intConstants[36] ^ intConstants[37])) & (intConstants[38] ^ intConstants[28]
						^ (intConstants[39] ^ intConstants[40]) ^ -decodedStrings[intConstants[41]].length());
			}
		} else if (isNonZero(differs(displaymode.getFrequency(), displaymode2.getFrequency()) ? intConstants[1] : intConstants[0] & " ".length())) {
			// Reached only when the first three fields match; 75 against 60 gives 15.
			i = displaymode.getFrequency() - displaymode2.getFrequency();
			decodedStrings[intConstants[42]].length();
			"".length();
			if (isEqual(decodedStrings[intConstants[43]].length(), decodedStrings[intConstants[44]].length())) {
				return (intConstants[45] ^ intConstants[46] ^ (intConstants[47] ^ intConstants[48])) & (intConstants[45]
						^ intConstants[49] ^ (intConstants[50] ^ intConstants[51])
								^ -decodedStrings[intConstants[52]].length());
			}
		} else {
			// All four fields match; defaultResult[0] is (47 ^ 50) & (149 ^ 136 ^ -1) = 29 & ~29 =
			// 0, so equal modes compare as 0.
			i = defaultResult[0];
		}

		return i;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	/**
	 * Returns true exactly when the arguments differ: n2 becomes 1 or 0 and its low bit is tested.
	 */
	private static boolean differs(final int current, final int clicked) {
		int n2;
		if (notEqual(current, clicked)) {
			n2 = intConstants[1];
			"".length();
			if (-" ".length() > " ".length() << " ".length()) {
				return ((0x7 ^ 0x0) & ~(0x27 ^ 0x20) & 1) != 0x0;
			}
		} else {
			n2 = intConstants[0];
		}
		return (n2 & 1) != 0x0;
	}

	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}

	private static boolean isNonPositive(final int value) {
		return value <= 0;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	/**
	 * Must run before anything else, because every other initializer and compare index into this
	 * table.
	 */
	private static void initIntConstants() {
		(DisplayModeComparator.intConstants = new int[0x42]) [0x0] = 0;
		DisplayModeComparator.intConstants[0x1] = 1;
		DisplayModeComparator.intConstants[0x2] = 137;
		DisplayModeComparator.intConstants[0x3] = 32;
		DisplayModeComparator.intConstants[0x4] = 119;
		DisplayModeComparator.intConstants[0x5] = 62;
		DisplayModeComparator.intConstants[0x6] = 152;
		DisplayModeComparator.intConstants[0x7] = 114;
		DisplayModeComparator.intConstants[0x8] = 67;
		DisplayModeComparator.intConstants[0x9] = 222;
		DisplayModeComparator.intConstants[0xA] = 169;
		DisplayModeComparator.intConstants[0xB] = 244;
		DisplayModeComparator.intConstants[0xC] = 159;
		DisplayModeComparator.intConstants[0xD] = 2;
		DisplayModeComparator.intConstants[0xE] = 3;
		DisplayModeComparator.intConstants[0xF] = 151;
		DisplayModeComparator.intConstants[0x10] = 167;
		DisplayModeComparator.intConstants[0x11] = 52;
		DisplayModeComparator.intConstants[0x12] = 213;
		DisplayModeComparator.intConstants[0x13] = 57;
		DisplayModeComparator.intConstants[0x14] = 124;
		DisplayModeComparator.intConstants[0x15] = 47;
		DisplayModeComparator.intConstants[0x16] = 90;
		DisplayModeComparator.intConstants[0x17] = 36;
		DisplayModeComparator.intConstants[0x18] = 46;
		DisplayModeComparator.intConstants[0x19] = 59;
		DisplayModeComparator.intConstants[0x1A] = 54;
		DisplayModeComparator.intConstants[0x1B] = 132;
		DisplayModeComparator.intConstants[0x1C] = 4;
		DisplayModeComparator.intConstants[0x1D] = 5;
		DisplayModeComparator.intConstants[0x1E] = 87;
		DisplayModeComparator.intConstants[0x1F] = 72;
		DisplayModeComparator.intConstants[0x20] = 43;
		DisplayModeComparator.intConstants[0x21] = 48;
		DisplayModeComparator.intConstants[0x22] = 76;
		DisplayModeComparator.intConstants[0x23] = 99;
		DisplayModeComparator.intConstants[0x24] = 181;
		DisplayModeComparator.intConstants[0x25] = 186;
		DisplayModeComparator.intConstants[0x26] = 50;
		DisplayModeComparator.intConstants[0x27] = 115;
		DisplayModeComparator.intConstants[0x28] = 101;
		DisplayModeComparator.intConstants[0x29] = 6;
		DisplayModeComparator.intConstants[0x2A] = 7;
		DisplayModeComparator.intConstants[0x2B] = 8;
		DisplayModeComparator.intConstants[0x2C] = 9;
		DisplayModeComparator.intConstants[0x2D] = 106;
		DisplayModeComparator.intConstants[0x2E] = 61;
		DisplayModeComparator.intConstants[0x2F] = 218;
		DisplayModeComparator.intConstants[0x30] = 157;
		DisplayModeComparator.intConstants[0x31] = 18;
		DisplayModeComparator.intConstants[0x32] = 233;
		DisplayModeComparator.intConstants[0x33] = 129;
		DisplayModeComparator.intConstants[0x34] = 10;
		DisplayModeComparator.intConstants[0x35] = 149;
		DisplayModeComparator.intConstants[0x36] = 136;
		DisplayModeComparator.intConstants[0x37] = -1;
		DisplayModeComparator.intConstants[0x38] = 11;
		DisplayModeComparator.intConstants[0x39] = 12;
		DisplayModeComparator.intConstants[0x3A] = 13;
		DisplayModeComparator.intConstants[0x3B] = 14;
		DisplayModeComparator.intConstants[0x3C] = 15;
		DisplayModeComparator.intConstants[0x3D] = 16;
		DisplayModeComparator.intConstants[0x3E] = 17;
		DisplayModeComparator.intConstants[0x3F] = 19;
		DisplayModeComparator.intConstants[0x40] = 20;
		DisplayModeComparator.intConstants[0x41] = 21;
	}
	
	static {
		// Order matters: initDecodedStrings needs the encoded table and then sets it to null, and
		// initDefaultResult needs the constants.
		initIntConstants(); 
		initEncodedStrings();
		initDecodedStrings();
		initDefaultResult();
	}

	private static void initDefaultResult() {
		defaultResult = new int[intConstants[1]];
		defaultResult[intConstants[0]] = (intConstants[21] ^ intConstants[38]) & (intConstants[53] ^ intConstants[54] ^ intConstants[55]);
	}
	
	private static String[] encodedStrings;

	/**
	 * The key is the MD5 digest of strKey cut to its first 8 bytes (intConstants[43]), the DES key
	 * size; mode 2 is Cipher.DECRYPT_MODE. The input is Base64 text, and any failure prints the
	 * stack trace and returns null.
	 */
	private static String decryptDes(String data, String strKey) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("MD5").digest(strKey.getBytes(StandardCharsets.UTF_8)), intConstants[43]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[13], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptBlowfish(String data, String strKey) {
		try {
			// Unlike decryptDes, the full 16-byte MD5 digest is the Blowfish key; the same
			// null-on-failure rule applies.
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(strKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[13], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input into UTF-8 text, then XORs each char with the key chars in turn.
	 */
	private static String xorDecode(String encodedString, String key) {
		encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decodedString = new StringBuilder();
		char[] keyChars = key.toCharArray();
		 
		int i = intConstants[0];
		
		for (char c : encodedString.toCharArray()) {
			// The key repeats: with a 3-char key the fourth char uses keyChars[0] again; an empty
			// key makes the % throw ArithmeticException.
			decodedString.append((char) (c ^ keyChars[i++ % keyChars.length]));
		}

		return String.valueOf(decodedString);
	}
	
	/**
	 * Each slot is decoded from a data entry plus the next entry as its key, using encoded entries
	 * 0 to 21 and filling slots 0 to 10.
	 */
	private static void initDecodedStrings() {
		decodedStrings = new String[intConstants[56]];
		
		decodedStrings[intConstants[0]] = decryptDes(encodedStrings[intConstants[0]], encodedStrings[intConstants[1]]);
		decodedStrings[intConstants[1]] = xorDecode(encodedStrings[intConstants[13]], encodedStrings[intConstants[14]]);
		decodedStrings[intConstants[13]] = xorDecode(encodedStrings[intConstants[28]], encodedStrings[intConstants[29]]);
		decodedStrings[intConstants[14]] = decryptDes(encodedStrings[intConstants[41]], encodedStrings[intConstants[42]]);
		decodedStrings[intConstants[28]] = decryptDes(encodedStrings[intConstants[43]], encodedStrings[intConstants[44]]);
		decodedStrings[intConstants[29]] = xorDecode(encodedStrings[intConstants[52]], encodedStrings[intConstants[56]]);
		decodedStrings[intConstants[41]] = decryptBlowfish(encodedStrings[intConstants[57]], encodedStrings[intConstants[58]]);
		decodedStrings[intConstants[42]] = decryptBlowfish(encodedStrings[intConstants[59]], encodedStrings[intConstants[60]]);
		decodedStrings[intConstants[43]] = xorDecode(encodedStrings[intConstants[61]], encodedStrings[intConstants[62]]);
		decodedStrings[intConstants[44]] = decryptDes(encodedStrings[intConstants[49]], encodedStrings[intConstants[63]]);
		decodedStrings[intConstants[52]] = xorDecode(encodedStrings[intConstants[64]], encodedStrings[intConstants[65]]);

		// The encoded table is released, so a second call would throw NullPointerException.
		encodedStrings = null;
	}

	private static void initEncodedStrings() {
		// The encoded string table is carried inside the source file name attribute
		String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
		encodedStrings = fileName.substring(fileName.indexOf("\u00e4") + intConstants[1],
				fileName.lastIndexOf("\u00fc")).split("\u00f6");
	}
}
