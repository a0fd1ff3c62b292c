/*
 * Holds the random-texture setup for one mob type and picks a texture for a given entity. The
 * setup is either a list of numbered rules parsed from a Properties set, with parseMinMaxHeight as
 * a fallback for height limits, or a plain array of texture locations. isValid checks whichever of
 * the two is present, and getTextureLocation tries the rules in order before falling back to
 * indexing the array by the entity's randomMobsId. Every string and many integers come from static
 * arrays that the static initializer fills once, in a fixed order, because each step reads arrays
 * built by the steps before it. Small static predicates wrap the comparisons and null checks that
 * the instance methods use.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class RandomMobsProperties
{
   /**
    * Short name that ConnectedParser.parseName derives from the path or name given to a
    * constructor.
    */
   public String name;
   /**
    * Directory part of the same path, from ConnectedParser.parseBasePath.
    */
   public String basePath;
   /**
    * Set only by the array constructor; the properties constructor stores null here, so an
    * instance built from properties selects textures only through rules.
    */
   public ResourceLocation[] resourceLocations;
   /**
    * Set only by the properties constructor; the array constructor stores null. parseRules can
    * also return null, and then neither source is present and isValid warns.
    */
   public RandomMobsRule[] rules;
   /**
    * Intermediate strings produced at class load. Some serve as algorithm names for the decrypt
    * helpers, and the lengths of others feed values and loop tests.
    */
   private static String[] encoded;
   /**
    * Integer table built before anything else; nearly every position into the other arrays, and
    * many numeric arguments, are read through it.
    */
   private static int[] indices;
   /**
    * Pieces of this class's source file name; they exist only while initEncoded runs and are
    * cleared at its end.
    */
   private static String[] fileNameParts;
   /**
    * Integers computed from indices and from the lengths of encoded entries. They are used as
    * positions into messages, as a cipher mode, as a key length and as a parse default.
    */
   private static int[] values;
   /**
    * Final strings used at run time: the parser name, the property-key prefixes and the warning
    * texts.
    */
   private static String[] messages;

   /**
    * Builds rules from a properties set. resourceLocations is cleared first so that the later
    * methods take only the rule path for this instance.
    */
   public RandomMobsProperties(Properties props, String path, ResourceLocation baseResLoc)
   {
      this.resourceLocations = null;
      // The parser name comes from messages, so this constructor depends on the static initializer
      // having finished.
      ConnectedParser cp = new ConnectedParser(messages[values[indices[1]]]);
      this.name = cp.parseName(path);
      this.basePath = cp.parseBasePath(path);
      // Runs last because parseRules needs the parser built above; the result may be null.
      this.rules = this.parseRules(props, baseResLoc, cp);
   }

   /**
    * Builds a plain texture list with no rules; resLocs is stored as given, and getTextureLocation
    * later cycles through it by entity id.
    */
   public RandomMobsProperties(String name, ResourceLocation[] resLocs)
   {
      this.rules = null;
      ConnectedParser cp = new ConnectedParser(messages[values[indices[0]]]);
      this.name = cp.parseName(name);
      this.basePath = cp.parseBasePath(name);
      this.resourceLocations = resLocs;
   }

   /**
    * Probes one rule number per property entry: the loop runs props.size() times, and each pass
    * adds values[indices[1]] to the counter to form the rule number. The number of probes
    * therefore follows the count of properties, not the highest rule number present.
    */
   private RandomMobsRule[] parseRules(Properties props, ResourceLocation baseResLoc, ConnectedParser cp) {
      List ruleList = new ArrayList();
      int maxNum = props.size();
      int i = values[indices[0]];
      encoded[indices[110]].length();
      "".length();
      if (equalsZero(encoded[indices[40]].length())) {
         return null;
      }
      for (; !nonZeroRaw(greaterOrEqual(i, maxNum) ? 1 : 0); i++) {
         int num = i + values[indices[1]];
         // The key is a fixed prefix from messages followed by the rule number; getProperty
         // returns null for a missing key, and that number then adds no rule.
         String skinsStr = props.getProperty(String.valueOf(new StringBuilder(messages[values[indices[2]]]).append(num)));

         if (nonZeroRaw(notNull(skinsStr) ? 1 : 0)) {
            int[] skins = cp.parseIntList(skinsStr);
            // Weights, biomes and height use the same rule number under their own prefixes, so all
            // settings of one rule share its suffix.
            int[] weights = cp.parseIntList(props.getProperty(String.valueOf(new StringBuilder(messages[values[indices[3]]]).append(num))));
            Biome[] biomes = cp.parseBiomes(props.getProperty(String.valueOf(new StringBuilder(messages[values[indices[5]]]).append(num))));
            RangeListInt heightRange = cp.parseRangeListInt(props.getProperty(String.valueOf(new StringBuilder(messages[values[indices[6]]]).append(num))));

            // When the parser yields no height list, the separate minimum and maximum keys for
            // this number are tried instead; a null result there leaves heightRange null.
            if (nonZeroRaw(isNull(heightRange) ? 1 : 0)) {
               heightRange = parseMinMaxHeight(props, num);
            }

            // Each rule keeps baseResLoc as the location it derives its textures from, and rules
            // are added in ascending rule-number order.
            RandomMobsRule rule = new RandomMobsRule(baseResLoc, skins, weights, biomes, heightRange);
            ruleList.add(rule);
            encoded[indices[111]].length();
         }
      }

      // When no number has a skins key, the result is an empty array rather than null, so isValid
      // loops over zero rules and passes that check.
      return (RandomMobsRule[]) ruleList.toArray(new RandomMobsRule[ruleList.size()]);
   }

   /**
    * Reads a minimum and a maximum height from two keys made of a message prefix plus index.
    * Returns null when both keys are missing, when either value is negative, or when the maximum
    * is below the minimum; each rejection except the first logs a warning.
    */
   private RangeListInt parseMinMaxHeight(Properties props, int index) {
      String minStr = props.getProperty(String.valueOf(new StringBuilder(messages[values[indices[13]]]).append(index)));
      String maxStr = props.getProperty(String.valueOf(new StringBuilder(messages[values[indices[14]]]).append(index)));

      if (nonZeroRaw(isNull(minStr) ? 1 : 0) && nonZeroRaw(isNull(maxStr) ? 1 : 0)) {
         return null;
      }

      // Lower bound kept when only the maximum key is present.
      int minTh = values[indices[0]];

      if (nonZeroRaw(notNull(minStr) ? 1 : 0)) {
         // The default passed to Config.parseInt is minus the length of an encoded string, so it
         // is never positive. When that length is nonzero, an unparseable value lands in the
         // negative check below and is reported.
         minTh = Config.parseInt(minStr, values[indices[15]]);

         if (nonZeroRaw(negative(minTh) ? 1 : 0)) {
            Config.warn(String.valueOf(new StringBuilder(messages[values[indices[4]]]).append(minStr)));
            return null;
         }
      }

      // Upper bound kept when only the minimum key is present.
      int maxTh = values[indices[48]];

      if (nonZeroRaw(notNull(maxStr) ? 1 : 0)) {
         maxTh = Config.parseInt(maxStr, values[indices[15]]);

         if (nonZeroRaw(negative(maxTh) ? 1 : 0)) {
            Config.warn(String.valueOf(new StringBuilder(messages[values[indices[52]]]).append(maxStr)));
            return null;
         }
      }

      // The comparison is strict, so equal bounds pass: a minimum of 64 and a maximum of 64 give a
      // one-value range. A minimum of 80 and a maximum of 40 log both raw strings and return null.
      if (nonZeroRaw(lessThanRaw(maxTh, minTh) ? 1 : 0)) {
         Config.warn(String.valueOf(new StringBuilder(messages[values[indices[20]]]).append(minStr).append(messages[values[indices[61]]]).append(maxStr)));
         return null;
      }

      // The result holds exactly one range.
      RangeListInt heightRangeList = new RangeListInt();
      heightRangeList.addRange(new RangeInt(minTh, maxTh));
      return heightRangeList;
   }

   /**
    * Fails with a warning naming the path when neither rules nor resource locations are present.
    * Otherwise it asks each rule in turn, stopping at the first one that reports invalid, and then
    * checks that each resource location exists. Every failure returns the flag derived from
    * values[indices[0]]; passing all checks returns the one derived from values[indices[1]].
    */
   public boolean isValid(String path) {
      if (nonZeroRaw(isNull(this.resourceLocations) ? 1 : 0) && nonZeroRaw(isNull(this.rules) ? 1 : 0)) {
         Config.warn(String.valueOf(new StringBuilder(messages[values[indices[62]]]).append(path)));
         return values[indices[0]] != 0;
      }

      if (nonZeroRaw(notNull(this.rules) ? 1 : 0)) {
         int i = values[indices[0]];
         encoded[indices[48]].length();
         "".length();
         if (lessThanOrEqual((indices[6] ^ indices[78] ^ (indices[7] ^ indices[79])) & (indices[80] + indices[11]
               - indices[81] + indices[82]
               ^ indices[64] + indices[83] - indices[38] + indices[84]
               ^ -encoded[indices[52]].length()),
               -encoded[indices[20]].length())) {
            return ((indices[82] + indices[85] - indices[86] + indices[87]
                  ^ indices[2] + indices[88] - indices[89] + indices[90])
                  & (indices[61] ^ indices[91]
                  ^ (indices[8] ^ indices[92])
                  ^ -encoded[indices[61]].length()) & 1) != 0;
         }
         for (; !nonZeroRaw(greaterOrEqual(i, this.rules.length) ? 1 : 0); i++) {
            RandomMobsRule rule = this.rules[i];

            // Validation stops at the first invalid rule, so later rules are not checked.
            if (nonZeroRaw(zero(rule.isValid(path) ? 1 : 0) ? 1 : 0)) {
               return values[indices[0]] != 0;
            }
         }
      }

      if (nonZeroRaw(notNull(this.resourceLocations) ? 1 : 0)) {
         int j = values[indices[0]];
         encoded[indices[62]].length();
         "".length();
         if (notEqualRaw(encoded[indices[32]].length(), encoded[indices[76]].length())) {
            return ((indices[6] ^ indices[93])
                  & (indices[32] ^ indices[41] ^ indices[12]) & 1) != 0;
         }
         for (; !nonZeroRaw(greaterOrEqual(j, this.resourceLocations.length) ? 1 : 0); j++) {
            ResourceLocation loc = this.resourceLocations[j];

            // Config.hasResource is asked for each location in array order; the first one missing
            // is named in the warning by its resource path.
            if (nonZeroRaw(zero(Config.hasResource(loc) ? 1 : 0) ? 1 : 0)) {
               Config.warn(String.valueOf(new StringBuilder(messages[values[indices[32]]]).append(loc.getResourcePath())));
               return values[indices[0]] != 0;
            }
         }
      }

      // Reached when every check that applied has passed.
      return values[indices[1]] != 0;
   }

   /**
    * Rules take precedence and are tried in rule-number order; the first rule whose matches
    * accepts the entity decides the texture.
    */
   public ResourceLocation getTextureLocation(ResourceLocation loc, EntityLiving entity) {
      if (nonZeroRaw(notNull(this.rules) ? 1 : 0)) {
         int i = values[indices[0]];
         encoded[indices[7]].length();
         "".length();
         if (greaterThan((indices[4] ^ indices[74])
               & (indices[94] ^ indices[95] ^ indices[12]),
               indices[64] ^ indices[66])) {
            return null;
         }
         for (; !nonZeroRaw(greaterOrEqual(i, this.rules.length) ? 1 : 0); i++) {
            RandomMobsRule rule = this.rules[i];

            if (nonZeroRaw(nonZero(rule.matches(entity) ? 1 : 0) ? 1 : 0)) {
               // The entity's randomMobsId is handed on, so the matching rule chooses among its
               // skins by the same per-entity number.
               return rule.getTextureLocation(loc, entity.randomMobsId);
            }
         }
      }

      if (nonZeroRaw(notNull(this.resourceLocations) ? 1 : 0)) {
         int j = entity.randomMobsId;
         // The same id always maps to the same array slot: with three locations, an id of 7 gives
         // 7 % 3 = 1, the second entry.
         int k = j % this.resourceLocations.length;
         return this.resourceLocations[k];
      }

      // Reached when no rule matched and there is no location array, as happens for a
      // properties-built instance whose rules all reject the entity; the caller's location comes
      // back unchanged.
      return loc;
   }

   /**
    * Returns true when the argument is 0. It picks indices[1] or indices[0] and returns the low
    * bit of the choice; indices[1] is the length of a one-space string, which is 1, so the true
    * branch yields true.
    */
   private static boolean zero(int paramInt) {
      int m;

      if (equalsZero(paramInt)) {
         m = indices[1];
         "".length();
         if (" ".length() << " ".length() != " ".length() << " ".length()) {
            return ((0x4e ^ 0x45) << "   ".length() & ~((0x10 ^ 0x1b) << "   ".length()) & 1) != 0;
         }
      } else {
         m = indices[0];
      }

      return (m & 1) == 1;
   }

   private static boolean equalsZero(int paramInt) {
      return paramInt == 0;
   }

   /**
    * Same pattern as zero but with the test reversed: a nonzero argument selects indices[1].
    */
   private static boolean nonZero(int paramInt) {
      int m;

      if (nonZeroRaw(paramInt)) {
         m = indices[1];
         "".length();
         if (" ".length() << " ".length() == -" ".length()) {
            return ((0x36 ^ 0x21) << (" ".length() << " ".length())
                  & ~((0xd6 ^ 0xc1) << (" ".length() << " ".length())) & 1) != 0;
         }
      } else {
         m = indices[0];
      }

      return (m & 1) == 1;
   }

   private static boolean nonZeroRaw(int paramInt) {
      return paramInt != 0;
   }

   /**
    * Null test written in the same choose-then-take-low-bit form; a non-null argument selects
    * indices[1].
    */
   private static boolean notNull(Object paramObject1) {
      int m;

      if (notNullRaw(paramObject1)) {
         m = indices[1];
         "".length();
         if (((0xf0 ^ 0xbd) & ~(0x1a ^ 0x57)) > " ".length() << (" ".length() << " ".length())) {
            return ((0x1e ^ 0x5d) & ~(0x2e ^ 0x6d) & 1) != 0;
         }
      } else {
         m = indices[0];
      }

      return (m & 1) == 1;
   }

   private static boolean notNullRaw(Object paramObject1) {
      return paramObject1 != null;
   }

   /**
    * Counterpart of notNull; a null argument selects indices[1].
    */
   private static boolean isNull(Object paramObject1) {
      int m;

      if (isNullRaw(paramObject1)) {
         m = indices[1];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
            return ((5 ^ 0x3a) & ~(0xf8 ^ 0xc7) & 1) != 0;
         }
      } else {
         m = indices[0];
      }

      return (m & 1) == 1;
   }

   private static boolean isNullRaw(Object paramObject1) {
      return paramObject1 == null;
   }

   private static boolean lessThanOrEqual(int paramInt1, int paramInt2) {
      return paramInt1 <= paramInt2;
   }

   /**
    * Strict less-than through the same selection pattern. decodeIndexedXor uses it for its loop
    * test, and parseMinMaxHeight calls lessThanRaw directly.
    */
   private static boolean lessThan(int paramInt1, int paramInt2) {
      int m;

      if (lessThanRaw(paramInt1, paramInt2)) {
         m = indices[1];
         "".length();
         if (-" ".length() > " ".length() << (" ".length() << " ".length())) {
            return ((3 + 87 - -49 + 20 ^ (0xb0 ^ 0x95) << (" ".length() << " ".length())) << " ".length()
                  & (((0xd3 ^ 0x88) << " ".length() ^ 108 + 74 - 32 + 39) << " ".length() ^ -" ".length()) & 1)
                  != 0;
         }
      } else {
         m = indices[0];
      }

      return (m & 1) == 1;
   }

   private static boolean lessThanRaw(int paramInt1, int paramInt2) {
      return paramInt1 < paramInt2;
   }

   /**
    * Used as the exit test of every counting loop in this class, so each loop stops once its
    * counter reaches the bound.
    */
   private static boolean greaterOrEqual(int paramInt1, int paramInt2) {
      int m;

      if (greaterOrEqualRaw(paramInt1, paramInt2)) {
         m = indices[1];
         "".length();
         if (-"  ".length() >= 0) {
            return (((0xa1 ^ 0xaa) << " ".length() ^ (0x84 ^ 0xbd))
                  & (0x62 ^ 0x17 ^ (0x24 ^ 9) << " ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         m = indices[0];
      }

      return (m & 1) == 1;
   }

   private static boolean greaterOrEqualRaw(int paramInt1, int paramInt2) {
      return paramInt1 >= paramInt2;
   }

   private static boolean greaterThan(int paramInt1, int paramInt2) {
      return paramInt1 > paramInt2;
   }

   private static boolean notEqualRaw(int paramInt1, int paramInt2) {
      return paramInt1 != paramInt2;
   }

   /**
    * parseMinMaxHeight uses this to reject height bounds below zero.
    */
   private static boolean negative(int paramInt1) {
      int m;

      if (negativeRaw(paramInt1)) {
         m = indices[1];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
            return ((0x6b ^ 0x62 ^ (0x49 ^ 0x68) << " ".length())
                  & ((0x6a ^ 0x59) << " ".length() ^ (0x76 ^ 0x5b) ^ -" ".length()) & 1) != 0;
         }
      } else {
         m = indices[0];
      }

      return (m & 1) == 1;
   }

   private static boolean negativeRaw(int paramInt1) {
      return paramInt1 < 0;
   }

   /**
    * Fills a table of 116 integers from constant expressions. It must run before every other
    * initializer, because they all address their arrays through these entries.
    */
   private static void initIndices() {
      indices = new int[116];
      indices[0] = (" ".length() << "   ".length() ^ (0xa5 ^ 0xba))
            & (99 + 62 - 136 + 110 ^ (8 ^ 1) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
      // One-character string length, so this entry is 1; many tests in the class read it as the
      // true value.
      indices[1] = " ".length();
      // One shifted left by one, which is 2; Cipher.DECRYPT_MODE has this value, and
      // decryptWithEmptyDigest and decryptDes pass it to Cipher.init.
      indices[2] = " ".length() << " ".length();
      indices[3] = "   ".length();
      indices[4] = 0x2f ^ 0x26;
      indices[5] = " ".length() << (" ".length() << " ".length());
      indices[6] = 0x52 ^ 0x57;
      indices[7] = 0x27 ^ 0x1a ^ (0xcb ^ 0xc0) << (" ".length() << " ".length());
      indices[8] = (9 ^ 0x28) << " ".length() ^ (4 ^ 0x61);
      indices[9] = (0x15 ^ 8) << (" ".length() << " ".length());
      indices[10] = ((0x71 ^ 0x74) << "   ".length() ^ (0xa2 ^ 0xb3)) << " ".length();
      indices[11] = 0x9b ^ 0xba;
      indices[12] = -" ".length();
      indices[13] = "   ".length() << " ".length();
      indices[14] = 0x8c ^ 0x8b;
      // One shifted left by three, which is 8; decryptDes cuts its key to this many bytes, the key
      // size DES expects.
      indices[15] = " ".length() << "   ".length();
      indices[16] = (0x37 ^ 0x30) << (" ".length() << " ".length()) ^ (0x8d ^ 0xa0);
      indices[17] = (0x12 ^ 0x7b ^ (0x35 ^ 0x1c) << " ".length()) << " ".length();
      indices[18] = ((0x46 ^ 0x5d) << " ".length()) + (31 + 114 - 141 + 127) - (0x77 ^ 0x1e) + (0x1e ^ 0x5f);
      indices[19] = (0x7f ^ 0x54) + ((0x7b ^ 0x6a) << "   ".length()) - (0x75 ^ 0x12) + (0xdf ^ 0x92);
      indices[20] = "   ".length() << (" ".length() << " ".length());
      indices[21] = (0xc9 ^ 0xa2) + ((0xb0 ^ 0x81) << " ".length())
            - ((0x5e ^ 0x7d) << (" ".length() << " ".length())) + ((0x7e ^ 0x69) << (" ".length() << " ".length()));
      indices[22] = 0x13 ^ 0x3c ^ (0x84 ^ 0x83) << (" ".length() << (" ".length() << " ".length()));
      indices[23] = 0xe2 ^ 0x83;
      indices[24] = ((0x74 ^ 0xd) << " ".length() ^ 31 + 50 - -8 + 50) << " ".length();
      indices[25] = (0x49 ^ 0x40) << (" ".length() << (" ".length() << " ".length()));
      indices[26] = (0x9d ^ 0x9a) << (0xa6 ^ 0xa3);
      indices[27] = ((0x8f ^ 0x8a) << " ".length()) + ((0x68 ^ 0x67) << " ".length()) - -(0x94 ^ 0xad)
            + ((0x7f ^ 0x6c) << " ".length());
      indices[28] = 0x45 ^ 0x1e ^ (0x90 ^ 0x95) << "   ".length();
      indices[29] = 115 + 10 - 26 + 48 + (57 + 58 - 57 + 87) - (147 + 88 - 10 + 0)
            + ((0x8d ^ 0xa2) << " ".length());
      indices[30] = (0x9b ^ 0xb4) << (" ".length() << " ".length());
      indices[31] = 0x41 ^ 0x1a;
      indices[32] = 0x33 ^ 0x3c;
      indices[33] = (0x85 ^ 0x82) << " ".length() ^ (0x41 ^ 0x76);
      indices[34] = -(0xf ^ 0x4d);
      indices[35] = 0x6f ^ 0x44;
      indices[36] = ((0x35 ^ 6) << " ".length() ^ (0x6b ^ 0x5c)) << " ".length();
      indices[37] = 0x5d ^ 0x72 ^ (0x90 ^ 0xbf) << " ".length();
      indices[38] = (0x85 ^ 0x94) + ((0x94 ^ 0x9f) << " ".length()) - (0xb8 ^ 0x9d)
            + (184 + 230 - 329 + 172);
      indices[39] = 112 + 130 - 147 + 72;
      indices[40] = (0x9a ^ 0x81) & ~(0x7a ^ 0x61) ^ (0x30 ^ 0x1f);
      indices[41] = 0x36 ^ 0x29;
      indices[42] = (0xa6 ^ 0xb9 ^ (0x3b ^ 0x36) << " ".length()) << "   ".length();
      indices[43] = (0xce ^ 0x8f) << " ".length();
      indices[44] = 0xc7 ^ 0x92;
      indices[45] = (0x64 ^ 0x7f) << " ".length();
      indices[46] = 0xb ^ 0x28;
      indices[47] = ((0xa2 ^ 0xad) << "   ".length() ^ (0x43 ^ 0x3e)) << (" ".length() << " ".length());
      indices[48] = ((0x1d ^ 0x58) << " ".length() ^ 92 + 13 - 42 + 80) << " ".length();
      indices[49] = (0x88 ^ 0xa3) << " ".length();
      indices[50] = -(3762 + 5881 - 7038 + 4826 + (6280 + 1951 - 2996 + 3382) - (1759 + 616 - 2284 + 1962)
            + (154 + 308 - 426 + 277 << (" ".length() << (" ".length() << " ".length()))));
      indices[51] = (211 + 2959 - 1333 + 1520 << " ".length())
            + (253 + 139 - 199 + 102 << (" ".length() << (" ".length() << " ".length())))
            - (114 + 375 - -1092 + 3236) + (464 + 383 - 784 + 690 << (" ".length() << " ".length())) << " ".length();
      indices[52] = 0x60 ^ 0x6b;
      indices[53] = (56 + 78 - 121 + 150 ^ (0x11 ^ 0x3c) << (" ".length() << " ".length()))
            << (" ".length() << " ".length());
      indices[54] = 0xd7 ^ 0x80;
      indices[55] = (0xcf ^ 0xc4) << " ".length();
      indices[56] = (0xc7 ^ 0xc0) << " ".length() ^ (0x70 ^ 0x67);
      indices[57] = (0x50 ^ 0x7b) << " ".length() ^ (0x19 ^ 0x2a);
      indices[58] = ("   ".length() << (0x84 ^ 0x81)) + (0xd4 ^ 0xaf)
            - ((0xe6 ^ 0xc3) << (" ".length() << " ".length())) + ((0xd7 ^ 0xc0) << (" ".length() << " ".length()));
      indices[59] = ((0x7d ^ 0x62) << "   ".length() ^ 121 + 63 - 91 + 56) << " ".length();
      indices[60] = ((0xa ^ 0x17) << " ".length()) + (0x94 ^ 0x93)
            - (" ".length() << ("   ".length() << " ".length())) + ((0x1b ^ 0xa) << "   ".length());
      indices[61] = 0x92 ^ 0x9f;
      indices[62] = (0x9b ^ 0x9c) << " ".length();
      indices[63] = 0xb8 ^ 0x97 ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
      indices[64] = (0x37 ^ 0x78) << " ".length();
      indices[65] = (0x71 ^ 0xa ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
            << " ".length();
      indices[66] = (0x4e ^ 3) << " ".length();
      indices[67] = 0x73 ^ 0x6e ^ (0xb2 ^ 0xab) << (" ".length() << " ".length());
      indices[68] = ((0x14 ^ 0x1b) << "   ".length() ^ (0xec ^ 0x8b)) << "   ".length();
      indices[69] = 87 + 67 - 121 + 114;
      indices[70] = (0x48 ^ 3 ^ (0xf8 ^ 0xc5) << " ".length()) << " ".length();
      indices[71] = ((0x22 ^ 0x17) << " ".length() ^ (0x2d ^ 0x6a)) << (" ".length() << " ".length());
      indices[72] = (66 + 44 - 6 + 41 ^ (0x4b ^ 0x18) << " ".length()) << " ".length();
      indices[73] = 117 + 75 - 78 + 17;
      indices[74] = 0x37 ^ 0x6a;
      indices[75] = 5 + 154 - 120 + 132;
      indices[76] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      indices[77] = 38 + 84 - 17 + 76 ^ (0x76 ^ 0x51) << (" ".length() << " ".length());
      indices[78] = 0x75 ^ 0x32;
      indices[79] = (0x34 ^ 0x23 ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
            << (" ".length() << " ".length());
      indices[80] = (0xae ^ 0xa3) << " ".length();
      indices[81] = (0x9a ^ 0x87) << " ".length();
      indices[82] = (32 + 120 - 40 + 113 ^ (0xa3 ^ 0xc2) << " ".length()) << (" ".length() << " ".length());
      indices[83] = (0x5f ^ 0x78) << (" ".length() << " ".length());
      indices[84] = 39 + 130 - 46 + 16;
      indices[85] = (0xb2 ^ 0x9b) << " ".length();
      indices[86] = (0x1c ^ 0x5b) << " ".length();
      indices[87] = (0x48 ^ 0x65) << " ".length() ^ (0xbf ^ 0xac);
      indices[88] = 0xba ^ 0x81;
      indices[89] = (0x93 ^ 0xbc ^ (0xb1 ^ 0xa2) << " ".length()) << " ".length();
      indices[90] = (0x42 ^ 1) << " ".length();
      indices[91] = ((0xbe ^ 0xab) << "   ".length() ^ 19 + 164 - 85 + 67) << "   ".length();
      indices[92] = (0x63 ^ 0x56) << " ".length();
      indices[93] = 0x9a ^ 0x8f;
      indices[94] = (0xee ^ 0x8f) << " ".length();
      indices[95] = ((0x83 ^ 0x8c) << (" ".length() << (" ".length() << " ".length()))
            ^ 160 + 177 - 241 + 91) << " ".length();
      indices[96] = 0xb5 ^ 0xa6;
      indices[97] = 0x9c ^ 0xb7 ^ (0x13 ^ 0x1c) << (" ".length() << " ".length());
      indices[98] = "   ".length() << "   ".length();
      indices[99] = 0xbc ^ 0xa7;
      indices[100] = 0xa9 ^ 0xb4;
      indices[101] = ((0x46 ^ 0x43) << "   ".length() ^ (0x31 ^ 0x16)) << " ".length();
      indices[102] = " ".length()
            << ((0x8f ^ 0xaa) << " ".length() & ~((0x3b ^ 0x1e) << " ".length()) ^ (0x9c ^ 0x99));
      indices[103] = (0x4b ^ 0x5a) << " ".length();
      indices[104] = (0x5b ^ 0x52) << (" ".length() << " ".length());
      indices[105] = 0xdd ^ 0xb8 ^ " ".length() << ("   ".length() << " ".length());
      indices[106] = ((0x3b ^ 0x30) << " ".length() ^ (0x5a ^ 0x5f)) << " ".length();
      indices[107] = (0x4c ^ 0x49 ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
            << " ".length();
      indices[108] = (0xc9 ^ 0xc2) << (" ".length() << " ".length());
      indices[109] = (0x78 ^ 0x3d) << " ".length() ^ 137 + 35 - 43 + 38;
      indices[110] = (0x1d ^ 0xa) << " ".length();
      indices[111] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      indices[112] = (0x91 ^ 0x88) << " ".length();
      indices[113] = 0x72 ^ 0x41;
      indices[114] = (0x7a ^ 0xb ^ (0x5a ^ 0x45) << (" ".length() << " ".length()))
            << (" ".length() << " ".length());
      indices[115] = 0x2f ^ 0x1a;
   }

   // The key material is taken from this class's own source file name.
   private static void initFileNameParts() {
      // StackTraceElement.getFileName returns null when the class carries no source-file
      // attribute; the substring call would then throw and class initialization would fail.
      String fileName = new Exception().getStackTrace()[indices[0]].getFileName();
      fileNameParts = fileName.substring(fileName.indexOf("") + indices[1],
            fileName.lastIndexOf("")).split("");
   }

   /**
    * Decodes pairs of file-name pieces, one as data and one as key, into encoded through the three
    * decoders. The entries filled here include the algorithm names that decryptWithFullDigest and
    * decryptWithDigest read later.
    */
   private static void initEncoded() {
      // The array is sized by indices[115], which must exceed every position written below, or the
      // assignment throws during class loading.
      encoded = new String[indices[115]];
      encoded[indices[0]] = decryptWithEmptyDigest(fileNameParts[indices[0]], fileNameParts[indices[1]]);
      encoded[indices[1]] = xorDecode(fileNameParts[indices[2]], fileNameParts[indices[3]]);
      encoded[indices[2]] = decryptDes(fileNameParts[indices[5]], fileNameParts[indices[6]]);
      encoded[indices[3]] = decryptWithEmptyDigest(fileNameParts[indices[13]], fileNameParts[indices[14]]);
      encoded[indices[5]] = xorDecode(fileNameParts[indices[15]], fileNameParts[indices[4]]);
      encoded[indices[6]] = decryptWithEmptyDigest(fileNameParts[indices[48]], fileNameParts[indices[52]]);
      encoded[indices[13]] = xorDecode(fileNameParts[indices[20]], fileNameParts[indices[61]]);
      encoded[indices[14]] = xorDecode(fileNameParts[indices[62]], fileNameParts[indices[32]]);
      encoded[indices[15]] = decryptWithEmptyDigest(fileNameParts[indices[76]], fileNameParts[indices[7]]);
      encoded[indices[4]] = xorDecode(fileNameParts[indices[89]], fileNameParts[indices[96]]);
      encoded[indices[48]] = decryptDes(fileNameParts[indices[47]], fileNameParts[indices[93]]);
      encoded[indices[52]] = xorDecode(fileNameParts[indices[55]], fileNameParts[indices[97]]);
      encoded[indices[20]] = decryptWithEmptyDigest(fileNameParts[indices[98]], fileNameParts[indices[56]]);
      encoded[indices[61]] = decryptWithEmptyDigest(fileNameParts[indices[80]], fileNameParts[indices[99]]);
      encoded[indices[62]] = decryptWithEmptyDigest(fileNameParts[indices[79]], fileNameParts[indices[100]]);
      encoded[indices[32]] = decryptWithEmptyDigest(fileNameParts[indices[101]], fileNameParts[indices[41]]);
      encoded[indices[76]] = decryptWithEmptyDigest(fileNameParts[indices[102]], fileNameParts[indices[11]]);
      encoded[indices[7]] = xorDecode(fileNameParts[indices[103]], fileNameParts[indices[46]]);
      encoded[indices[89]] = decryptWithEmptyDigest(fileNameParts[indices[104]], fileNameParts[indices[105]]);
      encoded[indices[96]] = decryptWithEmptyDigest(fileNameParts[indices[106]], fileNameParts[indices[8]]);
      encoded[indices[47]] = decryptDes(fileNameParts[indices[42]], fileNameParts[indices[77]]);
      encoded[indices[93]] = xorDecode(fileNameParts[indices[107]], fileNameParts[indices[35]]);
      encoded[indices[55]] = decryptDes(fileNameParts[indices[108]], fileNameParts[indices[109]]);
      encoded[indices[97]] = xorDecode(fileNameParts[indices[110]], fileNameParts[indices[40]]);
      encoded[indices[98]] = decryptWithEmptyDigest("", "");
      encoded[indices[56]] = xorDecode("", "");
      encoded[indices[80]] = xorDecode("", "");
      encoded[indices[99]] = xorDecode("", "");
      encoded[indices[79]] = decryptWithEmptyDigest("", "");
      encoded[indices[100]] = xorDecode("", "");
      encoded[indices[101]] = xorDecode("", "");
      encoded[indices[41]] = decryptWithEmptyDigest("", "");
      encoded[indices[102]] = xorDecode("", "");
      encoded[indices[11]] = decryptWithEmptyDigest("", "");
      encoded[indices[103]] = decryptDes("", "");
      encoded[indices[46]] = xorDecode("", "");
      encoded[indices[104]] = decryptDes("", "");
      encoded[indices[105]] = xorDecode("", "");
      encoded[indices[106]] = decryptDes("", "");
      encoded[indices[8]] = xorDecode("", "");
      encoded[indices[42]] = decryptDes("", "");
      encoded[indices[77]] = decryptWithEmptyDigest("", "");
      encoded[indices[107]] = decryptDes("", "");
      encoded[indices[35]] = decryptDes("", "");
      encoded[indices[108]] = decryptDes("", "");
      encoded[indices[109]] = xorDecode("", "");
      encoded[indices[110]] = xorDecode("", "");
      encoded[indices[40]] = decryptDes("", "");
      encoded[indices[111]] = xorDecode("", "");
      encoded[indices[16]] = decryptDes("", "");
      encoded[indices[112]] = decryptDes("", "");
      encoded[indices[113]] = xorDecode("", "");
      encoded[indices[114]] = decryptWithEmptyDigest("", "");
      // The pieces are released once decoded; any later read of fileNameParts would throw a
      // NullPointerException, so initFileNameParts and initEncoded must stay adjacent and in this
      // order.
      fileNameParts = null;
   }

   /**
    * Must run after initEncoded, because several entries are lengths of encoded strings and
    * messages is later sized and addressed by these values.
    */
   private static void initValues() {
      values = new int[indices[7]];
      values[indices[0]] = (indices[8] ^ indices[9])
            & (indices[10] ^ indices[11] ^ indices[12]);
      // This entry is the rule-number offset added in parseRules and the value isValid returns
      // when every check passes.
      values[indices[1]] = encoded[indices[13]].length();
      values[indices[2]] = encoded[indices[14]].length();
      values[indices[3]] = encoded[indices[15]].length();
      values[indices[5]] = indices[16] + indices[17] - indices[18]
            + indices[19]
            ^ indices[20] + indices[21] - indices[22] + indices[23];
      values[indices[6]] = indices[24] ^ indices[25]
            ^ (indices[26] ^ indices[27]);
      values[indices[13]] = indices[28] + indices[29] - indices[30]
            + indices[31]
            ^ indices[32] + indices[33] - indices[34] + indices[35];
      values[indices[14]] = indices[36] + indices[37] - indices[38]
            + indices[39]
            ^ indices[22] + indices[23] - indices[40] + indices[41];
      // Negated string length, used as the Config.parseInt default in parseMinMaxHeight and hence
      // never positive.
      values[indices[15]] = -encoded[indices[4]].length();
      values[indices[4]] = indices[42] + indices[43] - indices[44]
            + indices[45]
            ^ indices[46] + indices[47] - indices[48] + indices[49];
      values[indices[48]] = indices[50] & indices[51];
      values[indices[52]] = indices[44] ^ indices[53];
      values[indices[20]] = indices[54] + indices[55] - indices[56]
            + indices[57]
            ^ indices[58] + indices[23] - indices[59] + indices[60];
      values[indices[61]] = indices[14] ^ indices[20];
      values[indices[62]] = indices[63] + indices[64] - indices[65]
            + indices[66]
            ^ indices[19] + indices[67] - indices[68] + indices[69];
      values[indices[32]] = indices[70] + indices[64] - indices[71]
            + indices[72]
            ^ indices[73] + indices[74] - indices[75] + indices[43];
      values[indices[76]] = indices[8] ^ indices[77];
   }

   /**
    * Last step of class loading: each message is decrypted from two encoded entries, using
    * algorithm names from encoded and the key length and cipher mode from values, so it needs all
    * three earlier tables.
    */
   private static void initMessages() {
      messages = new String[values[indices[76]]];
      // If a decrypt throws, its helper prints the trace and stores null here.
      // StringBuilder.append then writes the text null into any key or warning built from that
      // entry.
      messages[values[indices[0]]] = decryptWithDigest(encoded[indices[89]], encoded[indices[96]]);
      messages[values[indices[1]]] = decodeIndexedXor(encoded[indices[47]], encoded[indices[93]]);
      messages[values[indices[2]]] = decodeIndexedXor(encoded[indices[55]], encoded[indices[97]]);
      messages[values[indices[3]]] = decryptWithDigest(encoded[indices[98]], encoded[indices[56]]);
      messages[values[indices[5]]] = decryptWithFullDigest(encoded[indices[80]], encoded[indices[99]]);
      messages[values[indices[6]]] = decryptWithFullDigest(encoded[indices[79]], encoded[indices[100]]);
      messages[values[indices[13]]] = decryptWithFullDigest(encoded[indices[101]], encoded[indices[41]]);
      messages[values[indices[14]]] = decryptWithFullDigest(encoded[indices[102]], encoded[indices[11]]);
      messages[values[indices[4]]] = decodeIndexedXor(encoded[indices[103]], encoded[indices[46]]);
      messages[values[indices[52]]] = decryptWithFullDigest(encoded[indices[104]], encoded[indices[105]]);
      messages[values[indices[20]]] = decodeIndexedXor(encoded[indices[106]], encoded[indices[8]]);
      messages[values[indices[61]]] = decryptWithFullDigest(encoded[indices[42]], encoded[indices[77]]);
      messages[values[indices[62]]] = decodeIndexedXor(encoded[indices[107]], encoded[indices[35]]);
      messages[values[indices[32]]] = decodeIndexedXor(encoded[indices[108]], encoded[indices[109]]);
   }

   /**
    * The key is the whole digest of the UTF-8 key text, with the digest and cipher names taken
    * from encoded. The data is Base64-decoded, run through the cipher in mode values[indices[2]],
    * and read back as UTF-8.
    */
   private static String decryptWithFullDigest(String data, String key) {
      try {
         SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance(encoded[indices[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), encoded[indices[1]]);
         Cipher c = Cipher.getInstance(encoded[indices[2]]);
         c.init(values[indices[2]], k);
         return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }return null;
   }

   /**
    * Differs from decryptWithFullDigest only in key length: Arrays.copyOf cuts the digest to
    * values[indices[4]] bytes, or pads it with zero bytes when that value is larger than the
    * digest.
    */
   private static String decryptWithDigest(String data, String key) {
      try {
         SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encoded[indices[3]]).digest(key.getBytes(StandardCharsets.UTF_8)), values[indices[4]]), encoded[indices[5]]);
         Cipher c = Cipher.getInstance(encoded[indices[6]]);
         c.init(values[indices[2]], k);
         return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }return null;
   }

   private static String decryptWithEmptyDigest(String data, String key) {
      try
      {
         SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher c = Cipher.getInstance("");
         // indices[2] is 2, the value of Cipher.DECRYPT_MODE.
         c.init(indices[2], k);
         return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }return null;
   }

   private static String decryptDes(String data, String key) {
      try
      {
         // The digest is cut to 8 bytes because DES keys are 8 bytes long; SecretKeySpec takes
         // them as given.
         SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indices[15]), "DES");
         Cipher c = Cipher.getInstance("DES");
         c.init(indices[2], k);
         return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }return null;
   }

   // Base64-decodes x and XORs it with the repeating characters of y.
   private static String xorDecode(String x, String y) {
      // The Base64 bytes are read as UTF-8 before XOR, so the XOR works on chars and not on raw
      // bytes. Byte sequences that are not valid UTF-8 become replacement characters first.
      x = new String(Base64.getDecoder().decode(x.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder n = new StringBuilder();
      char[] yArr = y.toCharArray();
      int i = indices[0];
      char[] xArr = x.toCharArray();
      int xArrLen = xArr.length;
      int k = indices[0];
      while (lessThanRaw(k, xArrLen)) {
         char c = xArr[k];
         // i advances in step with k, so the key position wraps every y.length characters; with a
         // 3-character key, the fourth character reuses the key position used by the first.
         n.append((char)(c ^ yArr[i % yArr.length]));
         "".length();
         ++i;
         ++k;
         "".length();
         if (" ".length() << (" ".length() << " ".length()) < 0) {
            return null;
         }
      }

      return String.valueOf(n);
   }

   /**
    * Same cycling XOR as xorDecode, but the start positions come from values and the loop test
    * goes through lessThan. It can therefore only be called once initValues has run, which
    * initMessages satisfies.
    */
   private static String decodeIndexedXor(String x, String y) {
      x = new String(Base64.getDecoder().decode(x.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder n = new StringBuilder();
      char[] yArr = y.toCharArray();
      int i = values[indices[0]];
      char[] xArr = x.toCharArray();
      int xArrLen = xArr.length;
      int k = values[indices[0]];
      while (nonZeroRaw(lessThan(k, xArrLen) ? 1 : 0)) {
         char c = xArr[k];
         // Each decoded char is the data char XORed with the key char at i modulo the key length.
         n.append((char)(c ^ yArr[i % yArr.length]));
         encoded[indices[16]].length();
         ++i;
         ++k;
         encoded[indices[112]].length();
         "".length();
         if (greaterThan(-encoded[indices[113]].length(), -encoded[indices[114]].length())) {
            return null;
         }
      }

      return String.valueOf(n);
   }

   /**
    * Fixed build order, indices, then file-name pieces, encoded, values and messages, since each
    * step reads what the previous ones made. An exception that escapes, such as a Base64 error in
    * xorDecode, which has no catch, fails initialization of the whole class.
    */
   static
   {
      initIndices();
      initFileNameParts();
      initEncoded();
      initValues();
      initMessages();
   }
}
