/*
 * Runs a background version check: a static initializer rebuilds every string the check needs,
 * then run() contacts a server, reads the reply and records a newer release if there is one. The
 * static setup must follow a fixed order. indexTable comes first, then the source-file-name parts,
 * then encodedStrings, which are decrypted or XOR-decoded from those parts and from literals.
 * After that comes keyTable, built partly from the lengths of encodedStrings entries, and last
 * decodedStrings, which is what run() reads. Small comparison helpers phrase each branch in run()
 * and in the decoders. All tables are static and written only during class initialization, so
 * run() only reads them.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

/**
 * Extends Thread so that the blocking HTTP exchange in run() can execute on its own thread once
 * started; calling run() directly would hold the caller for the whole connection.
 */
public class VersionCheckThread extends Thread {
   /**
    * Second-level integers of 19 entries, derived from indexTable and from the lengths of some
    * encodedStrings entries; run() and the decoders use them as decodedStrings slot numbers,
    * flags, counts, key lengths and the cipher mode.
    */
   private static int[] keyTable;
   /**
    * Sized to 90 in initIndexTable; entries up to index 89 are read, so adding a constant means
    * growing that array too.
    */
   private static int[] indexTable;
   /**
    * Pieces split from this class's source file name; initEncodedStrings consumes them and then
    * sets the field to null, so they exist only during static initialization.
    */
   private static String[] sourceNameParts;
   /**
    * Filled by initEncodedStrings at positions taken from indexTable; later steps read it both as
    * (ciphertext, key) pairs and as cipher and digest algorithm names.
    */
   private static String[] encodedStrings;
   /**
    * The plain strings run() uses: log text, the URL, request header names and values, the reply
    * delimiter, a release string to compare against and the error separator.
    */
   private static String[] decodedStrings;

