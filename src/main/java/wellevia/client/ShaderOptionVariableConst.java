/*
 * Parses one shader source line into a const option variable and can write that option back out as
 * a line. A static block builds a table of small integers, uses it to index and fill a table of
 * decrypted text fragments, then compiles the first fragment into PATTERN_CONST, so both tables
 * must exist before any other member runs. parseOption matches a line, takes type, name, value and
 * description from capture groups 1 to 4, and reads allowed values from a marked segment of the
 * description. matchesLine reuses the same pattern to recognise a line for an existing option.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionVariableConst extends ShaderOptionVariable {
   /**
    * Compiled once in the static block from constStrings[0] and shared by parseOption and
    * matchesLine, both of which need the whole line to match.
    */
   private static final Pattern PATTERN_CONST;
   /**
    * Decrypted text fragments, each read as constStrings[constInts[k]]: k from 1 to 4 gives the
    * glue in getSourceLine, 5 and 6 bound the values segment, 7 replaces that segment and 8 is a
    * path prefix.
    */
   private static String[] constStrings;
   private static int[] constInts;
   /**
    * The declared type text from the matched line, kept only so getSourceLine can rebuild the
    * line.
    */
   private String type = null;

   public ShaderOptionVariableConst(String name, String type, String description, String value, String[] values, String path) {
      super(name, description, value, values, path);
      this.type = type;
   }

   public static ShaderOption parseOption(String line, String path) {
      Matcher matcher = PATTERN_CONST.matcher(line);
      boolean matched = matcher.matches();
      // zero of 1 or 0 is true exactly when the line did not match the pattern, so nothing is
      // parsed.
      if(zero(matched ? 1 : 0)) {
         return null;
      } else {
         // constInts[1] to [4] hold 1 to 4, so type, name, value and description are capture
         // groups 1 to 4 in that order.
         String type = matcher.group(constInts[1]);
         String name = matcher.group(constInts[2]);
         String value = matcher.group(constInts[3]);
         String description = matcher.group(constInts[4]);
         // Cuts out the part of the description between the two marker fragments; when present it
         // lists the allowed values.
         String segment = StrUtils.getSegment(description, constStrings[constInts[5]], constStrings[constInts[6]]);
         if(notNull(segment) && positive(segment.length())) {
            // Removing the segment keeps the values list out of the shown description, and trim
            // drops the space left where it stood.
            description = description.replace(segment, constStrings[constInts[7]]).trim();
         }

         String[] values = parseValues(value, segment);
         // A matched line still yields no option when the name group is null or empty.
         if(!notNull(name) || !positive(name.length())) {
            return null;
         } else {
            // Only the stored path loses the prefix fragment; the caller's string is untouched
            // because the parameter is just reassigned.
            path = StrUtils.removePrefix(path, constStrings[constInts[8]]);
            return new ShaderOptionVariableConst(name, type, description, value, values, path);
         }
      }
   }

   @Override
   public String getSourceLine() {
      // Rebuilds a source line by joining four text fragments with the type, the name and the
      // value; the value is appended twice, once in each of the last two places.
      return (new StringBuilder(constStrings[constInts[1]])).append(this.type).append(constStrings[constInts[2]]).append(this.getName()).append(constStrings[constInts[3]]).append(this.getValue()).append(constStrings[constInts[4]]).append(this.getValue()).toString();
   }

   @Override
   public boolean matchesLine(String line) {
      Matcher matcher = PATTERN_CONST.matcher(line);
      boolean matched = matcher.matches();
      if(zero(matched ? 1 : 0)) {
         // A non-matching line gets the fixed answer constInts[0] != 0, without looking at any
         // name.
         return constInts[0] != 0;
      } else {
         String name = matcher.group(constInts[2]);
         // The stored name is used as a regular expression, so any regex metacharacters in it act
         // as pattern syntax rather than literal text.
         return name.matches(this.getName());
      }
   }

   private static boolean positive(int number) {
      return number > 0;
   }

   // Decrypts Base64 data with a key taken from the full digest of the key text
   private static String decryptWithDigestKey(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // constInts[2] holds 2, which is Cipher.DECRYPT_MODE.
         cipher.init(constInts[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Decrypts Base64 data with DES, keyed by the first bytes of the key text's digest
   private static String decryptDes(String data, String key) {
      try {
         // constInts[8] is 8, so the digest is cut to 8 bytes, the key length DES takes.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constInts[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constInts[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initStringConstants() {
      // Slots constInts[0] to constInts[8] are filled below, each through its index in constInts,
      // so initIntConstants must have run first.
      constStrings = new String[constInts[9]];
      constStrings[constInts[0]] = decryptWithDigestKey("", "");
      constStrings[constInts[1]] = decryptDes("", "");
      constStrings[constInts[2]] = xorDecode("", "");
      constStrings[constInts[3]] = decryptDes("", "");
      constStrings[constInts[4]] = decryptWithDigestKey("", "");
      constStrings[constInts[5]] = xorDecode("", "");
      constStrings[constInts[6]] = decryptDes("", "");
      constStrings[constInts[7]] = xorDecode("", "");
      constStrings[constInts[8]] = xorDecode("", "");
   }

   // Base64-decodes the data and XORs it with the repeating key
   private static String xorDecode(String data, String key) {
      // The decoded bytes are read back as UTF-8 text first, so the XOR works on chars rather than
      // raw bytes.
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constInts[0];
      char[] dataChars = data.toCharArray();
      int length = dataChars.length;

      // keyIndex advances in the loop header and i in the body, so both move once per char;
      // keyIndex modulo the key length repeats the key, e.g. with a 3-char key, keyIndex 4 uses
      // key char 1.
      for(int i = constInts[0]; lessThan(i, length); ++keyIndex) {
         char c = dataChars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++i;
      }

      return String.valueOf(result);
   }

   private static boolean notNull(Object object) {
      return object != null;
   }

   private static boolean zero(int number) {
      return number == 0;
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   /**
    * Fills the index table every other member reads; slots 1 to 4 hold 1 to 4, and slots 6 and 8
    * hold 6 and 8.
    */
   private static void initIntConstants() {
      constInts = new int[10];
      constInts[0] = (3 ^ 80 ^ (110 ^ 87) << 1) & ((20 ^ 41) << 1 ^ (253 ^ 166) ^ -1);
      constInts[1] = 1 << 0;
      constInts[2] = 1 << 1;
      constInts[3] = 3;
      constInts[4] = 1 << (1 << 1);
      constInts[5] = 91 + 64 - 22 + 62 ^ (108 ^ 15) << 1;
      constInts[6] = 3 << 1;
      constInts[7] = 119 ^ 112;
      constInts[8] = 1 << (1 + 2);
      constInts[9] = 80 ^ 89;
   }

   static {
      // Order matters: the integers index the strings and the pattern is compiled from the first
      // string, so each call needs the one before it.
      initIntConstants();
      initStringConstants();
      PATTERN_CONST = Pattern.compile(constStrings[constInts[0]]);
   }
}
