/*
 * Holds one rule for picking an alternative texture for a living entity, and carries the static
 * tables its methods read constants and warning text from. The constructor stores the skin
 * numbers, the optional weights, the biomes and the height ranges. isValid then turns each skin
 * into a texture location that must exist, fits the weights to the number of textures and builds
 * their running sums. matches tests an entity's spawn biome and spawn height against the rule.
 * getTextureLocation maps a random value to one texture, either weighted or uniform, and needs
 * isValid to have run first. The static initializer fills the lookup tables in a fixed order
 * because each table is built from the ones before it.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class RandomMobsRule
{
    /**
     * Base texture, reused for low skin numbers and used to derive the indexed locations. Its path
     * is also appended to the warnings in isValid.
     */
    private ResourceLocation baseResLoc = null;
    /**
     * Stays null until isValid fills it with one location per skin. Calling getTextureLocation
     * before isValid therefore throws NullPointerException.
     */
    private ResourceLocation[] resourceLocations = null;
    /**
     * Skin numbers from the rule, one per texture. isValid sizes resourceLocations from this
     * array, so a null array fails there.
     */
    private int[] skins = null;
    /**
     * Optional. When it is null, getTextureLocation picks uniformly. isValid may replace it with a
     * trimmed or padded copy whose length matches resourceLocations.
     */
    private int[] weights = null;
    /**
     * Passed to Matches.biome together with the entity's spawn biome.
     */
    private Biome[] biomes = null;
    /**
     * Optional height ranges. They are checked only when both this list and the entity's spawn
     * position are non-null.
     */
    private RangeListInt heights = null;
    /**
     * Running totals of weights, where entry l holds the sum of weights up to and including l.
     * isValid builds them only when weights is non-null, and getTextureLocation searches them.
     */
    public int[] sumWeights = null;
    /**
     * Modulus that getTextureLocation applies to the random value. It starts as
     * intConstants[indexTable[1]] and isValid replaces it with the real weight total.
     */
    public int sumAllWeights = 0;

    /**
     * Filled first. Almost every other table entry and most constants in the class are read
     * through it, so nothing can run before initIndexTable.
     */
    private static int[] indexTable;
    /**
     * Built from indexTable entries and decodedStrings lengths. Its slots serve as the cipher
     * mode, a key length, the size of warningMessages and the return constants of isValid.
     */
    private static int[] intConstants;
    /**
     * Filled from pairs of fileNameParts by three decoders. Other initializers read both its
     * contents and the lengths of its entries.
     */
    private static String[] decodedStrings;
    /**
     * Pieces of the source file name taken from a stack trace. The array is released once
     * decodedStrings has been built.
     */
    private static String[] fileNameParts;
    /**
     * Warning prefixes used by isValid, which appends a resource path, a rule path or a number to
     * the chosen slot before passing the text to Config.warn.
     */
    private static String[] warningMessages;


    /**
     * The order of these calls is required. indexTable feeds everything else, decodedStrings needs
     * fileNameParts, intConstants reads decodedStrings lengths, and warningMessages needs
     * intConstants and the decoders that read decodedStrings. Any failure here surfaces as
     * ExceptionInInitializerError on first use of the class.
     */
    static
    {
        initIndexTable();
        loadFileNameParts();
        initDecodedStrings();
        initIntConstants();
        initWarningMessages();
    }

    /**
     * Fills each warning slot that isValid reads by decoding a pair of decodedStrings entries with
     * one of three decoders. A decoder that fails returns null. That null later reaches new
     * StringBuilder in isValid, which throws NullPointerException when that warning is raised.
     */
    private static void initWarningMessages()
    {
        warningMessages = new String[intConstants[indexTable[8]]];
        warningMessages[intConstants[indexTable[0]]] = decryptAesTruncatedKey(
                (decodedStrings[indexTable[69]]),
                (decodedStrings[indexTable[16]]));
        warningMessages[intConstants[indexTable[1]]] = decryptAesDigestKey(
                (decodedStrings[indexTable[86]]),
                (decodedStrings[indexTable[87]]));
        warningMessages[intConstants[indexTable[2]]] = decryptAesDigestKey(
                (decodedStrings[indexTable[88]]),
                (decodedStrings[indexTable[89]]));
        warningMessages[intConstants[indexTable[3]]] = decryptAesDigestKey(
                (decodedStrings[indexTable[90]]),
                (decodedStrings[indexTable[79]]));
        warningMessages[intConstants[indexTable[5]]] = decryptAesTruncatedKey(
                (decodedStrings[indexTable[91]]),
                (decodedStrings[indexTable[49]]));
        warningMessages[intConstants[indexTable[6]]] = decryptAesTruncatedKey(
                (decodedStrings[indexTable[92]]),
                (decodedStrings[indexTable[17]]));
        warningMessages[intConstants[indexTable[7]]] = decodeXorA(
                (decodedStrings[indexTable[93]]),
                (decodedStrings[indexTable[94]]));
    }

    // Base64-decodes the input and XORs it with the key
    private static String decodeXorA(String encoded, String key)
    {
        // The Base64 bytes are turned back into UTF-8 text before the XOR. Each XOR step therefore
        // works on one UTF-16 char rather than on one byte.
        byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
        byte[] decodedBytes = Base64.getDecoder().decode(encodedBytes);
        encoded = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        // The key repeats cyclically, so char i is combined with keyChars[keyIndex %
        // keyChars.length]. For example, with a three-char key the fourth and seventh chars use
        // the same key char as the first.
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[indexTable[0]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[indexTable[0]];

        // Runs as long as isLessThanBit(i, length) reports true. Unlike the decrypt helpers, this
        // method catches nothing, so malformed Base64 throws IllegalArgumentException to the
        // caller.
        while (isNonZero(isLessThanBit(i, length) ? 1 : 0))
        {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            decodedStrings[indexTable[29]].length();
            keyIndex++;
            i++;
            decodedStrings[indexTable[30]].length();
            "".length();
            if (isNotNull(null))
            {
                return null;
            }
        }

        return String.valueOf(result);
    }

    /**
     * Must run after initDecodedStrings because several slots are lengths of decoded strings, and
     * a null entry there throws NullPointerException. The table itself is sized by indexTable[27].
     */
    private static void initIntConstants()
    {
        intConstants = new int[indexTable[27]];
        intConstants[indexTable[1]] = decodedStrings[indexTable[95]].length();
        intConstants[indexTable[0]] = (indexTable[96] + indexTable[97] - indexTable[98] + indexTable[16]
                ^ indexTable[37] + indexTable[42] - indexTable[99] + indexTable[100])
                & (indexTable[101] + indexTable[59] - indexTable[102] + indexTable[26]
                ^ indexTable[56] + indexTable[79] - indexTable[103] + indexTable[104]
                ^ -decodedStrings[indexTable[66]].length());
        intConstants[indexTable[2]] = decodedStrings[indexTable[105]].length();
        intConstants[indexTable[3]] = decodedStrings[indexTable[97]].length();
        intConstants[indexTable[5]] = indexTable[28] ^ indexTable[32];
        intConstants[indexTable[6]] = indexTable[106] ^ indexTable[107] ^ (indexTable[108] ^ indexTable[109]);
        intConstants[indexTable[7]] = indexTable[2] ^ indexTable[5];
        intConstants[indexTable[8]] = indexTable[28] ^ indexTable[110] ^ (indexTable[66] ^ indexTable[74]);
        intConstants[indexTable[4]] = indexTable[34] ^ indexTable[111];
    }

    /**
     * Hashes the password with the digest named by decodedStrings[indexTable[3]] and cuts the
     * digest to intConstants[indexTable[4]] bytes to form the key. Arrays.copyOf pads with zero
     * bytes if the digest is shorter than that. The key then decrypts the Base64 ciphertext with
     * the transformation named by decodedStrings[indexTable[6]]. Because it reads decodedStrings
     * and intConstants, this helper works only after both are built. Any exception is printed, and
     * the method returns null.
     */
    private static String decryptAesTruncatedKey(String encrypted, String password)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance(decodedStrings[indexTable[3]]);
            byte[] keyBytes = messageDigest.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, intConstants[indexTable[4]]), decodedStrings[indexTable[5]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[indexTable[6]]);
            cipher.init(intConstants[indexTable[2]], keySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks the biome first. A failed biome check returns the constant that isValid returns after
     * a warning. When the biome passes, the height range decides, if both it and the spawn
     * position exist. Otherwise the constant that isValid returns on success applies. Only the low
     * bit of the chosen value is returned.
     */
    public boolean matches(EntityLiving entity)
    {
        int result;

        // The outer test holds when Matches.biome reports no match, because isZeroBit receives 0
        // in that case.
        if (isNonZero(isZeroBit(Matches.biome(entity.spawnBiome, this.biomes) ? 1 : 0) ? 1 : 0))
        {
            result = intConstants[indexTable[0]];
            decodedStrings[indexTable[25]].length();
            "".length();
            if (isNegative(indexTable[67] ^ indexTable[68]))
            {
                return ((indexTable[69] ^ indexTable[35]) & (indexTable[70] ^ indexTable[71] ^ indexTable[38]) & 1) != 0;
            }
        }
        else if (isNonZero(isNotNullBit(this.heights) ? 1 : 0) && isNonZero(isNotNullBit(entity.spawnPosition) ? 1 : 0))
        {
            // Only the Y coordinate of the spawn position is tested. An in-range result becomes 1
            // and an out-of-range result becomes 0.
            result = this.heights.isInRange(entity.spawnPosition.getY()) ? 1 : 0;

            decodedStrings[indexTable[72]].length();
            "".length();
            if (isEqual(decodedStrings[indexTable[73]].length(), -decodedStrings[indexTable[74]].length()))
            {
                return ((indexTable[59] + indexTable[75] - indexTable[76] + indexTable[77]
                        ^ indexTable[78] + indexTable[79] - indexTable[68] + indexTable[80])
                        & (indexTable[50] + indexTable[81] - indexTable[19] + indexTable[82]
                        ^ indexTable[22] + indexTable[83] - indexTable[81] + indexTable[84]
                        ^ -decodedStrings[indexTable[85]].length()) & 1) != 0;
            }
        }
        else
        {
            result = intConstants[indexTable[1]];
        }

        // The result is reduced to its low bit, so 1 gives true and 0 gives false.
        return (result & 1) != 0;
    }


    /**
     * Like the other helpers ending in Bit, this stores indexTable[0] when the wrapped comparison
     * holds and indexTable[1] otherwise, then answers with the low bit of the stored value.
     */
    private static boolean isLessThanBit(int a, int b)
    {
        int bit;
        if (isLessThan(a, b))
        {
            bit = indexTable[0];
            "".length();
            if (null != null)
            {
                return ((0xbf ^ 0x9e) & ~(0x9e ^ 0xbf) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Hashes the password and uses the whole digest as the key, with no truncation. It then
     * decrypts the Base64 input in cipher mode indexTable[2]. It reads only indexTable and
     * literals, so initDecodedStrings can call it before decodedStrings holds anything. Any
     * exception is printed, and the method returns null.
     */
    private static String decryptFullDigestKey(String encrypted, String password)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] keyBytes = messageDigest.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[2], keySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The table is sized by indexTable[112]. Each entry is decoded from two fileNameParts pieces
     * chosen through indexTable. If the file name was split into fewer pieces than these indexes
     * need, ArrayIndexOutOfBoundsException aborts class loading. Only decodeXorB, decryptDes and
     * decryptFullDigestKey are used here, because the other decoders read decodedStrings, which is
     * still being filled.
     */
    private static void initDecodedStrings()
    {
        decodedStrings = new String[indexTable[112]];
        decodedStrings[indexTable[1]] = decodeXorB(fileNameParts[indexTable[1]], fileNameParts[indexTable[0]]);
        decodedStrings[indexTable[0]] = decodeXorB(fileNameParts[indexTable[2]], fileNameParts[indexTable[3]]);
        decodedStrings[indexTable[2]] = decryptDes(fileNameParts[indexTable[5]], fileNameParts[indexTable[6]]);
        decodedStrings[indexTable[3]] = decodeXorB(fileNameParts[indexTable[7]], fileNameParts[indexTable[8]]);
        decodedStrings[indexTable[5]] = decodeXorB(fileNameParts[indexTable[4]], fileNameParts[indexTable[27]]);
        decodedStrings[indexTable[6]] = decryptFullDigestKey(fileNameParts[indexTable[28]], fileNameParts[indexTable[29]]);
        decodedStrings[indexTable[7]] = decryptDes(fileNameParts[indexTable[30]], fileNameParts[indexTable[31]]);
        decodedStrings[indexTable[8]] = decodeXorB(fileNameParts[indexTable[32]], fileNameParts[indexTable[33]]);
        decodedStrings[indexTable[4]] = decodeXorB(fileNameParts[indexTable[39]], fileNameParts[indexTable[42]]);
        decodedStrings[indexTable[27]] = decryptFullDigestKey(fileNameParts[indexTable[46]], fileNameParts[indexTable[23]]);
        decodedStrings[indexTable[28]] = decryptFullDigestKey(fileNameParts[indexTable[52]], fileNameParts[indexTable[62]]);
        decodedStrings[indexTable[29]] = decryptDes(fileNameParts[indexTable[63]], fileNameParts[indexTable[25]]);
        decodedStrings[indexTable[30]] = decryptDes(fileNameParts[indexTable[72]], fileNameParts[indexTable[73]]);
        decodedStrings[indexTable[31]] = decryptDes(fileNameParts[indexTable[74]], fileNameParts[indexTable[85]]);
        decodedStrings[indexTable[32]] = decryptDes(fileNameParts[indexTable[69]], fileNameParts[indexTable[16]]);
        decodedStrings[indexTable[33]] = decryptFullDigestKey(fileNameParts[indexTable[86]], fileNameParts[indexTable[87]]);
        decodedStrings[indexTable[39]] = decryptDes(fileNameParts[indexTable[88]], fileNameParts[indexTable[89]]);
        decodedStrings[indexTable[42]] = decryptFullDigestKey(fileNameParts[indexTable[90]], fileNameParts[indexTable[79]]);
        decodedStrings[indexTable[46]] = decodeXorB(fileNameParts[indexTable[91]], fileNameParts[indexTable[49]]);
        decodedStrings[indexTable[23]] = decryptDes(fileNameParts[indexTable[92]], fileNameParts[indexTable[17]]);
        decodedStrings[indexTable[52]] = decryptDes(fileNameParts[indexTable[93]], fileNameParts[indexTable[94]]);
        decodedStrings[indexTable[62]] = decryptDes(fileNameParts[indexTable[95]], fileNameParts[indexTable[66]]);
        decodedStrings[indexTable[63]] = decodeXorB(fileNameParts[indexTable[105]], fileNameParts[indexTable[97]]);
        decodedStrings[indexTable[25]] = decodeXorB(fileNameParts[indexTable[112]], fileNameParts[indexTable[101]]);
        decodedStrings[indexTable[72]] = decryptDes(fileNameParts[indexTable[113]], fileNameParts[indexTable[58]]);
        decodedStrings[indexTable[73]] = decryptFullDigestKey(fileNameParts[indexTable[98]], fileNameParts[indexTable[54]]);
        decodedStrings[indexTable[74]] = decodeXorB(fileNameParts[indexTable[35]], fileNameParts[indexTable[114]]);
        decodedStrings[indexTable[85]] = decryptFullDigestKey(fileNameParts[indexTable[115]], fileNameParts[indexTable[116]]);
        decodedStrings[indexTable[69]] = decryptFullDigestKey("", "");
        decodedStrings[indexTable[16]] = decryptDes("", "");
        decodedStrings[indexTable[86]] = decryptFullDigestKey("", "");
        decodedStrings[indexTable[87]] = decryptDes("", "");
        decodedStrings[indexTable[88]] = decodeXorB("", "");
        decodedStrings[indexTable[89]] = decryptDes("", "");
        decodedStrings[indexTable[90]] = decryptDes("", "");
        decodedStrings[indexTable[79]] = decryptDes("", "");
        decodedStrings[indexTable[91]] = decryptFullDigestKey("", "");
        decodedStrings[indexTable[49]] = decryptFullDigestKey("", "");
        decodedStrings[indexTable[92]] = decodeXorB("", "");
        decodedStrings[indexTable[17]] = decryptDes("", "");
        decodedStrings[indexTable[93]] = decryptFullDigestKey("", "");
        decodedStrings[indexTable[94]] = decryptDes("", "");
        decodedStrings[indexTable[95]] = decodeXorB("", "");
        decodedStrings[indexTable[66]] = decryptFullDigestKey("", "");
        decodedStrings[indexTable[105]] = decryptFullDigestKey("", "");
        decodedStrings[indexTable[97]] = decodeXorB("", "");
        // Releases the name pieces. No method may read fileNameParts after this point, because it
        // is now null.
        fileNameParts = null;
    }

    /**
     * With weights present, the random value is reduced modulo sumAllWeights and the first running
     * sum greater than that remainder picks the texture. Given running sums {2,5,10} and
     * randomValue 27, the remainder is 7 and the sum 10 is the first above it, so index 2 is used.
     * Without weights the choice is uniform: with 3 textures, randomValue 7 picks index 1. Java's
     * % keeps the sign of a negative value, so callers must pass a non-negative randomValue.
     */
    public ResourceLocation getTextureLocation(ResourceLocation location, int randomValue)
    {
        int index = intConstants[indexTable[0]];

        if (!isNonZero(isNullBit(this.weights) ? 1 : 0))
        {
            // A zero sumAllWeights here throws ArithmeticException. sumWeights must already have
            // been built by isValid, or the loop below throws NullPointerException.
            int randomWeight = randomValue % this.sumAllWeights;

            int value = intConstants[indexTable[0]];
            decodedStrings[indexTable[4]].length();
            "".length();
            if (isNotEqual(indexTable[13] + indexTable[14] - indexTable[15] + indexTable[16]
                    ^ indexTable[6] + indexTable[9] - indexTable[17] + indexTable[18],
                    indexTable[19] + indexTable[20] - indexTable[21] + indexTable[22]
                    ^ indexTable[23] + indexTable[24] - indexTable[25] + indexTable[26]))
            {
                return null;
            }

            // Scans until isAtLeastBit(value, sumWeights.length) holds. The first matching entry
            // sets index and ends the loop. If no entry matches, index keeps its initial value.
            while (!isNonZero(isAtLeastBit(value, this.sumWeights.length) ? 1 : 0))
            {
                if (isNonZero(isGreaterBit((this.sumWeights[value]), randomWeight) ? 1 : 0))
                {
                    index = value;
                    decodedStrings[indexTable[27]].length();
                    "".length();
                    if (isNonPositive(decodedStrings[indexTable[28]].length()))
                    {
                        return null;
                    }
                    break;
                }

                value++;
            }
        }
        else
        {
            // isValid makes weights, and so sumWeights, as long as resourceLocations, which keeps
            // every weighted index in range. The uniform index here is bounded by the modulus
            // instead.
            index = randomValue % this.resourceLocations.length;
            decodedStrings[indexTable[7]].length();
            "".length();
            if (isAtLeast(decodedStrings[indexTable[8]].length(), indexTable[9] ^ indexTable[10] ^ (indexTable[11] ^ indexTable[12])))
            {
                return null;
            }
        }

        return this.resourceLocations[index];
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }

    private static boolean isNonPositive(int value)
    {
        return value <= 0;
    }

    /**
     * Stores the arrays as given, without copying them, so later changes by the caller show
     * through. Nothing is resolved yet: resourceLocations and sumWeights stay null until isValid
     * runs.
     */
    public RandomMobsRule(ResourceLocation baseResLoc, int[] skins, int[] weights, Biome[] biomes, RangeListInt heights)
    {
        this.resourceLocations = null;
        this.sumWeights = null;
        // Reads a static table, so the static initializer must have completed for any instance to
        // be built.
        this.sumAllWeights = intConstants[indexTable[1]];
        this.baseResLoc = baseResLoc;
        this.skins = skins;
        this.weights = weights;
        this.biomes = biomes;
        this.heights = heights;
    }

    /**
     * Resolves textures and prepares the weights, updating this rule's fields as it goes. Every
     * failure raises a warning and returns intConstants[indexTable[0]] != 0, leaving the fields
     * partly filled. Success returns intConstants[indexTable[1]] != 0. The path argument is used
     * only in the weight warnings.
     */
    public boolean isValid(String path)
    {
        // Allocates one slot per skin, so a null skins array throws NullPointerException here.
        this.resourceLocations = new ResourceLocation[this.skins.length];
        // The indexed locations are derived from this location. If it is null, the rule fails and
        // the warning names the base path.
        ResourceLocation mcpatcherResLoc = RandomMobs.getMcpatcherLocation(this.baseResLoc);

        if (isNonZero(isNullBit(mcpatcherResLoc) ? 1 : 0))
        {
            Config.warn(String.valueOf(new StringBuilder(warningMessages[intConstants[indexTable[0]]]).append(baseResLoc.getResourcePath())));
            return (intConstants[indexTable[0]] != 0);
        }
        int index = intConstants[indexTable[0]];
        decodedStrings[indexTable[31]].length();
        "".length();
        if (isNotEqual(-decodedStrings[indexTable[32]].length(), -decodedStrings[indexTable[33]].length()))
        {
            return ((indexTable[34] ^ indexTable[35]) & (indexTable[36] ^ indexTable[37] ^ indexTable[38]) & 1) != 0;
        }

        // Visits every skin in order. The first failing skin stops the method, so later slots stay
        // null.
        while (!isNonZero(isAtLeastBit(index, this.resourceLocations.length) ? 1 : 0))
        {
            int skin = this.skins[index];

            // Skins at or below intConstants[indexTable[1]] reuse the base texture. Higher numbers
            // go through RandomMobs.getLocationIndexed.
            if (isNonZero(isAtMostBit(skin, (intConstants[indexTable[1]])) ? 1 : 0))
            {
                this.resourceLocations[index] = this.baseResLoc;
                decodedStrings[indexTable[39]].length();
                "".length();
                if (isLessThan(indexTable[40] ^ indexTable[41], -decodedStrings[indexTable[42]].length()))
                {
                    return ((indexTable[43] ^ indexTable[22]) & (indexTable[44] ^ indexTable[45] ^ indexTable[38]) & 1) != 0;
                }
            }
            else
            {
                ResourceLocation location = RandomMobs.getLocationIndexed(mcpatcherResLoc, skin);

                // A skin that cannot be turned into a location fails the rule, and the warning
                // names the base path.
                if (isNonZero(isNullBit(location) ? 1 : 0))
                {
                    Config.warn(String.valueOf(new StringBuilder(warningMessages[intConstants[indexTable[1]]]).append(baseResLoc.getResourcePath())));
                    return (intConstants[indexTable[0]] != 0);
                }

                // A location that Config.hasResource does not find fails the rule, and the warning
                // names the missing path.
                if (isNonZero(isZeroBit(Config.hasResource(location) ? 1 : 0) ? 1 : 0))
                {
                    Config.warn(String.valueOf(new StringBuilder(warningMessages[intConstants[indexTable[2]]]).append(location.getResourcePath())));
                    return (intConstants[indexTable[0]] != 0);
                }

                this.resourceLocations[index] = location;
            }
            index++;
        }

        // The steps below adjust weights to the texture count and build the running sums. They are
        // skipped when weights is null, which also leaves sumWeights null.
        if (isNonZero(isNotNullBit(this.weights) ? 1 : 0))
        {
            // Extra weights are dropped. With 5 weights and 3 textures, only the first 3 are kept.
            // After this copy the lengths match, so the padding branch below is not entered.
            if (isNonZero(isGreaterBit((this.weights.length), (this.resourceLocations.length)) ? 1 : 0))
            {
                Config.warn(String.valueOf(new StringBuilder(warningMessages[intConstants[indexTable[3]]]).append(path)));
                int[] arrayWeight = new int[this.resourceLocations.length];
                System.arraycopy(this.weights, intConstants[indexTable[0]], arrayWeight, intConstants[indexTable[0]], arrayWeight.length);
                this.weights = arrayWeight;
            }

            // Missing weights are filled with the average of the given ones. For example, weights
            // {4,6} with 4 textures and an average of 5 become {4,6,5,5}. The average is taken
            // from the old array before this.weights is replaced.
            if (isNonZero(isLessThanBit((this.weights.length), (this.resourceLocations.length)) ? 1 : 0))
            {
                Config.warn(String.valueOf(new StringBuilder(warningMessages[intConstants[indexTable[5]]]).append(path)));
                int[] arrayWeight = new int[this.resourceLocations.length];
                System.arraycopy(this.weights, intConstants[indexTable[0]], arrayWeight, intConstants[indexTable[0]], (this.weights.length));
                int average = MathUtils.getAverage(this.weights);
                int k = (this.weights.length);
                decodedStrings[indexTable[46]].length();
                "".length();
                if (isGreater(decodedStrings[indexTable[23]].length(), indexTable[47] ^ indexTable[48] ^ (indexTable[49] ^ indexTable[50])))
                {
                    return ((indexTable[51] + indexTable[52] - indexTable[53] + indexTable[41] ^ indexTable[54] + indexTable[55] - indexTable[56] + indexTable[57])
                            & (indexTable[58] ^ indexTable[59] ^ (indexTable[60] ^ indexTable[61]) ^ -decodedStrings[indexTable[52]].length()) & 1) != 0;
                }

                // Starts at the first missing slot, the old weights length, and fills every later
                // slot with the average.
                while (!isNonZero(isAtLeastBit(k, arrayWeight.length) ? 1 : 0))
                {
                    arrayWeight[k] = average;
                    ++k;
                }

                this.weights = arrayWeight;
            }

            // Builds one running total per weight, so the lengths of sumWeights and weights stay
            // equal.
            this.sumWeights = new int[this.weights.length];
            int sum = intConstants[indexTable[0]];
            int l = intConstants[indexTable[0]];
            decodedStrings[indexTable[62]].length();
            "".length();
            if (isNonPositive(decodedStrings[indexTable[63]].length()))
            {
                return ((indexTable[64] ^ indexTable[65]) & (indexTable[66] ^ indexTable[2] ^ indexTable[38]) & 1) != 0;
            }

            while (!isNonZero(isAtLeastBit(l, this.weights.length) ? 1 : 0))
            {
                // A negative weight makes the running sums meaningless. The rule fails, the
                // warning shows the value, and sumWeights is left partly filled.
                if (isNonZero(isNegativeBit(this.weights[l]) ? 1 : 0))
                {
                    Config.warn(String.valueOf(new StringBuilder(warningMessages[intConstants[indexTable[6]]]).append(this.weights[l])));
                    return (intConstants[indexTable[0]] != 0);
                }

                // This is int addition, so very large weights can wrap around to a negative total.
                sum += this.weights[l];
                this.sumWeights[l] = sum;
                ++l;
            }

            this.sumAllWeights = sum;

            // A non-positive total, for example when every weight is 0, is reported. It is then
            // replaced with the constructor's starting value so that getTextureLocation does not
            // take a modulus of that total.
            if (isNonZero(isNonPositiveBit(this.sumAllWeights) ? 1 : 0))
            {
                Config.warn(String.valueOf(new StringBuilder(warningMessages[intConstants[indexTable[7]]]).append(sum)));
                this.sumAllWeights = intConstants[indexTable[1]];
            }
        }

        return (intConstants[indexTable[1]] != 0);
    }

    /**
     * Works like decryptAesTruncatedKey, except that the whole digest is used as the key. The
     * names of the digest, key algorithm and transformation come from
     * decodedStrings[indexTable[1]], [indexTable[0]] and [indexTable[2]]. It needs decodedStrings
     * and intConstants, so it is usable only after they are built. Failures are printed, and the
     * method returns null.
     */
    private static String decryptAesDigestKey(String encrypted, String password)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance(decodedStrings[indexTable[1]]);
            byte[] keyBytes = messageDigest.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, decodedStrings[indexTable[0]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[indexTable[2]]);
            cipher.init(intConstants[indexTable[2]], keySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isAtMost(int a, int b)
    {
        return a <= b;
    }


    // Base64-decodes the input and XORs it with the key
    private static String decodeXorB(String encoded, String key)
    {
        // The text is decoded as UTF-8 before the XOR, matching decodeXorA, so each step works on
        // one char.
        byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
        byte[] decodedBytes = Base64.getDecoder().decode(encodedBytes);
        encoded = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // This variant starts its counters from indexTable[1] and reads no decodedStrings or
        // intConstants. That is why initDecodedStrings can call it while those tables are still
        // empty.
        int keyIndex = indexTable[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = indexTable[1];

        // Compares with isLessThan directly, so the loop runs while i < length. An empty key makes
        // keyIndex % keyChars.length throw ArithmeticException.
        while (isLessThan(i, length))
        {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ((0x5d ^ 0x58) == 0)
            {
                return null;
            }
        }

        return String.valueOf(result);
    }

    private static boolean isGreater(int a, int b)
    {
        return a > b;
    }
    /**
     * Fills 117 entries from integer literals, shifts, XORs and string lengths. Every later table
     * and constant is addressed through these entries, so this must run first and the array length
     * must cover every index used elsewhere.
     */
    private static void initIndexTable()
    {
        indexTable = new int[117];
        indexTable[0] = " ".length();
        indexTable[1] = ((0x39 ^ 0x4a) << " ".length() ^ 24 + 88 - 66 + 129)
                & (6 + 202 - 34 + 81 ^ (0x2a ^ 0x71) << " ".length() ^ -" ".length());
        indexTable[2] = " ".length() << " ".length();
        indexTable[3] = "   ".length();
        indexTable[4] = " ".length() << "   ".length();
        indexTable[5] = " ".length() << (" ".length() << " ".length());
        indexTable[6] = (0x79 ^ 0x42) << " ".length() ^ (0x3d ^ 0x4e);
        indexTable[7] = "   ".length() << " ".length();
        indexTable[8] = 0x13 ^ 0x14;
        indexTable[9] = ((0x57 ^ 6) << " ".length() ^ 47 + 80 - -15 + 25)
                << (" ".length() << (" ".length() << " ".length()));
        indexTable[10] = 0xf1 ^ 0x98;
        indexTable[11] = (0x33 ^ 0x22) << "   ".length();
        indexTable[12] = ((0x9e ^ 0x95) << "   ".length()) + ((0x12 ^ 0x59) << " ".length())
                - ((0xea ^ 0xa1) << " ".length()) + (0xc6 ^ 0x9b);
        indexTable[13] = ((0x49 ^ 0x40) << (" ".length() << (" ".length() << " ".length())) ^ 26 + 52 - -97 + 12)
                << (" ".length() << " ".length());
        indexTable[14] = 0x65 ^ 0x58;
        indexTable[15] = (0x83 ^ 0x88) << "   ".length();
        indexTable[16] = 0xa0 ^ 0xbd;
        indexTable[17] = (0x86 ^ 0x97) << " ".length() ^ (0x1f ^ 0x1a);
        indexTable[18] = (0x2b ^ 0x18 ^ (0xb6 ^ 0xbd) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        indexTable[19] = ((0x23 ^ 0x3e) << (" ".length() << " ".length()) ^ (0x94 ^ 0xa9)) << " ".length();
        indexTable[20] = (0x4b ^ 0x4c) << "   ".length();
        indexTable[21] = (0xf ^ 0x76) + ((0xaf ^ 0xaa) << (" ".length() << " ".length())) - (0xe ^ 0x79)
                + (0xef ^ 0x96);
        indexTable[22] = (130 + 119 - 171 + 63 ^ (0x6e ^ 0x39) << " ".length()) << (" ".length() << " ".length());
        indexTable[23] = 0x51 ^ 0x42;
        indexTable[24] = ((0xb5 ^ 0x88) << " ".length() ^ (0xfc ^ 0x97)) << (" ".length() << " ".length());
        indexTable[25] = 0xf1 ^ 0xa8 ^ (0x7e ^ 0x59) << " ".length();
        indexTable[26] = 71 + 66 - 76 + 70;
        indexTable[27] = 0x7d ^ 0x74;
        indexTable[28] = (0x7c ^ 0x79) << " ".length();
        indexTable[29] = 50 + 5 - -26 + 50 ^ (0x94 ^ 0x85) << "   ".length();
        indexTable[30] = "   ".length() << (" ".length() << " ".length());
        indexTable[31] = 0xa4 ^ 0xa9;
        indexTable[32] = ((4 ^ 0xb) << "   ".length() ^ 92 + 88 - 88 + 35) << " ".length();
        indexTable[33] = 0x4a ^ 0x45;
        indexTable[34] = 0xed ^ 0x98;
        indexTable[35] = (0x6e ^ 0x63) << (" ".length() << " ".length());
        indexTable[36] = ((0xcb ^ 0x90) << " ".length() ^ 173 + 127 - 183 + 60)
                << (0x6f ^ 0x1a ^ (0x51 ^ 0x56) << (" ".length() << (" ".length() << " ".length())));
        indexTable[37] = 159 + 27 - 177 + 152;
        indexTable[38] = -" ".length();
        indexTable[39] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        indexTable[40] = 0xd3 ^ 0xa8;
        indexTable[41] = 120 + 81 - 85 + 11;
        indexTable[42] = 0xbd ^ 0xac;
        indexTable[43] = (0x7c ^ 0x65) << "   ".length();
        indexTable[44] = (57 + 141 - 57 + 52 ^ (0x38 ^ 0x65) << " ".length()) << " ".length();
        indexTable[45] = (0xc7 ^ 0xa0 ^ (0xda ^ 0xc5) << " ".length()) << " ".length();
        indexTable[46] = (0x1e ^ 0x79 ^ (0x48 ^ 0x7f) << " ".length()) << " ".length();
        indexTable[47] = (0x6f ^ 0x7a ^ (0x4d ^ 0x40) << " ".length())
                << (" ".length() << (" ".length() << " ".length()));
        indexTable[48] = (0xa2 ^ 0x83) << (" ".length() << " ".length());
        indexTable[49] = " ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x13 ^ 0x26);
        indexTable[50] = (0x72 ^ 0x61) << (" ".length() << " ".length()) ^ (0x93 ^ 0x8a);
        indexTable[51] = ((0x98 ^ 0x81) << " ".length() ^ (0x5e ^ 0x51)) << " ".length();
        indexTable[52] = (0x56 ^ 0x53) << (" ".length() << " ".length());
        indexTable[53] = 0xe2 ^ 0xa5;
        indexTable[54] = 0x53 ^ 0x60;
        indexTable[55] = (0x31 ^ 0x2c) << (" ".length() << " ".length());
        indexTable[56] = (0x27 ^ 0x22) << (" ".length() << (" ".length() << " ".length())) ^ (0xb0 ^ 0x97);
        indexTable[57] = (0xa0 ^ 0x93 ^ (5 ^ 0x16) << " ".length()) << (" ".length() << " ".length());
        indexTable[58] = (0x45 ^ 0x40) << (" ".length() << (" ".length() << " ".length())) ^ (0xa3 ^ 0xc2);
        indexTable[59] = 0x94 ^ 0x89 ^ (0xa8 ^ 0xa7) << "   ".length();
        indexTable[60] = (0x8a ^ 0x9d) << "   ".length();
        indexTable[61] = (16 + 116 - 97 + 160 ^ (0x2c ^ 9) << (" ".length() << " ".length())) << " ".length();
        indexTable[62] = 0x7c ^ 0x69;
        indexTable[63] = (" ".length() << ("   ".length() << " ".length()) ^ (0x31 ^ 0x7a)) << " ".length();
        indexTable[64] = (" ".length() << " ".length()) + (8 ^ 0xd) - -(0x14 ^ 0x4d) + (0x89 ^ 0xb0);
        indexTable[65] = (0x2c ^ 0x27) << (" ".length() << (" ".length() << " ".length()));
        indexTable[66] = 5 ^ 0x2e;
        indexTable[67] = (0x78 ^ 0x6f) << (" ".length() << " ".length()) ^ "   ".length();
        indexTable[68] = 0xf7 ^ 0xac;
        indexTable[69] = (0x2f ^ 0x28) << (" ".length() << " ".length());
        indexTable[70] = 4 + 96 - 39 + 102;
        indexTable[71] = 4 + 107 - 57 + 85;
        indexTable[72] = "   ".length() << "   ".length();
        indexTable[73] = (0x7d ^ 0x20) << " ".length() ^ 100 + 24 - 63 + 102;
        indexTable[74] = ((0x85 ^ 0xa8) << (" ".length() << " ".length()) ^ 174 + 149 - 318 + 180)
                << " ".length();
        indexTable[75] = 0x70 ^ 0x11;
        indexTable[76] = " ".length() << (0x23 ^ 0x24);
        indexTable[77] = (0x45 ^ 0x58) << "   ".length() ^ 111 + 119 - 199 + 140;
        indexTable[78] = ("   ".length() << " ".length() ^ (0x9e ^ 0x85)) << " ".length();
        indexTable[79] = 0x8a ^ 0x83 ^ (0x2f ^ 0x3a) << " ".length();
        indexTable[80] = ((0x2a ^ 0x21) << (" ".length() << " ".length()) ^ (0xbe ^ 0xc3)) << " ".length();
        indexTable[81] = 93 + 71 - 69 + 34;
        indexTable[82] = 0xc1 ^ 0xb2;
        indexTable[83] = (0xec ^ 0x9f ^ (0x19 ^ 2) << (" ".length() << " ".length())) << " ".length();
        indexTable[84] = 0x3a ^ 0x6b;
        indexTable[85] = (0x46 ^ 0x73) << " ".length() ^ (0xf5 ^ 0x84);
        indexTable[86] = (0xa8 ^ 0xa7) << " ".length();
        indexTable[87] = (0xb0 ^ 0xb5) << (" ".length() << " ".length()) ^ (0x9d ^ 0x96);
        indexTable[88] = " ".length() << (" ".length() ^ " ".length() << (" ".length() << " ".length()));
        indexTable[89] = 0x2a ^ 0xb;
        indexTable[90] = (0xdd ^ 0xae ^ (0x18 ^ 0x29) << " ".length()) << " ".length();
        indexTable[91] = (48 + 37 - 6 + 60 ^ (0x16 ^ 0x57) << " ".length()) << (" ".length() << " ".length());
        indexTable[92] = (0xf5 ^ 0xa4 ^ (0x7e ^ 0x5f) << " ".length()) << " ".length();
        indexTable[93] = ((0x54 ^ 0x51) << "   ".length() ^ (0x1e ^ 0x33)) << "   ".length();
        indexTable[94] = 0x55 ^ 0x7c;
        indexTable[95] = (109 + 107 - 68 + 13 ^ (0xd ^ 0x20) << (" ".length() << " ".length())) << " ".length();
        indexTable[96] = ((0x14 ^ 0x4b) << " ".length() ^ 29 + 70 - 83 + 157) << "   ".length();
        indexTable[97] = 0x4f ^ 0x62;
        indexTable[98] = (0x5f ^ 0x2a ^ (0xd8 ^ 0xc3) << (" ".length() << " ".length())) << " ".length();
        indexTable[99] = (75 + 85 - 61 + 88 ^ (5 ^ 0x2a) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length()));
        indexTable[100] = (0xad ^ 0xa0 ^ (0xb0 ^ 0xbd) << (" ".length() << " ".length())) << " ".length();
        indexTable[101] = (0x79 ^ 0x44) << " ".length() ^ (0xec ^ 0xb9);
        indexTable[102] = (0x17 ^ 0x1e) << (" ".length() << (" ".length() << " ".length()));
        indexTable[103] = (6 ^ 0x31) << " ".length();
        indexTable[104] = 0x5f ^ 8;
        indexTable[105] = ((0x63 ^ 0x40) << (" ".length() << " ".length()) ^ 88 + 119 - 206 + 134)
                << (" ".length() << " ".length());
        indexTable[106] = 67 + 15 - -13 + 74;
        indexTable[107] = 113 + 114 - 120 + 48;
        indexTable[108] = (0x81 ^ 0xa2) + ((0x5c ^ 0x77) << " ".length())
                - (" ".length() << (" ".length() << " ".length())) + ("   ".length() << "   ".length());
        indexTable[109] = (0x27 ^ 0xc ^ (0xfe ^ 0xc5) << " ".length()) << " ".length();
        indexTable[110] = (0x83 ^ 0x8c) << (" ".length() << " ".length());
        indexTable[111] = 1 ^ 0x24 ^ (0xc8 ^ 0xc3) << "   ".length();
        indexTable[112] = (0xd0 ^ 0x8f ^ (0xa1 ^ 0xa8) << "   ".length()) << " ".length();
        indexTable[113] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        indexTable[114] = (0x89 ^ 0x8c) << "   ".length() ^ (0x2e ^ 0x33);
        indexTable[115] = (0x86 ^ 0x9d) << " ".length();
        indexTable[116] = 3 ^ 0x34;
    }

    private static boolean isAtLeast(int a, int b)
    {
        return a >= b;
    }

    // Splits the source file name recorded in the stack trace into encoded parts
    private static void loadFileNameParts()
    {
        // The exception is created only so its stack trace can be read, and it is never thrown.
        Exception exception = new Exception();
        StackTraceElement[] stackTrace = exception.getStackTrace();
        // StackTraceElement.getFileName returns null when the class carries no source file name.
        // In that case the substring call throws NullPointerException during class loading.
        String fileName = stackTrace[indexTable[1]].getFileName();
        fileNameParts = fileName.substring(fileName.indexOf("") + indexTable[0], fileName.lastIndexOf("")).split("");
    }

    /**
     * Stores indexTable[0] when value is below zero and indexTable[1] otherwise, then returns the
     * low bit. isValid uses it to reject negative weights.
     */
    private static boolean isNegativeBit(int value)
    {
        int bit;
        if (isNegative(value))
        {
            bit = indexTable[0];
            "".length();
            if (" ".length() << " ".length() == 0)
            {
                return ("   ".length() << (" ".length() << " ".length()) & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * The loops in isValid and getTextureLocation use this helper as their exit test: each stops
     * once it reports true for the counter against the array length.
     */
    private static boolean isAtLeastBit(int a, int b)
    {
        int bit;
        if (isAtLeast(a, b))
        {
            bit = indexTable[0];
            "".length();
            if (-" ".length() != -" ".length())
            {
                return ((0x78 ^ 0x69) & ~(0xb5 ^ 0xa4) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    /**
     * Stores indexTable[0] for a non-null object and indexTable[1] for null, then returns the low
     * bit. It guards both the height check in matches and the weight handling in isValid.
     */
    private static boolean isNotNullBit(Object obj)
    {
        int bit;
        if (isNotNull(obj))
        {
            bit = indexTable[0];
            "".length();
            if ((" ".length() << (36 + 91 - 126 + 162 ^ (0xe5 ^ 0xb6) << " ".length()) & (" ".length()
                    << ((0x70 ^ 0x65) << (" ".length() << " ".length()) ^ (0x7e ^ 0x2f)) ^ -" ".length())) < 0)
            {
                return ((41 + 77 - -32 + 1 ^ (0xd0 ^ 0x99) << " ".length())
                        << (" ".length() << (" ".length() << " ".length())) & (((0x60 ^ 0x65)
                        << (" ".length() << (" ".length() << " ".length())) ^ (0x25 ^ 0x70))
                        << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    /**
     * Hashes the password, keeps the first indexTable[4] bytes of the digest as a "DES" key, and
     * decrypts the Base64 input in mode indexTable[2]. Arrays.copyOf pads a short digest with zero
     * bytes. It reads only indexTable, so initDecodedStrings can use it. Failures are printed, and
     * the method returns null.
     */
    private static String decryptDes(String encrypted, String password)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] keyBytes = messageDigest.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, indexTable[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexTable[2], keySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }

    /**
     * Stores indexTable[0] for null and indexTable[1] otherwise. getTextureLocation uses it to
     * choose between weighted and uniform selection, and isValid uses it to detect failed location
     * lookups.
     */
    private static boolean isNullBit(Object obj)
    {
        int bit;
        if (isNull(obj))
        {
            bit = indexTable[0];
            "".length();
            if ((((0xb8 ^ 0xa1) << " ".length() ^ (0x18 ^ 9))
                    & (" ".length() << (0x8d ^ 0x8a) ^ 75 + 60 - 124 + 152 ^ -" ".length())) < -" ".length())
            {
                return ("   ".length() << (56 + 71 - 10 + 36 ^ (0x69 ^ 0x4e) << (" ".length() << " ".length()))
                        & ("   ".length() << ((0x8f ^ 0xaa) << " ".length() ^ (0x7e ^ 0x31)) ^ -" ".length()) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Stores indexTable[0] when a is greater than b. getTextureLocation uses it to find the first
     * running sum above the remainder, and isValid uses it to detect surplus weights.
     */
    private static boolean isGreaterBit(int a, int b)
    {
        int bit;
        if (isGreater(a, b))
        {
            bit = indexTable[0];
            "".length();
            if ("   ".length() < 0)
            {
                return ((0xba ^ 0xb7) << " ".length() & ~((0x5c ^ 0x51) << " ".length()) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    private static boolean isNotEqual(int a, int b)
    {
        return a != b;
    }

    /**
     * Stores indexTable[0] when a is at most b. isValid uses it to send low skin numbers to the
     * base texture.
     */
    private static boolean isAtMostBit(int a, int b)
    {
        int bit;
        if (isAtMost(a, b))
        {
            bit = indexTable[0];
            "".length();
            if (" ".length() < ((0xa ^ 0x11) << " ".length() & ~((2 ^ 0x19) << " ".length())))
            {
                return (" ".length() << (" ".length() << " ".length())
                        & ~(" ".length() << (" ".length() << " ".length())) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Stores indexTable[0] when value is 0. matches and isValid pass it 0 or 1 from a boolean,
     * which inverts that boolean as seen through the low bit of the stored entry.
     */
    private static boolean isZeroBit(int value)
    {
        int bit;
        if (isZero(value))
        {
            bit = indexTable[0];
            "".length();
            if (" ".length() > " ".length())
            {
                return (((0xb9 ^ 0xbe) << (" ".length() << " ".length()) ^ (0x37 ^ 0x6a))
                        & (4 + 177 - 67 + 113 ^ (0x3f ^ 0x6e) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Stores indexTable[0] when value is zero or below. isValid uses it to catch a weight total
     * that cannot serve as a modulus.
     */
    private static boolean isNonPositiveBit(int value)
    {
        int bit;
        if (isNonPositive(value))
        {
            bit = indexTable[0];
            "".length();
            if (" ".length() < 0)
            {
                return ((0x17 ^ 0x46) & ~(0xe4 ^ 0xb5) & 1) != 0;
            }
        }
        else
        {
            bit = indexTable[1];
        }
        return (bit & 1) != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

}