   static {
      initIndexTable();
      initSourceNameParts();
      initEncodedStrings();
      initKeyTable();
      initDecodedStrings();
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   // Fills the table of constants that every other lookup indexes through.
   private static void initIndexTable() {
      // Each entry is a small constant built from XORs, shifts and string lengths, e.g.
      // indexTable[2] = 1, indexTable[3] = 1 << 1 = 2, and indexTable[0] = ((0x17 << 2) ^ 0x55) <<
      // 1 = (92 ^ 85) << 1 = 18.
      indexTable = new int[90];
      indexTable[0] = ((0x7b ^ 0x6c) << (" ".length() << " ".length()) ^ (0xe8 ^ 0xbd)) << " ".length();
      // Works out to 0x3d & ~0x3d = 0; it serves as the zero start index and as the false flag in
      // the helpers below.
      indexTable[1] = (6 ^ 0x3b) & ~(0x39 ^ 4);
      indexTable[2] = " ".length();
      indexTable[3] = " ".length() << " ".length();
      indexTable[4] = "   ".length();
      indexTable[5] = " ".length() << (" ".length() << " ".length());
      indexTable[6] = 0x86 ^ 0xbf ^ (0x87 ^ 0x88) << (" ".length() << " ".length());
      indexTable[7] = "   ".length() << " ".length();
      indexTable[8] = (0xc2 ^ 0x97) << " ".length() ^ 91 + 170 - 134 + 46;
      // 1 << 3 = 8, the byte length the DES key is cut to in decryptDesWithDigest.
      indexTable[9] = " ".length() << "   ".length();
      indexTable[10] = (0xb6 ^ 0x91) << (" ".length() << " ".length()) ^ 21 + 37 - 37 + 128;
      indexTable[11] = (164 + 74 - 142 + 99 ^ (0x7f ^ 0x1c) << " ".length()) << " ".length();
      indexTable[12] = 0xb2 ^ 0xb9;
      indexTable[13] = "   ".length() << (" ".length() << " ".length());
      indexTable[14] = (0x1c ^ 3) << " ".length() ^ (0x48 ^ 0x7b);
      indexTable[15] = (0x5d ^ 0x42 ^ "   ".length() << "   ".length()) << " ".length();
      indexTable[16] = 0x5f ^ 0x50;
      indexTable[17] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      indexTable[18] = 0x11 ^ 0;
      indexTable[19] = 0x68 ^ 0x7b;
      indexTable[20] = (0x11 ^ 0x78 ^ (0x1f ^ 4) << (" ".length() << " ".length()))
            << (" ".length() << " ".length());
      indexTable[21] = 29 + 25 - -70 + 15 ^ (0x5c ^ 0x13) << " ".length();
      indexTable[22] = (0x30 ^ 0x3b) << " ".length();
      indexTable[23] = (0x5b ^ 0x5c) << (" ".length() << " ".length()) ^ (2 ^ 9);
      indexTable[24] = "   ".length() << "   ".length();
      indexTable[25] = 0x5a ^ 0x43;
      indexTable[26] = ((0xc ^ 0x5b) << " ".length() ^ 114 + 67 - 67 + 49) << " ".length();
      indexTable[27] = 0x3c ^ 0x27;
      indexTable[28] = (0x8a ^ 0x8d) << (" ".length() << " ".length());
      indexTable[29] = 39 + 70 - -4 + 32 ^ (0x7e ^ 0x5d) << (" ".length() << " ".length());
      indexTable[30] = ((0x80 ^ 0xa9) << (" ".length() << " ".length()) ^ 25 + 158 - 36 + 24) << " ".length();
      indexTable[31] = 0x94 ^ 0x8b;
      indexTable[32] = " ".length() << (0x74 ^ 0x71);
      indexTable[33] = 0x78 ^ 0x59;
      indexTable[34] = ((0x59 ^ 0x7e) << (" ".length() << " ".length()) ^ 46 + 92 - 100 + 103) << " ".length();
      indexTable[35] = 0x56 ^ 0x75;
      indexTable[36] = (0x56 ^ 0x5f) << (" ".length() << " ".length());
      indexTable[37] = (0x8e ^ 0xc1) << " ".length() ^ 62 + 144 - 60 + 41;
      indexTable[38] = (0x3d ^ 0x2e
            ^ (0x85 ^ 0x82) << (" ".length() << " ".length()) & ~((0x29 ^ 0x2e) << (" ".length() << " ".length())))
            << " ".length();
      indexTable[39] = 0x55 ^ 0x72;
      indexTable[40] = (0x6b ^ 0x10 ^ (0x87 ^ 0xb8) << " ".length()) << "   ".length();
      indexTable[41] = 0x68 ^ 0x2b ^ (0x23 ^ 0x16) << " ".length();
      indexTable[42] = (0x8d ^ 0x98) << " ".length();
      indexTable[43] = 0xd7 ^ 0xb2 ^ (0xe0 ^ 0xc7) << " ".length();
      indexTable[44] = (135 + 46 - 20 + 14 ^ (0xbe ^ 0x97) << (" ".length() << " ".length()))
            << (" ".length() << " ".length());
      indexTable[45] = 19 + 64 - -40 + 44;
      indexTable[46] = 118 + 161 - 177 + 67;
      indexTable[47] = (" ".length() << (" ".length() << " ".length()) ^ (0xd0 ^ 0xb7)) << " ".length();
      indexTable[48] = 94 + 41 - -10 + 12;
      indexTable[49] = (0x27 ^ 0x2e) << "   ".length();
      indexTable[50] = (0xa1 ^ 0xa6) << "   ".length();
      indexTable[51] = 171 + 32 - 151 + 153;
      indexTable[52] = (0x65 ^ 0x4c) << " ".length();
      indexTable[53] = (0x9f ^ 0xbe) << (" ".length() << " ".length());
      indexTable[54] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      indexTable[55] = 0xb6 ^ 0x9b;
      indexTable[56] = ((0x77 ^ 0x7a) << (" ".length() << (" ".length() << " ".length())) ^ 82 + 87 - 52 + 82)
            << " ".length();
      indexTable[57] = 0x72 ^ 0x5d;
      indexTable[58] = (0x70 ^ 0x3f ^ (6 ^ 0x39) << " ".length()) << (" ".length() << " ".length());
      indexTable[59] = ((0x7e ^ 0x69) << " ".length() ^ (0x84 ^ 0x8d)) << (" ".length() << " ".length());
      indexTable[60] = "   ".length() << ("   ".length() << " ".length());
      indexTable[61] = ((0x20 ^ 0x17) << " ".length() ^ (0x59 ^ 0x3c))
            << (" ".length() << (" ".length() << " ".length()));
      indexTable[62] = 157 + 27 - 142 + 131;
      indexTable[63] = (0x7d ^ 0x34) + (0x26 ^ 0x55) - (0x76 ^ 0x1b)
            + ((0x37 ^ 0x2c) << (" ".length() << " ".length()));
      indexTable[64] = 92 + 67 - 143 + 147;
      indexTable[65] = 5 ^ 0x7c;
      indexTable[66] = ((0x79 ^ 0x70) << "   ".length() ^ (4 ^ 0x6f)) << " ".length();
      indexTable[67] = 0x51 ^ 0x6a;
      indexTable[68] = ((0xa ^ 0x1d) << " ".length() ^ " ".length()) << " ".length();
      indexTable[69] = (4 ^ 0x65) << " ".length();
      indexTable[70] = 171 + 23 - 156 + 137;
      indexTable[71] = 0x5b ^ 0x36;
      indexTable[72] = (108 + 99 - 174 + 156 ^ (0xe2 ^ 0xa5) << " ".length()) << " ".length();
      indexTable[73] = (38 + 130 - 126 + 125
            ^ (0xbb ^ 0xb0) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
      indexTable[74] = ((0x6c ^ 0x5d) << " ".length() ^ (0x52 ^ 0x35))
            << (" ".length() << (" ".length() << " ".length()));
      indexTable[75] = (28 + 73 - 92 + 192 ^ (4 ^ 0x27) << (" ".length() << " ".length())) << " ".length();
      indexTable[76] = 121 + 88 - 177 + 103;
      indexTable[77] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x43 ^ 0x5e))
            << (" ".length() << " ".length());
      indexTable[78] = 0x58 ^ 0x2f;
      indexTable[79] = 0x8f ^ 0xc4;
      indexTable[80] = 0x25 ^ 0x64;
      indexTable[81] = 0xf8 ^ 0xb7;
      indexTable[82] = 0x23 ^ 0x12;
      indexTable[83] = ((0x13 ^ 0x30) << " ".length() ^ (0x99 ^ 0xc6)) << " ".length();
      indexTable[84] = 0xd1 ^ 0x94;
      indexTable[85] = -(0x1d ^ 0x26 ^ (0x86 ^ 0x81));
      indexTable[86] = (0xe1 ^ 0xb8) + ((0x48 ^ 0x57) << " ".length()) - (0x33 ^ 0) + (0x42 ^ 0x67);
      indexTable[87] = (0x47 ^ 0x54) << "   ".length();
      indexTable[88] = 0x72 ^ 0x4b;
      indexTable[89] = (0x2b ^ 0x24) << "   ".length() ^ (0x4d ^ 6);
   }

