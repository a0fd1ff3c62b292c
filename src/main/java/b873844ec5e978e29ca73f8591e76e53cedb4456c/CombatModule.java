/*
 * Registers a combat-category module whose shown behaviour is only an info notification when it is
 * enabled or disabled. Its name and four notification texts are decrypted or XOR-decoded into the
 * strings table when the class loads. That happens after the ints table, which supplies every
 * index, has been filled.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CombatModule extends Module {
   private static String[] strings;
   private static int[] ints;

   private static void initStrings() {
      strings = new String[ints[5]];
      strings[ints[0]] = decryptString("", "");
      strings[ints[1]] = decryptString("", "");
      strings[ints[2]] = decryptString("", "");
      strings[ints[3]] = decryptString("", "");
      strings[ints[4]] = decodeXorString("", "");
   }

   // Decrypts a Base64 string with a key made from the digest of the given key.
   private static String decryptString(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // ints[2] is 2, the value of Cipher.DECRYPT_MODE. Any exception prints the trace and
         // returns null.
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the text and XORs each character with the repeating key.
   private static String decodeXorString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();

      // The index starts at ints[0] = 0, and key characters repeat by index modulo the key length.
      // With a 3-character key, for example, the character at index 4 uses key character 1. A
      // non-empty text needs a non-empty key, or the modulo throws ArithmeticException.
      int index = ints[0];

      for(char[] chars = encoded.toCharArray(); isLess(index, chars.length); ++index) {
         char current = chars[index];
         // The XOR works on the characters of the UTF-8-decoded text, not on raw bytes.
         result.append((char)(current ^ keyChars[index % keyChars.length]));
      }

      return String.valueOf(result);
   }

   @Override
   public void onDisable() {
      super.onDisable();
      Client.instance.notif.show(new Notification(NotificationIcon.COMBAT, NotificationType.INFO, strings[ints[3]], strings[ints[4]], ints[1]));
   }

   public CombatModule() {
      super(strings[ints[0]], ints[0], ModuleCategory.COMBAT);
   }

   @Override
   public void onEnable() {
      super.onEnable();
      Client.instance.notif.show(new Notification(NotificationIcon.COMBAT, NotificationType.INFO, strings[ints[1]], strings[ints[2]], ints[1]));
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static void initInts() {
      ints = new int[6];
      ints[0] = 0;
      ints[1] = 3 - 2;
      ints[2] = 4 - 2;
      ints[3] = 3 - 0;
      // This evaluates to 4 (15 - 16 = -1, then +6 = 5, then -1 = 4), the last index of the
      // five-entry strings table.
      ints[4] = 3 + 12 - 16 + 6 - 1;
      ints[5] = 5;
   }

   static {
      // ints comes first because initStrings sizes and indexes strings through it, and the
      // decoders read it too.
      initInts();
      initStrings();
   }
}
