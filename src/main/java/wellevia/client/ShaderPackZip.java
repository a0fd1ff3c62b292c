/*
 * Reads shader pack resources from a zip archive on disk. The archive is opened lazily on the
 * first hasDirectory or getResourceAsStream call and kept in packZipFile until close releases it,
 * after which the next call opens it again. Each lookup strips a prefix, decrypted into
 * pathPrefixes at class load, from the requested path before finding the zip entry, and the two
 * lookups strip different prefixes.
 */
package wellevia.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderPackZip implements IShaderPack {
   /**
    * The archive on disk; its file name doubles as the pack name.
    */
   protected File packFile;
   /**
    * Open handle, null before first use and after close.
    */
   protected ZipFile packZipFile;
   private static String[] pathPrefixes;
   private static int[] constInts;

   private static boolean isNull(Object object) {
      return object == null;
   }

   private static void initIntConstants() {
      constInts = new int[4];
      constInts[0] = ((246 ^ 199) << 1 ^ (212 ^ 191)) << 3 & ((101 ^ 94 ^ (87 ^ 78) << 1) << 3 ^ -1);
      constInts[1] = 1 << 0;
      constInts[2] = 1 << 1;
      // constInts[3] is 8, the DES key length cut from the digest, and constInts[2] is 2,
      // Cipher.DECRYPT_MODE.
      constInts[3] = 1 << 3;
   }

   @Override
   public boolean hasDirectory(String path) {
      try {
         // Only IOException is caught in this method, so other exceptions from opening or lookup
         // reach the caller, unlike in getResourceAsStream.
         if(isNull(this.packZipFile)) {
            this.packZipFile = new ZipFile(this.packFile);
         }

         String entryName = StrUtils.removePrefix(path, pathPrefixes[constInts[1]]);
         ZipEntry entry = this.packZipFile.getEntry(entryName);
         // A found entry gives constInts[1] != 0, which is true; a missing one gives the fixed
         // constInts[0] flag.
         return !notNull(entry)?constInts[0] != 0:constInts[1] != 0;
      } catch (IOException e) {
         return constInts[0] != 0;
      }
   }

   private static boolean notNull(Object object) {
      return object != null;
   }

   // Decrypts Base64 data with DES, keyed by the first bytes of the key text's digest
   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constInts[3]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constInts[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public String getName() {
      return this.packFile.getName();
   }

   @Override
   public void close() {
      // Closing errors are swallowed, and the handle is cleared either way so a later lookup
      // reopens the archive.
      if(notNull(this.packZipFile)) {
         try {
            this.packZipFile.close();
         } catch (Exception e) {
            ;
         }

         this.packZipFile = null;
      }

   }

   @Override
   public InputStream getResourceAsStream(String path) {
      try {
         if(isNull(this.packZipFile)) {
            this.packZipFile = new ZipFile(this.packFile);
         }

         String entryName = StrUtils.removePrefix(path, pathPrefixes[constInts[0]]);
         ZipEntry entry = this.packZipFile.getEntry(entryName);
         // A missing entry and any exception both yield null, so callers cannot tell them apart.
         return !isNull(entry)?this.packZipFile.getInputStream(entry):null;
      } catch (Exception e) {
         return null;
      }
   }

   private static void initPathPrefixes() {
      // Two slots: index constInts[0] holds the prefix for resource lookups and constInts[1] the
      // one for directory checks.
      pathPrefixes = new String[constInts[2]];
      pathPrefixes[constInts[0]] = decryptDes("", "");
      pathPrefixes[constInts[1]] = decryptDes("", "");
   }

   /**
    * name is not stored; getName uses the file name instead.
    */
   public ShaderPackZip(String name, File packFile) {
      this.packFile = packFile;
      this.packZipFile = null;
   }

   static {
      // initIntConstants must run first, since initPathPrefixes sizes and indexes its array and
      // takes the DES key length from constInts.
      initIntConstants();
      initPathPrefixes();
   }
}
