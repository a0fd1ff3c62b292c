package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TimerModule extends Module {
   private static String[] strings;
   private static int[] ints;

   @Override
   public void onEnable() {
      super.onEnable();
      NotificationManager notif = Client.instance.notif;
      NotificationManager.show(
         new Notification(
            NotificationPosition.WORLD, NotificationLevel.INFO, strings[ints[2]], strings[ints[3]], ints[1]
         )
      );
   }

   private static void initIntTable() {
      ints = new int[9];
      ints[0] = 83 & ~83;
      ints[1] = 1;
      ints[2] = 1 << ints[1];
      ints[3] = 3;
      ints[4] = ints[1] << ints[2];
      ints[5] = 85 ^ 80;
      ints[6] = ints[3] << ints[1];
      ints[7] = 36 ^ 35;
      ints[8] = ints[1] << ints[3];
   }

   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public void onDisable() {
      super.onDisable();
      NotificationManager notif = Client.instance.notif;
      NotificationManager.show(
         new Notification(
            NotificationPosition.WORLD, NotificationLevel.INFO, strings[ints[4]], strings[ints[5]], ints[1]
         )
      );
      mc.timer.timerSpeed = 1.0F;
   }

   public TimerModule() {
      super(strings[ints[0]], ints[0], ModuleCategory.WORLD);
   }

   private static String decryptXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = ints[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      // XOR each character with the key, cycling through the key
      for(int i = ints[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @UpdateListener
   public void onOOF(UpdateEvent event) {
      mc.timer.timerSpeed = (float)Client.instance.setmgr.getSettingByName(strings[ints[6]]).getValDouble();
   }

   // Decodes the names and messages used by this module
   private static void initStringTable() {
      strings = new String[ints[7]];
      strings[ints[0]] = decryptXor("", "");
      strings[ints[1]] = decryptXor("", "");
      strings[ints[2]] = decryptDes("", "");
      strings[ints[3]] = decryptDes("", "");
      strings[ints[4]] = decryptDes("", "");
      strings[ints[5]] = decryptAes("", "");
      strings[ints[6]] = decryptDes("", "");
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   @Override
   public void setup() {
      Client.instance.setmgr.rSetting(new Setting(strings[ints[1]], this, 3.0, 1.0, 10.0, ints[0] != 0));
   }

   static {
      initIntTable();
      initStringTable();
   }
}
