/*
 * Lists resource file names held by resource packs, keeping each candidate path only if it passes
 * StrUtils prefix and suffix checks. The public collectFiles overloads branch on the pack kind: a
 * DefaultResourcePack is probed name by name from a given list, a pack backed by a directory is
 * walked recursively, and a pack backed by a single file is read as a ZIP archive. The overload
 * that takes no pack runs this for every pack from Config.getResourcePacks() and merges the
 * results. Every index, array size, root prefix and algorithm name along the way is read from five
 * static tables. The static initializer builds these tables in a fixed order before any method can
 * run.
 */
package optifine;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.resources.AbstractResourcePack;
import net.minecraft.client.resources.DefaultResourcePack;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

/**
 * All members are static; the tables below are written only during class initialization and are
 * then read by every other method.
 */
public class ResUtils {
   /**
    * Pieces cut from the source file name by initSourceChars; initStringTable reads them in
    * payload and key pairs, then clears the array to null.
    */
   private static String[] sourceChars = null;
   /**
    * Sizes and indexes for every array allocation and slot lookup in this class; entries come from
    * initLengths, so a read before that runs throws NullPointerException.
    */
   private static int[] lengthTable = null;
   /**
    * Strings used as the starting base path, as root prefixes to strip, and as the text appended
    * after each subdirectory name; filled by initFolderNames.
    */
   private static String[] folderNames = null;
   /**
    * Decoded strings. Some are algorithm names for MessageDigest and Cipher, some are payload and
    * key pairs for folderNames, and some are read only for their length.
    */
   private static String[] stringTable = null;
   /**
    * Integer indexes into the other tables; every table lookup goes through this array, so it must
    * be filled before anything else.
    */
   private static int[] intConstants = null;

   static {
      initIntConstants();
      initSourceChars();
      initStringTable();
      initLengths();
      initFolderNames();
   }

   /**
    * Maps the null test onto intConstants[1] or intConstants[0] and reports whether the chosen
    * constant is non-zero, so the result follows those two table values as well as the test
    * itself. The other test methods below use the same pattern.
    */
   private static boolean testNull(Object value) {
      return (isNull(value) ? intConstants[1] : intConstants[0]) != 0;
   }

