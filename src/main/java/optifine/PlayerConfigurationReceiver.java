/*
 * Loads a downloaded player configuration once the download finishes: the bytes are decoded as
 * text, parsed as JSON with Gson, turned into a PlayerConfiguration by PlayerConfigurationParser,
 * marked initialized and handed to PlayerConfigurations under this receiver's player. The static
 * initializer first builds string tables that the rest of the class needs. It fills a constant
 * table, splits packed text out of the class's recorded source file name, and decrypts those
 * pieces with DES, Blowfish or XOR. It then derives an index table from constants and string
 * lengths, and finally decodes four strings used as the charset name and log message parts. Each
 * step reads the arrays filled by the steps before it.
 */
package optifine;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlayerConfigurationReceiver implements IFileDownloadListener {
   /**
    * Plaintexts produced by loadEncodedStrings, slots 0 to 21; later steps read them as algorithm
    * names, key text and sources of lengths.
    */
   private static  String[] decryptedStrings;
   /**
    * Four strings built by initDecodedStrings, stored at the slots given by indexTable entries 0
    * to 3; read as the charset name and as log message fragments.
    */
   private static  String[] decodedStrings;
   /**
    * Pieces split from the source file name, alternating ciphertext and key; cleared once
    * loadEncodedStrings has consumed them.
    */
   private static  String[] encodedStrings;
   /**
    * Every array index and many operands in the class go through this table, so it must be filled
    * before anything else runs.
    */
   private static  int[] constants;
   /**
    * Six values derived at class load, used as indices, a cipher mode, an array size and a key
    * length.
    */
   private static  int[] indexTable;
   /**
    * Key under which the parsed configuration is stored.
    */
   private String player = null;

   public PlayerConfigurationReceiver(String player) {
      this.player = player;
   }

   @Override
   public void fileDownloadFinished(String url, byte[] data, Throwable exception) {
      // A null data array means nothing is parsed or stored.
      if (isNonZero(isPresent(data) ? 1 : 0)) {
         try {
            // The charset name is looked up from the decoded table; if it is null or unsupported,
            // the exception lands in the catch below.
            String json = new String(data, decodedStrings[indexTable[constants[0]]]);
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(json);
            PlayerConfigurationParser pp = new PlayerConfigurationParser(this.player);
            PlayerConfiguration pc = pp.parsePlayerConfiguration(je);
            // A null result from the parser ends the call without storing anything.
            if (!isNonZero(isPresent(pc) ? 1 : 0)) {
               return;
            }

            // The flag is set before the configuration is published, so anything reading it from
            // PlayerConfigurations sees it already set.
            pc.setInitialized(indexTable[constants[1]] != 0);
            PlayerConfigurations.setPlayerConfiguration(this.player, pc);
         } catch (Exception ex) {
            // Any failure while decoding, parsing or storing is reported through Config.dbg with
            // the url, the exception class and its message, then the call returns; a null message
            // is printed as "null".
            Config.dbg(decodedStrings[indexTable[constants[1]]] + url + decodedStrings[indexTable[constants[2]]] + ex.getClass().getName() + decodedStrings[indexTable[constants[3]]] + ex.getMessage());
            return;
         }
         decryptedStrings[constants[3]].length();
         if (isLess(decryptedStrings[constants[4]].length(), -decryptedStrings[constants[5]].length())) {
            return;
         }
      }

   }
   
   /**
    * Goes through constants 1 and 0 and back to a boolean, so the result equals a < b.
    */
   private static boolean isLessThan(int a, int b) {
		return isNonZero(isLess(a, b) ? constants[1] : constants[0]);
	}
   
   private static boolean isZero(int n) {
		return n == 0;
	}
   
   private static boolean isLess(int a, int b) {
		return a < b;
	}
   
   /**
    * Same result as isNotNull, taken through the 1/0 round trip.
    */
   private static boolean isPresent(Object isNotNull) {
		return isNonZero(isNotNull(isNotNull) ? constants[1] : constants[0]);
	}

   static {
      // Order matters: constants index everything, the file name pieces feed decryption, and the
      // index table reads decrypted string lengths before the final strings are decoded.
      initConstants();
      readStringSource();
      loadEncodedStrings();
      initIndexTable();
      initDecodedStrings();
   }
   
   private static boolean isNonZero(int n) {
		return n!=0;
	}
   
   /**
    * The key is the 16-byte MD5 digest of the UTF-8 secret, and mode 2 is Cipher.DECRYPT_MODE; the
    * input is Base64 text. On any failure the stack trace is printed and null is returned.
    */
   private static String decryptBlowfishMd5(String encryptedBase64, String secretKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[2], keySpec);
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
   
   private static void readStringSource() {
		// The encoded strings are packed into the source file name between the marker characters
		final  String S1 = new Exception().getStackTrace()[constants[0]].getFileName();
		encodedStrings = S1.substring(S1.indexOf("ä") + constants[1], S1.lastIndexOf("ü")).split("ö");
	}
   
   private static boolean isNotNull(Object object) {
		return null!=object;
	}
   
   /**
    * Base64-decodes the input to UTF-8 text, then XORs each character with the key repeated
    * cyclically. For example, with a 3-character key, the character at index 4 uses key[1]. An
    * empty key with non-empty input throws ArithmeticException from the modulo.
    */
   private static String xorDecode(String xoredB64, String key) {
		xoredB64 = new String(Base64.getDecoder().decode(xoredB64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		char[] keyChar = key.toCharArray();
		int k = constants[0];
		char[] xoredChar = xoredB64.toCharArray();
		final int len = xoredChar.length;
		int i = constants[0];
		while (isLess(i, len)) {
			sb.append( ((char) (xoredChar[i] ^ keyChar[k % keyChar.length])) );
			k++;
			i++;
		}
		return String.valueOf(sb);
	}
   
   /**
    * Same cyclic XOR as xorDecode, except that the start position is read from indexTable, so it
    * can only run after initIndexTable.
    */
   private static String xorDecodeBase64(String xoredB64, String key) {
		xoredB64 = new String(Base64.getDecoder().decode(xoredB64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		char[] keyChar = key.toCharArray();
		int k = indexTable[constants[0]];
		char[] xoredChar = xoredB64.toCharArray();
		final int len = xoredChar.length;
		int i = indexTable[constants[0]];
		while (isLessThan(i, len)) {
			sb.append( ((char) (xoredChar[i] ^ keyChar[k % keyChar.length])) );
			decryptedStrings[constants[23]].length();
			k++;
			i++;
			decryptedStrings[constants[24]].length();
			if (isZero(constants[8] ^ constants[25])) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
   
   /**
    * Most entries are small indices; the larger ones are XOR operands for initIndexTable.
    */
   private static void initConstants() {

	   constants = new int[55];
	   constants[0] = 0;
	   constants[1] = 1;
	   constants[2] = 2;
	   constants[3] = 3;
	   constants[4] = 4;
	   constants[5] = 5;
	   constants[6] = 6;
	   constants[7] = 160;
	   constants[8] = 142;
	   constants[9] = 26;
	   constants[10] = 52;
	   constants[11] = -1;
	   constants[12] = 7;
	   constants[13] = 8;
	   constants[14] = 49;
	   constants[15] = 53;
	   constants[16] = 163;
	   constants[17] = 165;
	   constants[18] = 175;
	   constants[19] = 161;
	   constants[20] = 9;
	   constants[21] = 10;
	   constants[22] = 11;
	   constants[23] = 12;
	   constants[24] = 13;
	   constants[25] = 138;
	   constants[26] = 14;
	   constants[27] = 15;
	   constants[28] = 16;
	   constants[29] = 17;
	   constants[30] = 18;
	   constants[31] = 19;
	   constants[32] = 20;
	   constants[33] = 21;
	   constants[34] = 22;
	   constants[35] = 23;
	   constants[36] = 24;
	   constants[37] = 25;
	   constants[38] = 27;
	   constants[39] = 28;
	   constants[40] = 29;
	   constants[41] = 30;
	   constants[42] = 31;
	   constants[43] = 32;
	   constants[44] = 33;
	   constants[45] = 34;
	   constants[46] = 35;
	   constants[47] = 36;
	   constants[48] = 37;
	   constants[49] = 38;
	   constants[50] = 39;
	   constants[51] = 40;
	   constants[52] = 41;
	   constants[53] = 42;
	   constants[54] = 43;
	   
	   }
   
   /**
    * The digest, key algorithm and cipher names come from decryptedStrings slots 0 to 2, and the
    * mode comes from indexTable, so this needs both loadEncodedStrings and initIndexTable to have
    * run.
    */
   private static String decryptWithDigestKey(String encryptedBase64, String secretKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(decryptedStrings[0]).digest(secretKey.getBytes(StandardCharsets.UTF_8)), decryptedStrings[1]);
			Cipher cipher = Cipher.getInstance(decryptedStrings[2]);
			cipher.init(indexTable[constants[2]], keySpec);
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
   
   /**
    * The array size and all four target slots come from indexTable; the sources are
    * decryptedStrings slots 14 to 21, taken in pairs of ciphertext and key.
    */
   private static void initDecodedStrings() {
		decodedStrings = new String[indexTable[constants[4]]];
		decodedStrings[indexTable[constants[0]]] = decryptWithDigestKey(decryptedStrings[constants[26]], decryptedStrings[constants[27]]);
		decodedStrings[indexTable[constants[1]]] = decryptWithDigestKey(decryptedStrings[constants[28]], decryptedStrings[constants[29]]);
		decodedStrings[indexTable[constants[2]]] = xorDecodeBase64(decryptedStrings[constants[30]], decryptedStrings[constants[31]]);
		decodedStrings[indexTable[constants[3]]] = decryptTruncatedMd5(decryptedStrings[constants[32]], decryptedStrings[constants[33]]);
	}
   
   private static String decryptTruncatedMd5(String encryptedBase64, String secretKey) {
		try {
			// Arrays.copyOf cuts the digest to indexTable[5] bytes, or pads it with zeros if that
			// length is larger.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decryptedStrings[constants[20]]).digest(secretKey.getBytes(StandardCharsets.UTF_8)), indexTable[constants[5]]), decryptedStrings[constants[21]]);
			Cipher cipher = Cipher.getInstance(decryptedStrings[constants[22]]);
			cipher.init(indexTable[constants[2]], keySpec);
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
   
   /**
    * Entries 0, 4 and 5 are pure XOR arithmetic on constants. Entries 1 to 3 are lengths of
    * decrypted strings, so a failed decryption that left null there throws here.
    */
   private static void initIndexTable() {
	    indexTable = new int[constants[6]];
	    indexTable[constants[0]] = ((constants[7] ^ constants[8]) & (constants[9] ^ constants[10] ^ constants[11]));
	    indexTable[constants[1]] = decryptedStrings[constants[6]].length();
	    indexTable[constants[2]] = decryptedStrings[constants[12]].length();
	    indexTable[constants[3]] = decryptedStrings[constants[13]].length();
	    indexTable[constants[4]] = constants[14] ^ constants[15];
	    indexTable[constants[5]] = constants[16] ^ constants[17] ^ (constants[18] ^ constants[19]);
	}
   
   private static String decryptDesMd5(String encryptedBase64, String secretKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8)),
					constants[13]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], keySpec);
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
   
   private static void loadEncodedStrings() {
		// Slots 0 to 21 are all filled. Slot n reads encodedStrings[2n] as ciphertext and
		// encodedStrings[2n+1] as key, so at least 44 pieces are required. Each slot's method
		// decides which decryption applies.
		decryptedStrings = new String[constants[34]];
		decryptedStrings[constants[0]] = decryptDesMd5(encodedStrings[constants[0]],
				encodedStrings[constants[1]]);
		decryptedStrings[constants[1]] = xorDecode(encodedStrings[constants[2]],
				encodedStrings[constants[3]]);
		decryptedStrings[constants[2]] = decryptDesMd5(encodedStrings[constants[4]],
				encodedStrings[constants[5]]);
				
		decryptedStrings[constants[3]] = xorDecode(encodedStrings[constants[6]],
				encodedStrings[constants[12]]);

		decryptedStrings[constants[4]] = xorDecode(encodedStrings[constants[13]],
				encodedStrings[constants[20]]);
		decryptedStrings[constants[5]] = decryptBlowfishMd5(encodedStrings[constants[21]],
				encodedStrings[constants[22]]);
		decryptedStrings[constants[6]] = decryptBlowfishMd5(
				encodedStrings[constants[23]], encodedStrings[constants[24]]);
		
		decryptedStrings[constants[12]] = decryptDesMd5(encodedStrings[constants[26]],
				encodedStrings[constants[27]]);
		decryptedStrings[constants[13]] = decryptDesMd5(encodedStrings[constants[28]],
				encodedStrings[constants[29]]);
		decryptedStrings[constants[20]] = decryptDesMd5(encodedStrings[constants[30]],
				encodedStrings[constants[31]]);

		decryptedStrings[constants[21]] = xorDecode(encodedStrings[constants[32]],
				encodedStrings[constants[33]]);
		decryptedStrings[constants[22]] = xorDecode(encodedStrings[constants[34]],
				encodedStrings[constants[35]]);
		decryptedStrings[constants[23]] = xorDecode(encodedStrings[constants[36]],
				encodedStrings[constants[37]]);
		decryptedStrings[constants[24]] = xorDecode(encodedStrings[constants[9]],
				encodedStrings[constants[38]]);

		decryptedStrings[constants[26]] = decryptDesMd5(encodedStrings[constants[39]],
				encodedStrings[constants[40]]);
		decryptedStrings[constants[27]] = decryptBlowfishMd5(encodedStrings[constants[41]],
				encodedStrings[constants[42]]);
		decryptedStrings[constants[28]] = decryptDesMd5(encodedStrings[constants[43]],
				encodedStrings[constants[44]]);
		decryptedStrings[constants[29]] = decryptDesMd5(encodedStrings[constants[45]],
				encodedStrings[constants[46]]);
		
		decryptedStrings[constants[30]] = xorDecode(encodedStrings[constants[47]],
				encodedStrings[constants[48]]);
		decryptedStrings[constants[31]] = decryptBlowfishMd5(encodedStrings[constants[49]],
				encodedStrings[constants[50]]);
		decryptedStrings[constants[32]] = decryptDesMd5(encodedStrings[constants[51]],
				encodedStrings[constants[52]]);
		decryptedStrings[constants[33]] = decryptDesMd5(encodedStrings[constants[53]],
				encodedStrings[constants[54]]);
		
				
		// The raw pieces are no longer needed once every slot is filled.
		encodedStrings = null;
	}
}
