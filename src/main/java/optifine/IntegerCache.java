/*
 * Hands out boxed Integer values, returning a shared preallocated instance for values inside a
 * fixed range and a new Integer for anything else. The static initializer has to run its steps in
 * order: the constant table is filled first, the source file name is split into encoded pieces,
 * those pieces are decoded into a string table, the integer table is derived partly from one
 * decoded string, and only then is the cache built. Every method reads these shared static arrays,
 * so none works before initialization completes.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IntegerCache {

   /**
    * Indexed by the value itself: slot i holds an Integer equal to i, from the start index in
    * intTable up to one below the cache length.
    */
   private static final Integer[] cache;
   private static int[] constants;
   /**
    * Receives the same intTable entry that sets the cache length and the upper bound checked in
    * valueOf.
    */
   private static final int CACHE_SIZE;
   /**
    * A decoder that fails returns null, and the later length() calls on that slot would then throw
    * a NullPointerException inside class initialization.
    */
   private static String[] decryptedStrings;
   private static int[] intTable;
   /**
    * Filled from the class's source file name and set back to null once the string table is built.
    */
   private static String[] encodedParts;


   static {
      // initIntTable reads a decrypted string length, so these calls must stay in this order.
      initConstants();
      initFileNameParts();

      initStringTable();

      initIntTable();
      CACHE_SIZE = intTable[constants[0]];
      cache = makeCache(intTable[constants[0]]);
   }

   /**
    * Entries below the start index stay null, so valueOf returns null for those values.
    */
   private static Integer[] makeCache(int size) {
      Integer[] result = new Integer[size];
      int i = intTable[constants[1]];
      decryptedStrings[constants[18]].length();
      // When this masked expression is nonzero, the method returns null instead of a filled array.
      if (isNonZero((constants[19] ^ constants[20])
               & (constants[21] ^ constants[22] ^ constants[23]))) {
         return null;
      }

      // isNonZero of the greater-or-equal flag makes this loop run exactly while i < size.
      for (; !isNonZero(isGreaterOrEqualFlag(i, size) ? 1 : 0); i++) {
         result[i] = new Integer(i);
      }

      return result;
   }

   private static boolean isLessThanFlag(int a, int b) {
      // When a < b is false, the value tested is constants[0] & 1.
      return (isLessThan(a, b) ? constants[1] : constants[0] & 1) != 0;
   }


   /**
    * The DES key is the MD5 digest of the key's UTF-8 bytes cut down to constants[28] bytes. The
    * input is Base64-decoded before decryption, and any exception is printed and turned into null.
    */
   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
               Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[28]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same steps as decryptDes, except the full MD5 digest is used as the Blowfish key.
    */
   private static String decryptBlowfish(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }


   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static boolean isNonNegative(int a) {
      return a >= 0;
   }


   /**
    * Base64-decodes the data, reads it as UTF-8 text, and XORs each character with the key
    * characters in turn, wrapping around. With a two-character key, the third data character uses
    * the first key character again. An empty key makes the modulo throw ArithmeticException.
    */
   private static String decryptXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] cs = data.toCharArray();
      int length = cs.length;
      int i = constants[0];

      while (isLessThan(i, length)) {
         char c = cs[i];
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(sb);
   }


   private static void initIntTable() {
      // Slot constants[0] gives the cache length and valueOf's upper bound, and slot constants[1]
      // gives the first index that makeCache fills.
      intTable = new int[constants[2]];
      intTable[constants[0]] = -(constants[3] & constants[4]) & constants[3] & constants[5];
      intTable[constants[1]] = (constants[6] + constants[7] - constants[8] + constants[9]
            ^ constants[10] + constants[11] - constants[12] + constants[13])
            & (constants[14] ^ constants[15] ^ (constants[16] ^ constants[17]) ^ -decryptedStrings[constants[0]].length());
   }

   // The encoded string parts are carried in the source file name of this class.
   private static void initFileNameParts() {
      // Takes the frame at index constants[0] of a fresh stack trace, then keeps the text after
      // the first ä (skipping constants[1] characters) up to the last ü and splits it on ö.
      String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
      encodedParts = fileName.substring(fileName.indexOf("\u00e4") + constants[1], fileName.lastIndexOf("\u00fc")).split("\u00f6");
   }

   private static boolean isNonNegativeFlag(int a) {
      return (isNonNegative(a) ? constants[1] : constants[0] & 1) != 0;
   }

   private static boolean isGreaterOrEqualFlag(int a, int b) {
      return (isGreaterOrEqual(a, b) ? constants[1] : constants[0] & 1) != 0;
   }


   private static void initStringTable() {
      // Needs encodedParts to reach index constants[26] or beyond; a shorter split throws
      // ArrayIndexOutOfBoundsException during initialization.
      decryptedStrings = new String[constants[24]];
      decryptedStrings[constants[0]] = decryptBlowfish(encodedParts[constants[0]], encodedParts[constants[1]]);
      decryptedStrings[constants[1]] = decryptXor(encodedParts[constants[2]], encodedParts[constants[18]]);
      decryptedStrings[constants[2]] = decryptDes(encodedParts[constants[24]], encodedParts[constants[25]]);
      decryptedStrings[constants[18]] = decryptDes(encodedParts[constants[26]], encodedParts[constants[27]]);
      encodedParts = null;
   }


   public static Integer valueOf(int value) {
      Integer integer;
      // Only values in the range [0, cache length) use the cache. For example, -1 fails the
      // non-negative check and gets a new Integer.
      if (isNonZero(isNonNegativeFlag(value) ? 1 : 0) && isNonZero(isLessThanFlag(value, intTable[constants[0]]) ? 1 : 0)) {
         integer = cache[value];
         decryptedStrings[constants[1]].length();
         // A length is never negative, so its negation is never positive and this branch cannot
         // return null for a non-null string.
         if (isPositive(-decryptedStrings[constants[2]].length())) {
            return null;
         }
      } else {
         integer = new Integer(value);
      }

      return integer;
   }


   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }


   private static void initConstants() {
      // Each of the 29 entries is computed from literal arithmetic and the lengths of fixed
      // strings, so the table is the same on every run.
      constants = new int[29];
      constants[0] = (" ".length() << (" ".length() << " ".length()) ^ (0x25 ^ 0x3c)) << " ".length()
            & ((98 + 145 - 203 + 135 ^ (0xc0 ^ 0x99) << " ".length()) << " ".length() ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = " ".length() << " ".length();
      constants[3] = -(((9 ^ 0x12) << (0x9f ^ 0x9a)) + (206 + 141 - 236 + 250 << " ".length())
            - (117 + 34 - 37 + 105 << (" ".length() << " ".length())) + (198 + 0 - 35 + 168));
      constants[4] = 10710 + 10739 - 8185 + 1071 << " ".length();
      constants[5] = 20807 + 25798 - 31416 + 17576;
      constants[6] = 8 + 109 - -6 + 8 ^ (0xb1 ^ 0xb8) << (" ".length() << (" ".length() << " ".length()));
      constants[7] = ((0x62 ^ 0x3b) << " ".length() ^ 157 + 28 - 97 + 77) << (" ".length() << " ".length());
      constants[8] = (0x46 ^ 0x43) << (" ".length() << (" ".length() << " ".length()));
      constants[9] = 0xd6 ^ 0xb3;
      constants[10] = (0x24 ^ 0x11) << (" ".length() << " ".length()) ^ 32 + 143 - 56 + 64;
      constants[11] = (0x6e ^ 0x73) << " ".length();
      constants[12] = (164 + 164 - 270 + 121 ^ (0x56 ^ 0x1f) << " ".length())
            << (" ".length() << " ".length());
      constants[13] = ((0x1a ^ 5) << " ".length()) + ((0x95 ^ 0x9c) << "   ".length()) - (2 ^ 0x3d)
            + ((0x51 ^ 0x5e) << (" ".length() << " ".length()));
      constants[14] = (0x77 ^ 0x4e) + (" ".length() << ("   ".length() << " ".length())) - -(0x8c ^ 0x83)
            + (0x43 ^ 0x32);
      constants[15] = 151 + 17 - 68 + 59;
      constants[16] = 79 + 143 - 85 + 46 ^ (0x13 ^ 0x30) << (" ".length() << " ".length());
      constants[17] = 0xff ^ 0xba;
      constants[18] = "   ".length();
      constants[19] = (0xda ^ 0xc1) << " ".length() ^ (0x48 ^ 0x4d);
      constants[20] = ("   ".length() << (" ".length() << " ".length()) ^ (0xb ^ 0)) << "   ".length();
      constants[21] = (0x7f ^ 0x2c ^ (0xf9 ^ 0xc6) << " ".length()) << " ".length();
      constants[22] = (0xf4 ^ 0x97) << " ".length() ^ 57 + 0 - -21 + 73;
      constants[23] = -" ".length();
      constants[24] = " ".length() << (" ".length() << " ".length());
      constants[25] = 0xa3 ^ 0xa6;
      constants[26] = "   ".length() << " ".length();
      constants[27] = 2 ^ 5;
      constants[28] = " ".length() << "   ".length();
   }

   /**
    * Zero counts as not positive.
    */
   private static boolean isPositive(int a) {
      return a > 0;
   }



}