   private static boolean testGreaterOrEqual(int left, int right) {
      return (greaterOrEqual(left, right) ? intConstants[1] : intConstants[0]) != 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean greaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean testLess(int left, int right) {
      return (lessThan(left, right) ? intConstants[1] : intConstants[0]) != 0;
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static boolean testNonZero(int value) {
      return (isNonZero(value) ? intConstants[1] : intConstants[0]) != 0;
   }

   private static boolean equal(int left, int right) {
      return left == right;
   }

   private static boolean testZero(int value) {
      return (isZero(value) ? intConstants[1] : intConstants[0]) != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean greaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * Wraps the single prefix and suffix into new arrays sized lengthTable[intConstants[0]], stores
    * each at slot lengthTable[intConstants[1]], and delegates to the array overload; any slots
    * other than that one stay null.
    */
   public static String[] collectFiles(IResourcePack rp, String pathPrefix, String pathSuffix, String[] defaultPaths) {
      String[] pathPrefixes = new String[lengthTable[intConstants[0]]];
      pathPrefixes[lengthTable[intConstants[1]]] = pathPrefix;
      String[] pathSuffixes = new String[lengthTable[intConstants[0]]];
      pathSuffixes[lengthTable[intConstants[1]]] = pathSuffix;
      return collectFiles(rp, pathPrefixes, pathSuffixes, defaultPaths);
   }

   /**
    * Builds the key by hashing the UTF-8 bytes of key with the digest named in stringTable, then
    * cuts or zero-pads the hash to lengthTable[intConstants[11]] bytes with Arrays.copyOf. It
    * Base64-decodes encoded, runs it through the cipher in the mode given by
    * lengthTable[intConstants[7]], and reads the output as UTF-8. Any failure, such as an unknown
    * algorithm name, bad padding or invalid Base64, is printed and becomes a null result.
    */
   private static String decryptAesSha(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(
               MessageDigest.getInstance(stringTable[intConstants[26]]).digest(key.getBytes(StandardCharsets.UTF_8)), lengthTable[intConstants[11]]
            ),
            stringTable[intConstants[69]]
         );
         Cipher cipher = Cipher.getInstance(stringTable[intConstants[75]]);
         cipher.init(lengthTable[intConstants[7]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same flow as decryptAesSha, except the full digest is the key with no cutting. The key length
    * is therefore the output length of the digest named in stringTable[intConstants[7]].
    * Cipher.init throws, and the method returns null, when that length does not suit the cipher
    * named in stringTable[intConstants[9]].
    */
   private static String decryptAesDigest(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance(stringTable[intConstants[7]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[intConstants[8]]
         );
         Cipher cipher = Cipher.getInstance(stringTable[intConstants[9]]);
         cipher.init(lengthTable[intConstants[7]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes encoded, reads the bytes as UTF-8, and XORs each character with the key
    * character at keyIndex modulo the key length, so the key repeats: with key "ab", characters 0,
    * 1 and 2 are XORed with 'a', 'b' and 'a'. The exit test inside the loop compares only table
    * values, never the input, so it gives the same outcome on every pass. An empty key throws
    * ArithmeticException from the modulo once there is a character.
    */
   private static String decodeXorBase64Keyed(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = lengthTable[intConstants[1]];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for (int i = lengthTable[intConstants[1]]; testLess(i, length); i++) {
         builder.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
         stringTable[intConstants[61]].length();
         keyIndex++;
         stringTable[intConstants[62]].length();

         if (lessOrEqual(intConstants[63] ^ intConstants[64], stringTable[intConstants[65]].length())) {
            return null;
         }
      }

      return builder.toString();
   }

   /**
    * Hashes the UTF-8 key bytes and uses the whole digest as the key, then Base64-decodes and
    * decrypts encoded and reads the output as UTF-8. The cipher mode comes from intConstants[7]
    * directly rather than through lengthTable as in the two methods above. Any exception is
    * printed and yields null, which initStringTable stores as is.
    */
   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ""
         );
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[7], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Uses the DES algorithm for both key and cipher and keeps only the first intConstants[21]
    * bytes of the digest as key material; otherwise the flow and the null-on-exception rule match
    * decryptAes.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[21]),
            "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[7], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same repeating-key XOR as decodeXorBase64Keyed but with no early exit, so the output always
    * has as many characters as the decoded input. The key index starts at intConstants[0]. There
    * is no catch here: an empty key throws ArithmeticException and invalid Base64 throws
    * IllegalArgumentException, and either one inside the static initializer stops class loading.
    */
   private static String decodeXorBase64(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];

      for (char c : encoded.toCharArray()) {
         c = (char)(c ^ (keyChars[keyIndex % keyChars.length]));
         keyIndex++;
         builder.append(c);
      }

      return builder.toString();
   }

   /**
    * Sizes lengthTable by intConstants[10]. Each slot comes from the length of a decoded string,
    * from constant arithmetic, or from both, so this must run after initStringTable. Reading a
    * null stringTable slot here throws NullPointerException.
    */
   private static void initLengths() {
      lengthTable = new int[intConstants[10]];
      lengthTable[intConstants[0]] = stringTable[intConstants[11]].length();
      lengthTable[intConstants[1]] = (intConstants[12] ^ intConstants[13] ^ intConstants[14] ^ intConstants[15])
         & (intConstants[16] ^ intConstants[17] ^ intConstants[18] ^ intConstants[19] ^ -stringTable[intConstants[10]].length());
      lengthTable[intConstants[7]] = stringTable[intConstants[20]].length();
      lengthTable[intConstants[8]] = stringTable[intConstants[21]].length();
      lengthTable[intConstants[9]] = intConstants[22] + intConstants[23] - intConstants[24] + intConstants[25]
         ^ intConstants[26] + intConstants[20] - intConstants[27] + intConstants[28];
      lengthTable[intConstants[11]] = intConstants[29] + intConstants[30] - intConstants[31] + intConstants[32]
         ^ intConstants[33] + intConstants[28] - intConstants[34] + intConstants[35];
   }

   /**
    * Fills each slot by passing a payload piece and a key piece from sourceChars to one of the
    * three decoders. The cipher-based decoders store null on failure, while the XOR decoders
    * throw. Slots written later in the list are read as keys by initFolderNames, so all of them
    * must be in place before that runs.
    */
   private static void initStringTable() {
      stringTable = new String[intConstants[76]];
      stringTable[intConstants[0]] = decryptAes(sourceChars[intConstants[0]], sourceChars[intConstants[1]]);
      stringTable[intConstants[1]] = decryptDes(sourceChars[intConstants[7]], sourceChars[intConstants[8]]);
      stringTable[intConstants[7]] = decryptAes(sourceChars[intConstants[9]], sourceChars[intConstants[11]]);
      stringTable[intConstants[8]] = decryptAes(sourceChars[intConstants[10]], sourceChars[intConstants[20]]);
      stringTable[intConstants[9]] = decodeXorBase64(sourceChars[intConstants[21]], sourceChars[intConstants[36]]);
      stringTable[intConstants[11]] = decodeXorBase64(sourceChars[intConstants[37]], sourceChars[intConstants[38]]);
      stringTable[intConstants[10]] = decryptAes(sourceChars[intConstants[39]], sourceChars[intConstants[27]]);
      stringTable[intConstants[20]] = decryptDes(sourceChars[intConstants[40]], sourceChars[intConstants[41]]);
      stringTable[intConstants[21]] = decryptAes(sourceChars[intConstants[46]], sourceChars[intConstants[47]]);
      stringTable[intConstants[36]] = decodeXorBase64(sourceChars[intConstants[5]], sourceChars[intConstants[52]]);
      stringTable[intConstants[37]] = decodeXorBase64(sourceChars[intConstants[53]], sourceChars[intConstants[54]]);
      stringTable[intConstants[38]] = decodeXorBase64(sourceChars[intConstants[55]], sourceChars[intConstants[56]]);
      stringTable[intConstants[39]] = decryptAes(sourceChars[intConstants[57]], sourceChars[intConstants[58]]);
      stringTable[intConstants[27]] = decryptDes(sourceChars[intConstants[59]], sourceChars[intConstants[60]]);
      stringTable[intConstants[40]] = decodeXorBase64(sourceChars[intConstants[61]], sourceChars[intConstants[62]]);
      stringTable[intConstants[41]] = decryptDes(sourceChars[intConstants[65]], sourceChars[intConstants[66]]);
      stringTable[intConstants[46]] = decodeXorBase64(sourceChars[intConstants[70]], sourceChars[intConstants[71]]);
      stringTable[intConstants[47]] = decryptDes(sourceChars[intConstants[51]], sourceChars[intConstants[72]]);
      stringTable[intConstants[5]] = decryptDes(sourceChars[intConstants[73]], sourceChars[intConstants[74]]);
      stringTable[intConstants[52]] = decryptAes(sourceChars[intConstants[26]], sourceChars[intConstants[69]]);
      stringTable[intConstants[53]] = decryptDes(sourceChars[intConstants[75]], sourceChars[intConstants[76]]);
      stringTable[intConstants[54]] = decodeXorBase64(sourceChars[intConstants[77]], sourceChars[intConstants[78]]);
      stringTable[intConstants[55]] = decodeXorBase64(sourceChars[intConstants[79]], sourceChars[intConstants[80]]);
      stringTable[intConstants[56]] = decryptDes(sourceChars[intConstants[81]], sourceChars[intConstants[82]]);
      stringTable[intConstants[57]] = decryptAes(sourceChars[intConstants[83]], sourceChars[intConstants[32]]);
      stringTable[intConstants[58]] = decryptAes(sourceChars[intConstants[4]], sourceChars[intConstants[84]]);
      stringTable[intConstants[59]] = decodeXorBase64("", "");
      stringTable[intConstants[60]] = decryptAes("", "");
      stringTable[intConstants[61]] = decodeXorBase64("", "");
      stringTable[intConstants[62]] = decodeXorBase64("", "");
      stringTable[intConstants[65]] = decryptAes("", "");
      stringTable[intConstants[66]] = decryptAes("", "");
      stringTable[intConstants[70]] = decryptAes("", "");
      stringTable[intConstants[71]] = decodeXorBase64("", "");
      stringTable[intConstants[51]] = decodeXorBase64("", "");
      stringTable[intConstants[72]] = decodeXorBase64("", "");
      stringTable[intConstants[73]] = decryptAes("", "");
      stringTable[intConstants[74]] = decryptAes("", "");
      stringTable[intConstants[26]] = decodeXorBase64("", "");
      stringTable[intConstants[69]] = decodeXorBase64("", "");
      stringTable[intConstants[75]] = decodeXorBase64("", "");
      // Drops the pieces once decoded, so this method can run only once per class load; a later
      // read of sourceChars throws NullPointerException.
      sourceChars = null;
   }

   /**
    * Same single-value wrapping as the single-prefix pack overload, but it then scans every pack
    * Config reports instead of one given pack.
    */
   public static String[] collectFiles(String startDir, String pathSuffix) {
      String[] startDirs = new String[lengthTable[intConstants[0]]];
      startDirs[lengthTable[intConstants[1]]] = startDir;
      String[] pathSuffixes = new String[lengthTable[intConstants[0]]];
      pathSuffixes[lengthTable[intConstants[1]]] = pathSuffix;
      return collectFiles(startDirs, pathSuffixes);
   }

   /**
    * Here the candidate names are given rather than discovered: each name becomes a
    * ResourceLocation and is kept if the pack reports that it exists. Results keep the order of
    * names and keep duplicates. A null names yields a fresh array sized
    * lengthTable[intConstants[1]].
    */
   private static String[] collectFilesFixed(IResourcePack rp, String[] names) {
      if (testNull(names)) {
         return new String[lengthTable[intConstants[1]]];
      }

      List<String> found = new ArrayList<>();
      int index = lengthTable[intConstants[1]];
      stringTable[intConstants[0]].length();

      if (isNegative((intConstants[2] ^ intConstants[3]) & (intConstants[4] ^ intConstants[5] ^ intConstants[6]))) {
         return null;
      }

      for (; !testGreaterOrEqual(index, names.length); index++) {
         String name = names[index];
         ResourceLocation location = new ResourceLocation(name);

         if (testNonZero(rp.resourceExists(location) ? 1 : 0)) {
            found.add(name);
            stringTable[intConstants[1]].length();
         }
      }

      return found.toArray(new String[found.size()]);
   }

   /**
    * Recursively walks dir, building each path as basePath plus the file name, so paths build up
    * from the starting base path. A file is kept only if its path starts with rootPrefix, which is
    * stripped, and the stripped path passes both StrUtils checks. Matches from a subdirectory are
    * appended where that subdirectory appears in the listing, and File.listFiles gives no
    * guaranteed order.
    */
   private static String[] collectFilesFolder(File dir, String basePath, String[] pathPrefixes, String[] pathSuffixes) {
      List<String> found = new ArrayList<>();
      String rootPrefix = folderNames[lengthTable[intConstants[0]]];
      File[] files = dir.listFiles();

      // File.listFiles returns null when dir is not a directory or cannot be read, so that case
      // yields a fresh array instead of failing.
      if (testNull(files)) {
         return new String[lengthTable[intConstants[1]]];
      }

      int index = lengthTable[intConstants[1]];
      stringTable[intConstants[66]].length();

      if (greaterOrEqual((intConstants[67] ^ intConstants[68]) & (intConstants[20] ^ intConstants[69] ^ intConstants[6]), stringTable[intConstants[70]].length())) {
         return null;
      }

      for (; !testGreaterOrEqual(index, files.length); index++) {
         File file = files[index];

         if (testNonZero(file.isFile() ? 1 : 0)) {
            String name = basePath + file.getName();

            if (testNonZero(name.startsWith(rootPrefix) ? 1 : 0)) {
               name = name.substring(rootPrefix.length());

               if (testNonZero(StrUtils.startsWith(name, pathPrefixes) ? 1 : 0) && testNonZero(StrUtils.endsWith(name, pathSuffixes) ? 1 : 0)) {
                  found.add(name);
                  stringTable[intConstants[71]].length();
                  stringTable[intConstants[51]].length();

                  if (isNotNull(null)) {
                     return null;
                  }
               }
            }
         } else if (testNonZero(file.isDirectory() ? 1 : 0)) {
            // The child base path is the parent base path, then the directory name, then
            // folderNames[lengthTable[intConstants[7]]]. The root-prefix test therefore sees the
            // full built-up path at every depth.
            String subPath = basePath + file.getName() + folderNames[lengthTable[intConstants[7]]];
            String[] subFiles = collectFilesFolder(file, subPath, pathPrefixes, pathSuffixes);
            int subIndex = lengthTable[intConstants[1]];
            stringTable[intConstants[72]].length();

            if (isZero(stringTable[intConstants[73]].length())) {
               return null;
            }

            for (; !testGreaterOrEqual(subIndex, subFiles.length); subIndex++) {
               String subFile = subFiles[subIndex];
               found.add(subFile);
               stringTable[intConstants[74]].length();
            }
         }
      }

      return found.toArray(new String[found.size()]);
   }

   /**
    * Overload with no default list; a DefaultResourcePack therefore reaches collectFilesFixed with
    * null and gets a fresh array sized lengthTable[intConstants[1]].
    */
   public static String[] collectFiles(IResourcePack rp, String[] pathPrefixes, String[] pathSuffixes) {
      return collectFiles(rp, pathPrefixes, pathSuffixes, null);
   }

   /**
    * Picks the listing strategy from the pack type. A DefaultResourcePack goes to the fixed-name
    * probe with defaultPaths, and any pack that is not an AbstractResourcePack yields a fresh
    * array. An AbstractResourcePack is listed from its resourcePackFile, either as a directory or
    * as a ZIP file.
    */
   public static String[] collectFiles(IResourcePack rp, String[] pathPrefixes, String[] pathSuffixes, String[] defaultPaths) {
      if (testNonZero(rp instanceof DefaultResourcePack ? 1 : 0)) {
         return collectFilesFixed(rp, defaultPaths);
      } else if (testZero(rp instanceof AbstractResourcePack ? 1 : 0)) {
         return new String[lengthTable[intConstants[1]]];
      }

      AbstractResourcePack pack = (AbstractResourcePack)rp;
      // The directory test comes before the file test. A null file, or a path that is neither, for
      // example one that no longer exists, yields a fresh array.
      File packFile = pack.resourcePackFile;
      String[] result;

      if (testNull(packFile)) {
         result = new String[lengthTable[intConstants[1]]];
         stringTable[intConstants[38]].length();

         if (isNotNull(null)) {
            return null;
         }
      } else if (testNonZero(packFile.isDirectory() ? 1 : 0)) {
         // The walk starts with folderNames[lengthTable[intConstants[1]]] as base path, which
         // collectFilesFolder then compares against the root prefix stored in its own slot.
         result = collectFilesFolder(packFile, folderNames[lengthTable[intConstants[1]]], pathPrefixes, pathSuffixes);
         stringTable[intConstants[39]].length();

         if (equal(stringTable[intConstants[27]].length(), stringTable[intConstants[40]].length())) {
            return null;
         }
      } else if (testNonZero(packFile.isFile() ? 1 : 0)) {
         result = collectFilesZIP(packFile, pathPrefixes, pathSuffixes);
         stringTable[intConstants[41]].length();

         if (lessThan(intConstants[42] ^ intConstants[43] ^ (intConstants[44] ^ intConstants[45]), stringTable[intConstants[46]].length())) {
            return null;
         }
      } else {
         result = new String[lengthTable[intConstants[1]]];
      }

      return result;
   }

   /**
    * Checks every entry name in the archive, directory entries included. Names that do not start
    * with folderNames[lengthTable[intConstants[8]]] are skipped; the rest have that prefix
    * stripped and must pass both StrUtils checks. Entry names are used exactly as stored in the
    * archive, and no path text is added as in the folder walk. An IOException while opening or
    * reading is printed and yields a fresh array sized lengthTable[intConstants[1]].
    */
   private static String[] collectFilesZIP(File zipFile, String[] pathPrefixes, String[] pathSuffixes) {
      List<String> found = new ArrayList<>();
      String rootPrefix = folderNames[lengthTable[intConstants[8]]];

      try {
         ZipFile zip = new ZipFile(zipFile);
         Enumeration entries = zip.entries();
         stringTable[intConstants[47]].length();

         if (greaterThan(-stringTable[intConstants[5]].length(), (intConstants[48] ^ intConstants[49]) & (intConstants[50] ^ intConstants[51] ^ intConstants[6]))) {
            return null;
         }

         while (!testZero(entries.hasMoreElements() ? 1 : 0)) {
            ZipEntry entry = (ZipEntry)entries.nextElement();
            String name = entry.getName();

            if (testNonZero(name.startsWith(rootPrefix) ? 1 : 0)) {
               name = name.substring(rootPrefix.length());

               if (testNonZero(StrUtils.startsWith(name, pathPrefixes) ? 1 : 0) && testNonZero(StrUtils.endsWith(name, pathSuffixes) ? 1 : 0)) {
                  found.add(name);
                  stringTable[intConstants[52]].length();
               }
            }
         }

         // Closes the archive only after the whole enumeration is done, because entries and
         // nextElement read from the open file.
         zip.close();
         return found.toArray(new String[found.size()]);
      } catch (IOException e) {
         e.printStackTrace();
         return new String[lengthTable[intConstants[1]]];
      }
   }

   /**
    * Fills the 85 index values from arithmetic on literals and string lengths. Nothing here reads
    * another table, which is why the static initializer calls it first.
    */
   private static void initIntConstants() {
      intConstants = new int[85];
      intConstants[0] = ((0xaf ^ 0x84) << (" ".length() << " ".length()) ^ 13 + 128 - 16 + 44)
         << (" ".length() << " ".length()) & (((0x47 ^ 0x1c) << " ".length() ^ 40 + 128 - 115 + 126)
         << (" ".length() << " ".length()) ^ -" ".length());
      intConstants[1] = " ".length();
      intConstants[2] = (0x95 ^ 0x98) << "   ".length();
      intConstants[3] = (0x6c ^ 0x65) << "   ".length();
      intConstants[4] = (0xd9 ^ 0xc0) << " ".length();
      intConstants[5] = (98 + 78 - 69 + 20 ^ (0xb2 ^ 0x89) << " ".length()) << " ".length();
      intConstants[6] = -" ".length();
      intConstants[7] = " ".length() << " ".length();
      intConstants[8] = "   ".length();
      intConstants[9] = " ".length() << (" ".length() << " ".length());
      intConstants[10] = "   ".length() << " ".length();
      intConstants[11] = 0x9b ^ 0x80 ^ (0x72 ^ 0x7d) << " ".length();
      intConstants[12] = (0x7e ^ 0x61) << " ".length();
      intConstants[13] = ((0x28 ^ 0x63) << " ".length() ^ 36 + 6 - -72 + 47) << " ".length();
      intConstants[14] = 178 + 135 - 275 + 183;
      intConstants[15] = (0x7d ^ 0x4a ^ (0x3e ^ 0xf) << " ".length()) << " ".length();
      intConstants[16] = (0x18 ^ 0x75) << " ".length();
      intConstants[17] = (0x1c ^ 0x43 ^ " ".length() << "   ".length()) << " ".length();
      intConstants[18] = (9 ^ 0x74 ^ " ".length() << (" ".length() << " ".length())) << " ".length();
      intConstants[19] = (0x36 ^ 0x4d) + (0x6e ^ 0x51) - ((0xb5 ^ 0xba) << "   ".length()) + (0xd0 ^ 0x8f);
      intConstants[20] = 0x4b ^ 0x7e ^ (0x90 ^ 0x89) << " ".length();
      intConstants[21] = " ".length() << "   ".length();
      intConstants[22] = 0xfc ^ 0xbb;
      intConstants[23] = (0xb1 ^ 0x86) + (0x61 ^ 0x44) - -(0x35 ^ 0x3b) + (0x87 ^ 0x9e);
      intConstants[24] = 4 ^ 0x71;
      intConstants[25] = (0x6e ^ 0x75) << (" ".length() << " ".length());
      intConstants[26] = (0x8f ^ 0x9c) << " ".length();
      intConstants[27] = (0xc ^ 0x39) << " ".length() ^ (0x52 ^ 0x35);
      intConstants[28] = ((0xa4 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())))
         + ((0xa4 ^ 0xb3) << (" ".length() << " ".length())) - ((0x43 ^ 0x44) << " ".length()) + (0x63 ^ 0x64);
      intConstants[29] = (0xa ^ 1) << (" ".length() << (" ".length() << " ".length()));
      intConstants[30] = ("   ".length() << (8 ^ 0xd)) + (4 ^ 0x79)
         - ((0xbe ^ 0x91) << (" ".length() << " ".length())) + ((0x99 ^ 0x94) << "   ".length());
      intConstants[31] = (0x20 ^ 0x49 ^ (0x25 ^ 0x3c) << " ".length()) << " ".length();
      intConstants[32] = 0xa6 ^ 0x97;
      intConstants[33] = 0x78 ^ 3;
      intConstants[34] = 134 + 28 - -44 + 35;
      intConstants[35] = ((0x80 ^ 0x85) << "   ".length()) + "   ".length() - (0xa1 ^ 0x88) + (45 + 90 - -2 + 2);
      intConstants[36] = 0x28 ^ 0x21;
      intConstants[37] = (0x22 ^ 0x27) << " ".length();
      intConstants[38] = 0x9f ^ 0x94;
      intConstants[39] = "   ".length() << (" ".length() << " ".length());
      intConstants[40] = (" ".length() ^ "   ".length() << " ".length()) << " ".length();
      intConstants[41] = (0x8a ^ 0x81) << "   ".length() ^ (0x3b ^ 0x6c);
      intConstants[42] = ((0x76 ^ 0x7b) << (" ".length() << " ".length()) ^ (0xf ^ 0x36))
         << (" ".length() << " ".length());
      intConstants[43] = (0x22 ^ 0x1d) << " ".length();
      intConstants[44] = (0x65 ^ 0xe) << " ".length();
      intConstants[45] = ((0x76 ^ 0x69) << (" ".length() << " ".length()) ^ (0xd8 ^ 0xb7)) << "   ".length();
      intConstants[46] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      intConstants[47] = 0x31 ^ 0x20;
      intConstants[48] = (0x84 ^ 0x8b) << " ".length() ^ (0x7e ^ 0x1d);
      intConstants[49] = (0x34 ^ 0x2d) << (" ".length() << " ".length()) ^ (0xd8 ^ 0x81);
      intConstants[50] = (3 ^ 0x32) << " ".length();
      intConstants[51] = (0xc7 ^ 0xa8 ^ (0x4f ^ 0x70) << " ".length()) << " ".length();
      intConstants[52] = (0x3a ^ 0x3f) << "   ".length() ^ (0x40 ^ 0x7b);
      intConstants[53] = (0x80 ^ 0x85) << (" ".length() << " ".length());
      intConstants[54] = 0xa2 ^ 0xb7;
      intConstants[55] = (0x95 ^ 0x9e) << " ".length();
      intConstants[56] = 0x7c ^ 0x6b;
      intConstants[57] = "   ".length() << "   ".length();
      intConstants[58] = 0x6e ^ 0x77;
      intConstants[59] = (120 + 78 - 160 + 119
         ^ (0xcd ^ 0xc4) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
      intConstants[60] = 0x84 ^ 0x9f;
      intConstants[61] = (0x4f ^ 0x48) << (" ".length() << " ".length());
      intConstants[62] = 0xb5 ^ 0x96 ^ (0xa ^ 0x15) << " ".length();
      intConstants[63] = 0xad ^ 0xc0 ^ (0x5d ^ 0x50) << " ".length();
      intConstants[64] = (0x9b ^ 0x86) << " ".length() ^ (0xcd ^ 0x84);
      intConstants[65] = (0x5b ^ 0x54) << " ".length();
      intConstants[66] = 0x26 ^ 0x39;
      intConstants[67] = (0x81 ^ 0xae) << (" ".length() << " ".length());
      intConstants[68] = (0x65 ^ 0x46 ^ " ".length() << (" ".length() << " ".length()))
         << (" ".length() << " ".length());
      intConstants[69] = 102 + 17 - 68 + 90 ^ (0xc1 ^ 0x94) << " ".length();
      intConstants[70] = " ".length() << (0x67 ^ 0x7a ^ "   ".length() << "   ".length());
      intConstants[71] = 0x2d ^ 0xc;
      intConstants[72] = 0x7d ^ 0x6a ^ (0x9a ^ 0x97) << (" ".length() << " ".length());
      intConstants[73] = (0xd ^ 4) << (" ".length() << " ".length());
      intConstants[74] = 0x8c ^ 0xa9;
      intConstants[75] = ((0xb5 ^ 0x86) << " ".length() ^ (0x12 ^ 0x71)) << "   ".length();
      intConstants[76] = 0x25 ^ 0xc;
      intConstants[77] = (37 + 24 - -80 + 18 ^ (0xfc ^ 0xb9) << " ".length()) << " ".length();
      intConstants[78] = 0x69 ^ 0x42;
      intConstants[79] = (163 + 21 - 179 + 162 ^ (0x86 ^ 0xad) << (" ".length() << " ".length()))
         << (" ".length() << " ".length());
      intConstants[80] = (0x4f ^ 0x5a) << " ".length() ^ (0x29 ^ 0x2e);
      intConstants[81] = (0x4e ^ 0x59) << " ".length();
      intConstants[82] = 47 + 166 - 105 + 69 ^ (0xe ^ 0x41) << " ".length();
      intConstants[83] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      intConstants[84] = 0x2f ^ 0x1c;
   }

   // The encoded string pieces are taken from this class's own source file name.
   private static void initSourceChars() {
      // Element 0 of a new Exception's stack trace is the method that created it, and the element
      // at index intConstants[0] supplies the file name. StackTraceElement.getFileName returns
      // null when no source file name is recorded, and then the next line throws during class
      // loading.
      StackTraceElement[] stackTrace = new Exception().getStackTrace();
      String fileName = stackTrace[intConstants[0]].getFileName();
      fileName = fileName.substring(fileName.indexOf("") + intConstants[1], fileName.lastIndexOf(""));
      sourceChars = fileName.split("");
   }

   /**
    * Runs the per-pack listing on every pack from Config.getResourcePacks() with no default list.
    * The LinkedHashSet drops names found in more than one pack and keeps each name at the position
    * where it was first seen, following the pack order Config returns.
    */
   public static String[] collectFiles(String[] startDirs, String[] pathSuffixes) {
      Set<String> collected = new LinkedHashSet<>();
      IResourcePack[] packs = Config.getResourcePacks();
      int index = lengthTable[intConstants[1]];
      stringTable[intConstants[36]].length();

      if (isNotNull(null)) {
         return null;
      }

      for (; !testGreaterOrEqual(index, packs.length); index++) {
         IResourcePack pack = packs[index];
         String[] files = collectFiles(pack, startDirs, pathSuffixes, null);
         // Arrays.asList only wraps the array, and addAll copies its names into the set, so no
         // later change to a pack's array can affect the result.
         collected.addAll(Arrays.asList(files));
         stringTable[intConstants[37]].length();
      }

      return collected.toArray(new String[collected.size()]);
   }

   /**
    * Sizes folderNames by lengthTable[intConstants[9]] and decodes four slots from stringTable
    * payload and key pairs, so it must run after initLengths. The cipher-based decoders leave null
    * in a slot when decoding fails. A null root prefix then makes startsWith throw
    * NullPointerException in the folder walk or the ZIP scan.
    */
   private static void initFolderNames() {
      folderNames = new String[lengthTable[intConstants[9]]];
      folderNames[lengthTable[intConstants[1]]] = decodeXorBase64Keyed(stringTable[intConstants[53]], stringTable[intConstants[54]]);
      folderNames[lengthTable[intConstants[0]]] = decryptAesSha(stringTable[intConstants[55]], stringTable[intConstants[56]]);
      folderNames[lengthTable[intConstants[7]]] = decryptAesDigest(stringTable[intConstants[57]], stringTable[intConstants[58]]);
      folderNames[lengthTable[intConstants[8]]] = decryptAesDigest(stringTable[intConstants[59]], stringTable[intConstants[60]]);
   }
}
