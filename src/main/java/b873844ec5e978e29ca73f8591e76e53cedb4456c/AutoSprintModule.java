/*
 * Sets the player's sprint flag on each update event from collision, sneaking, food and movement
 * checks, and shows an info notification when the module is enabled or disabled. The static
 * initializer fills the ints table first and then decrypts the module name and notification texts
 * into strings. ints must come first because it supplies every index and small constant used here.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AutoSprintModule extends Module {
   private static String[] strings;
   private static int[] ints;

   @UpdateListener
   public void onUpdate(UpdateEvent e) {
      // Setting the flag on each update also turns sprinting off as soon as any check fails.
      mc.thePlayer.setSprinting(this.shouldSprint());
   }

   // Sprint only while moving, not sneaking, not against a wall and with enough food.
   private boolean shouldSprint() {
      // Because && binds tighter than ?:, all four checks must pass to yield ints[2]!=0 (true),
      // and any failure yields ints[0]!=0 (false). ints[1] is 6, so the food level must be 7 or
      // more.
      return isZero(mc.thePlayer.isCollidedHorizontally?1:0) && isZero(mc.thePlayer.isSneaking()?1:0) && isGreater(mc.thePlayer.getFoodStats().getFoodLevel(), ints[1]) && isNonZero(mc.thePlayer.isMoving()?1:0)?(ints[2]!=0):(ints[0]!=0);
   }

   public AutoSprintModule() {
      // Uses strings[0] as the name and passes ints[0], which is 0, as the second argument.
      super(strings[ints[0]], ints[0], ModuleCategory.MOVEMENT);
   }

   @Override
   public void onEnable() {
      super.onEnable();
      Client.instance.notif.show(new Notification(NotificationIcon.MOVEMENT, NotificationType.INFO, strings[ints[2]], strings[ints[3]], ints[2]));
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   @Override
   public void onDisable() {
      super.onDisable();
      Client.instance.notif.show(new Notification(NotificationIcon.MOVEMENT, NotificationType.INFO, strings[ints[4]], strings[ints[5]], ints[2]));
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   // Decrypts a Base64 string with a DES key taken from the digest of the given key.
   private static String decryptDesString(String encrypted, String key) {
      try {
         // The digest is truncated or zero-padded to ints[7] = 8 bytes, the key length DES takes.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[7]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // ints[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(ints[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure, such as bad Base64 or bad padding, the trace is printed and the entry
         // in strings is left null.
         e.printStackTrace();
         return null;
      }
   }

   static {
      initInts();
      initStrings();
   }

   // Decrypts a Base64 string with a key made from the digest of the given key.
   private static String decryptString(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(ints[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      // ints[6] is 5, which covers indices 0 to 4 below. Since << binds tighter than ^, 187^166
      // gives 29, and 29^24 gives 5.
      strings = new String[ints[6]];
      strings[ints[0]] = decryptDesString("", "");
      strings[ints[2]] = decryptString("", "");
      strings[ints[3]] = decryptString("", "");
      strings[ints[4]] = decryptString("", "");
      strings[ints[5]] = decryptString("", "");
   }

   private static void initInts() {
      ints = new int[8];
      // Both shifted terms are 72, because 151^158 and 76^69 each give 9. Since 72 & ~72 is 0,
      // ints[0] is 0.
      ints[0] = ((151 ^ 158) << 3 & ~((76 ^ 69) << 3));
      ints[1] = 3 << 1;
      ints[2] = 1;
      ints[3] = 2;
      ints[4] = 3;
      ints[5] = 1 << (1 << 1);
      ints[6] = 187 ^ 166 ^ 3 << 3;
      ints[7] = 1 << 3;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }
}
