/*
 * Saves the double value of every registered setting as lines in a file and applies stored lines
 * back to settings by name. The static initializer fills ints, decrypts strings, and only then
 * opens the LineFile, whose path is strings[0]. saveState and loadState share that one LineFile.
 * Creating an instance triggers a load.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SettingsStore {
   private static String[] strings;
   private static LineFile SliderValue;
   private static int[] ints;

   // Decrypts a Base64 string with a key made from the digest of the given key.
   private static String decryptString(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Writes one line per setting: its name, a separator and its double value.
   public static void saveState() {
      try {
         // Clearing first leaves the file holding only the current settings. An exception partway
         // through is swallowed and can leave the file partly written.
         SliderValue.clear();
         Iterator iterator = Client.instance.setmgr.getSettings().iterator();

         while(!isZero(iterator.hasNext()?1:0)) {
            Setting setting = (Setting)iterator.next();
            // For example, a setting whose value is 3.5 produces its name, then strings[1], then
            // 3.5.
            String line = String.valueOf((new StringBuilder(String.valueOf(setting.getName()))).append(strings[ints[1]]).append(String.valueOf(setting.getValDouble())));
            SliderValue.write(line);
         }
      } catch (Exception e) {
      }

   }

   public SettingsStore() {
      try {
         loadState();
      } catch (Exception e) {
      }

   }

   private static void initStrings() {
      strings = new String[ints[4]];
      strings[ints[0]] = decryptString("", "");
      strings[ints[1]] = decryptDesString("", "");
      strings[ints[2]] = decryptDesString("", "");
      strings[ints[3]] = decryptString("", "");
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static void initInts() {
      ints = new int[6];
      ints[0] = 0;
      ints[1] = 1;
      ints[2] = 1 << 1;
      ints[3] = 3;
      ints[4] = 1 << (1 << 1);
      ints[5] = 1 << 3;
   }

   // Reads the saved lines and applies each stored value to the setting with the matching name.
   public static void loadState() {
      try {
         Iterator lineIterator = SliderValue.read().iterator();

         while(!isZero(lineIterator.hasNext()?1:0)) {
            String line = (String)lineIterator.next();
            Iterator settingIterator = Client.instance.setmgr.getSettings().iterator();

            while(!isZero(settingIterator.hasNext()?1:0)) {
               Setting setting = (Setting)settingIterator.next();
               // String.split takes a regular expression. The name is the piece before the first
               // match of strings[2], and the value is the second piece after splitting on
               // strings[3]. Both are parsed again for every setting, although the line does not
               // change.
               String name = line.split(strings[ints[2]])[ints[0]];
               // A missing second piece or a non-numeric value throws. The outer catch then skips
               // this line and every later one, so none of them is applied.
               double value = Double.parseDouble(line.split(strings[ints[3]])[ints[1]]);
               // Matching ignores case, and every setting with that name gets the value. If
               // several lines share a name, the last one read wins.
               if (isNonZero(setting.getName().equalsIgnoreCase(name)?1:0)) {
                  setting.setValDouble(value);
               }
            }
         }
      } catch (Exception e) {
      }

   }

   // Decrypts a Base64 string with a DES key taken from the digest of the given key.
   private static String decryptDesString(String encrypted, String key) {
      try {
         // The digest is truncated or zero-padded to ints[5] = 8 bytes, the key length DES uses.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure the trace is printed and null is stored in strings.
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   static {
      initInts();
      initStrings();
      SliderValue = new LineFile(strings[ints[0]]);
   }
}
