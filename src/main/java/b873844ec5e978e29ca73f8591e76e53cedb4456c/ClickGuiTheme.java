/*
 * Builds the click-GUI colour from three numeric settings that are looked up by names held in a
 * static string table. The static block fills the integer table before the string table, because
 * the string decoders and the array size read integer entries. Class initialization runs that
 * block before getClickGUIColor can execute, so both tables are ready when it is called.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ClickGuiTheme {
   /**
    * Each setting's double is truncated by the int cast and used as red, green and blue in that
    * order. java.awt.Color throws IllegalArgumentException for any component outside 0 to 255.
    */
   public static Color getClickGUIColor() {
      return new Color((int)Client.instance.setmgr.getSettingByName(stringConstants[intConstants[0]]).getValDouble(), (int)Client.instance.setmgr.getSettingByName(stringConstants[intConstants[1]]).getValDouble(), (int)Client.instance.setmgr.getSettingByName(stringConstants[intConstants[2]]).getValDouble());
   }

   /**
    * Shared table of indices, sizes, the cipher mode and the key length, read by every other
    * method here.
    */
   private static int[] intConstants;
   private static String[] stringConstants;
   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }
   // Base64-decodes the input and decrypts it with DES, keyed by the first 8 bytes of the key's digest.
   private static String decryptDes(String string, String string2) {
      try {
         // Arrays.copyOf keeps the first intConstants[4] bytes, which is 8 since 1 << 3 = 8,
         // padding with zeros if the digest is shorter. DES requires an 8-byte key.
         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[2], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Any failure is printed and returned as null, so the affected table entry holds null
         // instead of class initialization failing.
         exception.printStackTrace();
         return null;
      }
   }
   private static void initIntConstants() {
      intConstants = new int[5];
      intConstants[0] = (0x31 ^ 0x5C ^ (0x9B ^ 0x92) << 3) << 1 & (((0xB6 ^ 0xA1 ^ (0x3A ^ 0x58) << 3) << 1 ^ (0x85 ^ 0x87 ^ (0x5 ^ 0x2) << 2) << 3) ^ -1);
      intConstants[1] = 1;
      intConstants[2] = 1 << 1;
      intConstants[3] = 3;
      intConstants[4] = 1 << 3;
   }
   // Base64-decodes the input and XORs each character with the repeating key.
   private static String decodeXor(String string, String string2) {
      string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      char[] cArray = string2.toCharArray();
      int n = intConstants[0];
      char[] cArray2 = string.toCharArray();
      int n2 = cArray2.length;
      int n3 = intConstants[0];
      // Key index n and data index n3 start equal and advance together, so the key repeats. For
      // key "ab" and decoded text "xyz", the characters are XORed with a, b and a.
      while (ClickGuiTheme.isLessThan(n3, n2)) {
         char c = cArray2[n3];
         stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
         ++n;
         ++n3;
      }
      return String.valueOf(stringBuilder);
   }
   static {
      ClickGuiTheme.initIntConstants();
      ClickGuiTheme.initStringConstants();
   }
   /**
    * The array length comes from intConstants[3], which is 3, so each index used below must stay
    * under 3.
    */
   private static void initStringConstants() {
      stringConstants = new String[intConstants[3]];
      stringConstants[intConstants[0]] = ClickGuiTheme.decodeXor("", "");
      stringConstants[intConstants[1]] = ClickGuiTheme.decryptDes("", "");
      stringConstants[intConstants[2]] = ClickGuiTheme.decodeXor("", "");
   }
}
