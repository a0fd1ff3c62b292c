/*
 * Render-category module that shows an info notification when it is enabled and another when it is
 * disabled. Its name and the notification texts come from a static string table. The static block
 * fills intConstants6 before stringConstants, because the string table's size and indices are read
 * from intConstants6. Three decoders fill the table: Base64 with a repeating-key XOR, a cipher
 * keyed by a full digest, and DES keyed by a truncated digest.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NotifyModule extends Module {
   @Override
   public void onEnable() {
      // The base class's enable logic runs before the notification is shown.
      super.onEnable();
      // Entries 1 and 2 of the string table supply the two texts, and the final argument is
      // intConstants6[1], which is 1.
      Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, stringConstants[intConstants6[1]], stringConstants[intConstants6[2]], intConstants6[1]));
   }

   @Override
   public void onDisable() {
      super.onDisable();
      // Uses entries 3 and 4, the disable counterparts of the enable texts.
      Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, stringConstants[intConstants6[3]], stringConstants[intConstants6[4]], intConstants6[1]));
   }

   public NotifyModule() {
      // The module name comes from the string table, which the static block has already filled
      // before any constructor runs.
      super(stringConstants[intConstants6[0]], intConstants6[0], ModuleCategory.RENDER);
   }

   private static int[] intConstants6;
   private static String[] stringConstants;
   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }
   // Base64-decodes the input and XORs each character with the repeating key.
   private static String decodeXor(String string, String string2) {
      string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      char[] cArray = string2.toCharArray();
      int n = intConstants6[0];
      char[] cArray2 = string.toCharArray();
      int n2 = cArray2.length;
      int n3 = intConstants6[0];
      // Walks the decoded text while cycling the key. For key "ab" and text "xyz", the characters
      // are XORed with a, b and a.
      while (NotifyModule.isLessThan(n3, n2)) {
         char c = cArray2[n3];
         stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
         ++n;
         ++n3;
      }
      return String.valueOf(stringBuilder);
   }
   // Base64-decodes the input and decrypts it, keyed by the full digest of the key.
   private static String decryptWithDigestKey(String string, String string2) {
      try {
         // Unlike decryptDesTruncated, the whole digest becomes the key, so its length must suit
         // the algorithm named in Cipher.getInstance.
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants6[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants6[2], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }
   private static void initIntConstants4() {
      // Entries 1 to 4 hold 1, 2, 3 and 4 and act as indices. Entry 5 sizes the string table, and
      // entry 6 is the DES key length.
      intConstants6 = new int[7];
      intConstants6[0] = (251 ^ (0x27 ^ 0x78) << 1) & ((0x3A ^ 0x41) << 1 ^ 179 ^ -1);
      intConstants6[1] = 1;
      intConstants6[2] = 1 << 1;
      intConstants6[3] = 3;
      intConstants6[4] = 1 << (1 << 1);
      // Used as the string table's length, so it must be at least 5 to hold the indices in entries
      // 1 to 4.
      intConstants6[5] = 0x38 ^ 0x67 ^ (0x88 ^ 0xA5) << 1;
      intConstants6[6] = 1 << 3;
   }
   static {
      NotifyModule.initIntConstants4();
      NotifyModule.initStringConstants();
   }
   // Base64-decodes the input and decrypts it with DES, keyed by the first 8 bytes of the key's digest.
   private static String decryptDesTruncated(String string, String string2) {
      try {
         // Keeps only the first intConstants6[6] bytes, which is 8, of the digest, because DES
         // takes an 8-byte key.
         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants6[6]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants6[2], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }
   private static void initStringConstants() {
      // Each entry is decoded once, here, and any decoder failure leaves null in that slot.
      stringConstants = new String[intConstants6[5]];
      stringConstants[intConstants6[0]] = NotifyModule.decodeXor("", "");
      stringConstants[intConstants6[1]] = NotifyModule.decodeXor("", "");
      stringConstants[intConstants6[2]] = NotifyModule.decryptWithDigestKey("", "");
      stringConstants[intConstants6[3]] = NotifyModule.decryptDesTruncated("", "");
      stringConstants[intConstants6[4]] = NotifyModule.decodeXor("", "");
   }
}