   /**
    * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
    * keyIndex modulo the key length, cycling the key; with a 3-character key, character 4 uses key
    * character 1. Its start indices come from keyTable and it reads encodedStrings entries, so it
    * can only run after initKeyTable; initDecodedStrings is its only caller.
    */
   private static String decodeXorBase64(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = keyTable[indexTable[1]];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = keyTable[indexTable[1]];

      // Continues while i < length; isLessThanFlag returns that test as a boolean, and the int
      // round-trip through isNonZero keeps it unchanged.
      while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
         char c = chars[i];
         // keyIndex and i advance together, so the key position is always the character position
         // offset by their shared start.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         encodedStrings[indexTable[39]].length();
         keyIndex++;
         i++;
         encodedStrings[indexTable[40]].length();
         "".length();
         // Returns null when the encodedStrings entry at indexTable[41] has length zero; if that
         // entry were null, the length call would throw instead.
         if (isNotPositive(encodedStrings[indexTable[41]].length())) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * Uses the same XOR scheme as decodeXorBase64, but both indices start at indexTable[1] (0) and
    * it touches only indexTable, which is why initEncodedStrings can call it before keyTable or
    * encodedStrings exist.
    */
   private static String decodeXorBase64Plain(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = indexTable[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = indexTable[1];

      while (isLessThan(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (" ".length() == 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   /**
    * Returns true exactly when left < right: flag becomes indexTable[2] (1) or indexTable[1] (0),
    * and only bit 0 is tested.
    */
   private static boolean isLessThanFlag(int left, int right) {
      int flag;
      if (isLessThan(left, right)) {
         flag = indexTable[2];
         "".length();
         if (" ".length() << " ".length() < 0) {
            return ((0x22 ^ 0x13) & ~(0x55 ^ 0x64) & 1) != 0;
         }
      } else {
         flag = indexTable[1];
      }

      return (flag & 1) != 0;
   }

   private static void initSourceNameParts() {
      // Element 0 of a fresh stack trace is this method's own frame, so the file name is the
      // source file recorded for this class; renaming that file changes every part that follows.
      String fileName = new Exception().getStackTrace()[indexTable[1]].getFileName();
      // The split pieces are consumed in pairs by initEncodedStrings, the first of each pair as
      // input text and the next as its key.
      sourceNameParts = fileName.substring(fileName.indexOf("") + indexTable[2], fileName.lastIndexOf("")).split("");
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   /**
    * Returns true exactly when value is non-null, using the same 1-or-0 flag test as
    * isLessThanFlag.
    */
   private static boolean isNonNullFlag(Object value) {
      int flag;
      if (isNotNull(value)) {
         flag = indexTable[2];
         "".length();
         if (null != null) {
            return ((0x45 ^ 0x4e) << (" ".length() << " ".length())
                  & ~((0xcb ^ 0xc0) << (" ".length() << " ".length())) & 1) != 0;
         }
      } else {
         flag = indexTable[1];
      }

      return (flag & 1) != 0;
   }

   /**
    * Returns true exactly when value is zero or negative; run() negates it to ask whether a
    * comparison came out positive.
    */
   private static boolean isNotPositiveFlag(int value) {
      int flag;
      if (isNotPositive(value)) {
         flag = indexTable[2];
         "".length();
         if (-(4 ^ 1) >= 0) {
            return ((0x49 ^ 0x1a) & ~(0xe ^ 0x5d) & 1) != 0;
         }
      } else {
         flag = indexTable[1];
      }

      return (flag & 1) != 0;
   }

   /**
    * Hashes the key string, keeps the first indexTable[9] = 8 bytes as a DES key, Base64-decodes
    * the input and decrypts it to UTF-8 text. Any failure (bad Base64, wrong key, unknown
    * algorithm) is printed, and the method returns null, which the caller stores as the entry's
    * value.
    */
   private static String decryptDesWithDigest(String encoded, String key) {
      try {
         // DES keys are 8 bytes long, so Arrays.copyOf truncates the longer digest to that length.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // indexTable[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(indexTable[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Differs from decryptDesWithDigest in passing the whole digest as key material, so the digest
    * length must be a valid key size for the chosen cipher; failures are likewise printed and
    * turned into null.
    */
   private static String decryptWithDigest(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(indexTable[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Takes the digest name, key algorithm and cipher transformation from the encodedStrings
    * entries at indexTable[42], [43] and [44], and the mode from keyTable. It therefore works only
    * after initEncodedStrings and initKeyTable have filled those slots.
    */
   private static String decryptWithLookup(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexTable[42]]).digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[indexTable[43]]);
         Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[44]]);
         cipher.init(keyTable[indexTable[3]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Fills each decodedStrings slot keyTable[indexTable[n]] by decoding one encodedStrings entry
    * with the following entry as its key. It picks one of three decoders per slot, and a failed
    * decode leaves null in that slot.
    */
   private static void initDecodedStrings() {
      // The array length is keyTable[indexTable[0]], and every slot index written here goes
      // through keyTable, so changing keyTable reshuffles where run() finds its strings.
      decodedStrings = new String[keyTable[indexTable[0]]];
      decodedStrings[keyTable[indexTable[1]]] = decryptWithLookup(encodedStrings[indexTable[1]], encodedStrings[indexTable[2]]);
      decodedStrings[keyTable[indexTable[2]]] = decodeXorBase64(encodedStrings[indexTable[3]], encodedStrings[indexTable[4]]);
      decodedStrings[keyTable[indexTable[3]]] = decodeXorBase64(encodedStrings[indexTable[5]], encodedStrings[indexTable[6]]);
      decodedStrings[keyTable[indexTable[4]]] = decodeXorBase64(encodedStrings[indexTable[7]], encodedStrings[indexTable[8]]);
      decodedStrings[keyTable[indexTable[5]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[9]], encodedStrings[indexTable[10]]);
      decodedStrings[keyTable[indexTable[6]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[11]], encodedStrings[indexTable[12]]);
      decodedStrings[keyTable[indexTable[7]]] = decryptWithLookup(encodedStrings[indexTable[13]], encodedStrings[indexTable[14]]);
      decodedStrings[keyTable[indexTable[8]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[15]], encodedStrings[indexTable[16]]);
      decodedStrings[keyTable[indexTable[9]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[17]], encodedStrings[indexTable[18]]);
      decodedStrings[keyTable[indexTable[10]]] = decodeXorBase64(encodedStrings[indexTable[0]], encodedStrings[indexTable[19]]);
      decodedStrings[keyTable[indexTable[11]]] = decodeXorBase64(encodedStrings[indexTable[20]], encodedStrings[indexTable[21]]);
      decodedStrings[keyTable[indexTable[12]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[22]], encodedStrings[indexTable[23]]);
      decodedStrings[keyTable[indexTable[13]]] = decryptWithLookup(encodedStrings[indexTable[24]], encodedStrings[indexTable[25]]);
      decodedStrings[keyTable[indexTable[14]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[26]], encodedStrings[indexTable[27]]);
      decodedStrings[keyTable[indexTable[15]]] = decryptWithLookup(encodedStrings[indexTable[28]], encodedStrings[indexTable[29]]);
      decodedStrings[keyTable[indexTable[16]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[30]], encodedStrings[indexTable[31]]);
      decodedStrings[keyTable[indexTable[17]]] = decodeXorBase64(encodedStrings[indexTable[32]], encodedStrings[indexTable[33]]);
      decodedStrings[keyTable[indexTable[18]]] = decryptTruncatedWithLookup(encodedStrings[indexTable[34]], encodedStrings[indexTable[35]]);
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   /**
    * Returns true exactly when left >= right; run() uses it to require a minimum token count.
    */
   private static boolean isGreaterOrEqualFlag(int left, int right) {
      int flag;
      if (isGreaterOrEqual(left, right)) {
         flag = indexTable[2];
         "".length();
         if (-"  ".length() > 0) {
            return (((0xe1 ^ 0xae) << " ".length() ^ 8 + 119 - 63 + 81)
                  & (0x79 ^ 0x74 ^ " ".length() << " ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = indexTable[1];
      }

      return (flag & 1) != 0;
   }

   /**
    * Decodes entries from the source-file-name parts first and then from literal pairs, using
    * decryptWithDigest, decryptDesWithDigest or decodeXorBase64Plain; none of these read keyTable,
    * which does not exist yet.
    */
   private static void initEncodedStrings() {
      // Length is indexTable[77]; any slot not assigned below stays null, and reading one would
      // throw in the code that calls length() on it.
      encodedStrings = new String[indexTable[77]];
      encodedStrings[indexTable[1]] = decryptWithDigest(sourceNameParts[indexTable[1]], sourceNameParts[indexTable[2]]);
      encodedStrings[indexTable[2]] = decryptDesWithDigest(sourceNameParts[indexTable[3]], sourceNameParts[indexTable[4]]);
      encodedStrings[indexTable[3]] = decryptWithDigest(sourceNameParts[indexTable[5]], sourceNameParts[indexTable[6]]);
      encodedStrings[indexTable[4]] = decodeXorBase64Plain(sourceNameParts[indexTable[7]], sourceNameParts[indexTable[8]]);
      encodedStrings[indexTable[5]] = decryptDesWithDigest(sourceNameParts[indexTable[9]], sourceNameParts[indexTable[10]]);
      encodedStrings[indexTable[6]] = decodeXorBase64Plain(sourceNameParts[indexTable[11]], sourceNameParts[indexTable[12]]);
      encodedStrings[indexTable[7]] = decodeXorBase64Plain(sourceNameParts[indexTable[13]], sourceNameParts[indexTable[14]]);
      encodedStrings[indexTable[8]] = decodeXorBase64Plain(sourceNameParts[indexTable[15]], sourceNameParts[indexTable[16]]);
      encodedStrings[indexTable[9]] = decryptWithDigest(sourceNameParts[indexTable[17]], sourceNameParts[indexTable[18]]);
      encodedStrings[indexTable[10]] = decryptWithDigest(sourceNameParts[indexTable[0]], sourceNameParts[indexTable[19]]);
      encodedStrings[indexTable[11]] = decryptWithDigest(sourceNameParts[indexTable[20]], sourceNameParts[indexTable[21]]);
      encodedStrings[indexTable[12]] = decryptDesWithDigest(sourceNameParts[indexTable[22]], sourceNameParts[indexTable[23]]);
      encodedStrings[indexTable[13]] = decryptDesWithDigest(sourceNameParts[indexTable[24]], sourceNameParts[indexTable[25]]);
      encodedStrings[indexTable[14]] = decodeXorBase64Plain(sourceNameParts[indexTable[26]], sourceNameParts[indexTable[27]]);
      encodedStrings[indexTable[15]] = decryptDesWithDigest("",
            "");
      encodedStrings[indexTable[16]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[17]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[18]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[0]] = decryptDesWithDigest("", "");
      encodedStrings[indexTable[19]] = decryptWithDigest("", "");
      encodedStrings[indexTable[20]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[21]] = decryptWithDigest("", "");
      encodedStrings[indexTable[22]] = decryptDesWithDigest("",
            "");
      encodedStrings[indexTable[23]] = decryptWithDigest("", "");
      encodedStrings[indexTable[24]] = decryptDesWithDigest("",
            "");
      encodedStrings[indexTable[25]] = decryptDesWithDigest("", "");
      encodedStrings[indexTable[26]] = decryptDesWithDigest("",
            "");
      encodedStrings[indexTable[27]] = decryptDesWithDigest("", "");
      encodedStrings[indexTable[28]] = decryptWithDigest("", "");
      encodedStrings[indexTable[29]] = decryptWithDigest("", "");
      encodedStrings[indexTable[30]] = decryptWithDigest("",
            "");
      encodedStrings[indexTable[31]] = decryptWithDigest("", "");
      encodedStrings[indexTable[32]] = decryptDesWithDigest("", "");
      encodedStrings[indexTable[33]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[34]] = decryptWithDigest("", "");
      encodedStrings[indexTable[35]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[36]] = decryptWithDigest("", "");
      encodedStrings[indexTable[37]] = decryptWithDigest("", "");
      encodedStrings[indexTable[38]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[39]] = decryptWithDigest("", "");
      encodedStrings[indexTable[40]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[41]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[42]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[43]] = decryptDesWithDigest("", "");
      encodedStrings[indexTable[44]] = decryptWithDigest("", "");
      encodedStrings[indexTable[55]] = decryptDesWithDigest("", "");
      encodedStrings[indexTable[56]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[57]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[54]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[82]] = decryptDesWithDigest("", "");
      encodedStrings[indexTable[83]] = decodeXorBase64Plain("", "");
      encodedStrings[indexTable[89]] = decryptDesWithDigest("", "");
      // Released once consumed, since only this method reads the parts.
      sourceNameParts = null;
   }

   /**
    * Returns true exactly when value is non-zero; run() feeds it the snooper setting as 1 or 0.
    */
   private static boolean isNonZeroFlag(int value) {
      int flag;
      if (isNonZero(value)) {
         flag = indexTable[2];
         "".length();
         if (" ".length() << " ".length() < " ".length() << " ".length()) {
            return (((0x86 ^ 0xbb) << " ".length() ^ (0xff ^ 0xb4))
                  & (" ".length() << ("   ".length() << " ".length()) ^ (0xc8 ^ 0xb9) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = indexTable[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   /**
    * Like decryptWithLookup, but the digest name, key algorithm and transformation come from the
    * encodedStrings entries at indexTable[36], [37] and [38], and the digest is cut to
    * keyTable[indexTable[9]] bytes before use as a key.
    */
   private static String decryptTruncatedWithLookup(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[indexTable[36]]).digest(key.getBytes(StandardCharsets.UTF_8)), keyTable[indexTable[9]]), encodedStrings[indexTable[37]]);
         Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[38]]);
         cipher.init(keyTable[indexTable[3]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Each entry mixes indexTable constants with XOR, addition and subtraction; some also fold in
    * the lengths of encodedStrings entries, which is why this step must follow initEncodedStrings.
    */
   private static void initKeyTable() {
      // indexTable[19] is 0x68 ^ 0x7b = 19, matching the indices indexTable[0] through
      // indexTable[18] used below.
      keyTable = new int[indexTable[19]];
      keyTable[indexTable[1]] = (indexTable[45] ^ indexTable[46]
            ^ (indexTable[47] ^ indexTable[48])) & (indexTable[49] + indexTable[22]
            - indexTable[50] + indexTable[51]
            ^ indexTable[52] + indexTable[53] - indexTable[54] + indexTable[1]
            ^ -encodedStrings[indexTable[55]].length());
      // Lengths of decoded entries serve directly as numbers; run() uses this one both as the
      // setDoInput flag and as the minimum token count.
      keyTable[indexTable[2]] = encodedStrings[indexTable[56]].length();
      keyTable[indexTable[3]] = encodedStrings[indexTable[57]].length();
      keyTable[indexTable[4]] = encodedStrings[indexTable[54]].length();
      keyTable[indexTable[5]] = indexTable[58] ^ indexTable[59]
            ^ (indexTable[60] ^ indexTable[59]);
      keyTable[indexTable[6]] = indexTable[61] ^ indexTable[62]
            ^ (indexTable[63] ^ indexTable[64]);
      keyTable[indexTable[7]] = indexTable[65] ^ indexTable[66]
            ^ (indexTable[40] ^ indexTable[18]);
      keyTable[indexTable[8]] = indexTable[41] ^ indexTable[56];
      keyTable[indexTable[9]] = indexTable[67] ^ indexTable[68]
            ^ (indexTable[69] ^ indexTable[70]);
      keyTable[indexTable[10]] = indexTable[36] ^ indexTable[55];
      keyTable[indexTable[11]] = indexTable[39] ^ indexTable[55];
      keyTable[indexTable[12]] = indexTable[71] ^ indexTable[72];
      keyTable[indexTable[13]] = indexTable[73] ^ indexTable[74];
      keyTable[indexTable[14]] = indexTable[75] ^ indexTable[76];
      keyTable[indexTable[15]] = indexTable[77] ^ indexTable[7]
            ^ (indexTable[78] ^ indexTable[79]);
      keyTable[indexTable[16]] = indexTable[80] ^ indexTable[81]
            ^ encodedStrings[indexTable[82]].length();
      keyTable[indexTable[17]] = indexTable[68] + indexTable[27] - indexTable[83]
            + indexTable[84]
            ^ indexTable[39] + indexTable[22] - indexTable[85] + indexTable[35];
      keyTable[indexTable[18]] = indexTable[86] ^ indexTable[87];
      keyTable[indexTable[0]] = indexTable[43] ^ indexTable[88];
   }

   @Override
   public void run() {
      HttpURLConnection connection = null;

      try {
         Config.dbg(decodedStrings[keyTable[indexTable[1]]]);
         // openConnection does not contact the server yet; headers must be set before connect()
         // below, or setRequestProperty would throw.
         URL url = new URL(decodedStrings[keyTable[indexTable[2]]]);
         connection = (HttpURLConnection)url.openConnection();
         // Client details are only sent when the snooper setting is on.
         if (isNonZero(isNonZeroFlag(Config.getGameSettings().snooperEnabled ? 1 : 0) ? 1 : 0)) {
            // Each header's name and value come from consecutive decodedStrings slots; some values
            // are built at run time from the client mod name and Config fields.
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[3]]], decodedStrings[keyTable[indexTable[4]]]);
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[5]]], String.valueOf(new StringBuilder().append(ClientBrandRetriever.getClientModName())));
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[6]]], decodedStrings[keyTable[indexTable[7]]]);
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[8]]], decodedStrings[keyTable[indexTable[9]]]);
            // If the named system property is absent, getProperty returns null and StringBuilder
            // appends the text "null", so the header is still sent.
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[10]]], String.valueOf(new StringBuilder().append(System.getProperty(decodedStrings[keyTable[indexTable[11]]]))));
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[12]]], String.valueOf(new StringBuilder().append(Config.getAvailableProcessors())));
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[13]]], String.valueOf(new StringBuilder().append(Config.openGlVersion)));
            connection.setRequestProperty(decodedStrings[keyTable[indexTable[14]]], String.valueOf(new StringBuilder().append(Config.openGlVendor)));
         }

         // Both flags come from keyTable entries: any non-zero value enables reading the response
         // or writing a request body.
         connection.setDoInput(keyTable[indexTable[2]] != 0);
         connection.setDoOutput(keyTable[indexTable[1]] != 0);
         connection.connect();

         try {
            InputStream input = connection.getInputStream();
            String response = Config.readInputStream(input);
            input.close();
            // Splits the whole response body on a delimiter held in decodedStrings.
            String[] tokens = Config.tokenize(response, decodedStrings[keyTable[indexTable[15]]]);
            // Requires at least keyTable[indexTable[2]] tokens before indexing into the array,
            // which keeps the token read below in bounds.
            if (isNonZero(isGreaterOrEqualFlag(tokens.length, keyTable[indexTable[2]]) ? 1 : 0)) {
               // The version is the token at keyTable[indexTable[1]], with surrounding whitespace
               // trimmed before it is logged and compared.
               String version = tokens[keyTable[indexTable[1]]].trim();
               Config.dbg(String.valueOf(new StringBuilder(decodedStrings[keyTable[indexTable[16]]]).append(version)));
               // The double negation reduces to compareRelease(...) > 0; a result of 0 or below
               // leaves the stored release unchanged.
               if (!isNonZero(isNotPositiveFlag(Config.compareRelease(version, decodedStrings[keyTable[indexTable[17]]])) ? 1 : 0)) {
                  Config.setNewRelease(version);
               }
               // Returning here still runs the finally block, so the connection is disconnected on
               // success.
               return;
            }
         } finally {
            // Also runs when reading or tokenizing throws, disconnecting before the outer catch
            // logs the exception.
            if (isNonZero(isNonNullFlag(connection) ? 1 : 0)) {
               connection.disconnect();
            }
         }
      } catch (Exception e) {
         // Logs the exception class name, a decoded separator and the message; a null message is
         // appended as "null".
         Config.dbg(String.valueOf(new StringBuilder(String.valueOf(e.getClass().getName())).append(decodedStrings[keyTable[indexTable[18]]]).append(e.getMessage())));
         return;
      }

      // Reached only when the reply has too few tokens, in which case no release is recorded and
      // the method ends.
      encodedStrings[indexTable[83]].length();
      "".length();
      if (isNonNegative(-encodedStrings[indexTable[89]].length())) {
         return;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }
}
