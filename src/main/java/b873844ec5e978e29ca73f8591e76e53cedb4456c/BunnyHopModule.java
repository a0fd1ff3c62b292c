package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BunnyHopModule extends Module {
   private static String[] strings;
   private double speed;
   private boolean readyToHop;

   // Encrypted strings, decoded once when the class is loaded
   static {
      strings = new String[5];
      strings[0] = decryptDes("", "");
      strings[1] = decryptDesKeyed("", "");
      strings[2] = xorDecode("", "");
      strings[3] = xorDecode("", "");
      strings[4] = decryptDesKeyed("", "");
   }

   @UpdateListener
   public void onUpdate(UpdateEvent event) {
      if (mc.thePlayer.onGround && mc.thePlayer.isMoving() && this.readyToHop) {
         this.speed = 1.49D;
         mc.thePlayer.jump();
         this.readyToHop = false;
      } else {
         mc.timer.timerSpeed = 1.0F;
         if (mc.thePlayer.motionY == 0.0D) {
            mc.thePlayer.motionY = 0.0D;
         }

         if (mc.thePlayer.moveForward > 0.0F) {
            mc.gameSettings.keyBindRight.pressed = false;
            mc.gameSettings.keyBindLeft.pressed = false;
            MovementUtils.setSpeed(this.speed);
         }

         if (mc.thePlayer.onGround && !this.readyToHop) {
            this.readyToHop = true;
            mc.gameSettings.keyBindForward.pressed = false;
            this.speed = 0.2D;
         }

         if (this.speed > 0.2D) {
            this.speed -= 0.02D;
         }

      }
   }

   public BunnyHopModule() {
      super(strings[0], 0, ModuleCategory.MOVEMENT);
   }

   @Override
   public void onDisable() {
      Client.instance.notif.show(new Notification(NotificationIcon.MOVEMENT, NotificationType.INFO, strings[3], strings[4], 1));
      MovementUtils.setSpeed(0.0D);
      mc.timer.timerSpeed = 1.0F;
      mc.thePlayer.stepHeight = 0.6F;
      super.onDisable();
   }

   @Override
   public void onEnable() {
      Client.instance.notif.show(new Notification(NotificationIcon.MOVEMENT, NotificationType.INFO, strings[1], strings[2], 1));
      mc.timer.timerSpeed = 1.0F;
      this.readyToHop = true;
      super.onEnable();
   }

   private static String decryptDes(String data, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         keyBytes = Arrays.copyOf(keyBytes, 8);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDesKeyed(String data, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String xorDecode(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;
      char[] dataChars = data.toCharArray();
      int length = dataChars.length;
      int i = 0;

      while (i < length) {
         char c = dataChars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
         i++;
      }

      return String.valueOf(result);
   }
}
