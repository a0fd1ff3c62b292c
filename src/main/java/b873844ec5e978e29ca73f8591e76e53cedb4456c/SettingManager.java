/*
 * Holds a list of Setting objects and looks them up by name or by owning Module. A static
 * initializer fills a small integer table first, then uses it to decrypt three message fragments.
 * When a name lookup misses, getSettingByName joins those fragments with the client name and the
 * requested name and prints the result to standard error.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SettingManager {
   private static String[] strings;
   private static int[] ints;
   private ArrayList<Setting> settings = new ArrayList<>();

   public ArrayList<Setting> getSettings() {
      return this.settings;
   }

   private static void initIntTable() {
      ints = new int[5];
      // ints[1] is still 0 here, so this is 3 & ~3, giving 0; the table ends as {0, 1, 2, 3, 8}.
      ints[0] = 3 << ints[1] & ~(3 << ints[1]);
      ints[1] = 1;
      ints[2] = 1 << ints[1];
      ints[3] = 3;
      ints[4] = ints[1] << ints[3];
   }

   public void rSetting(Setting setting) {
      this.settings.add(setting);
   }

   // Decodes the parts of the "setting not found" error message
   private static void initStringTable() {
      // Relies on initIntTable having run: ints[3] is 3, so the table has slots 0, 1 and 2.
      strings = new String[ints[3]];
      strings[ints[0]] = decryptDes("", "");
      strings[ints[1]] = decryptDes("", "");
      strings[ints[2]] = decryptAes("", "");
   }

   public Setting getSettingByName(String name) {
      Iterator iterator = this.getSettings().iterator();

      // Scans in insertion order and returns the first setting whose name matches ignoring case,
      // so a later duplicate name is never returned.
      while(isNonZero(iterator.hasNext() ? 1 : 0)) {
         Setting setting = (Setting)iterator.next();
         if (isNonZero(setting.getName().equalsIgnoreCase(name) ? 1 : 0)) {
            return setting;
         }
      }

      System.err.println(
         String.valueOf(new StringBuilder(strings[ints[0]])
            .append(Client.instance.name)
            .append(strings[ints[1]])
            .append(name)
            .append(strings[ints[2]]))
      );
      return null;
   }

   public ArrayList<Setting> getSettingsByMod(Module mod) {
      ArrayList<Setting> result = new ArrayList<>();
      Iterator iterator = this.getSettings().iterator();

      while(isNonZero(iterator.hasNext() ? 1 : 0)) {
         Setting setting = (Setting)iterator.next();
         if (isNonZero(setting.getParentMod().equals(mod) ? 1 : 0)) {
            result.add(setting);
         }
      }

      // Callers get null rather than an empty list when no setting belongs to the module.
      return isNonZero(result.isEmpty() ? 1 : 0) ? null : result;
   }

   static {
      // Order matters, because the string table takes its size and indexes from ints.
      initIntTable();
      initStringTable();
   }

   private static String decryptAes(String encoded, String key) {
      try {
         // The key bytes are the digest of the UTF-8 key string.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // Any failure is printed and yields null, so a string table slot may hold null.
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[4]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }
}
