/*
 * Sets the light opacity of still and flowing water from the clear-water option, then marks water
 * columns around the render-view entity dirty and logs how many columns it marked. Every number
 * and text it uses comes from lookup tables that the static initializer builds in a fixed chain.
 * First a plain int table is filled. Next the characters of the class's own source file name are
 * split into pieces. Those pieces are decoded in pairs into a string table by XOR or cipher
 * helpers. Then come a table of derived ints and finally the log fragments. The small boolean
 * helpers wrap one comparison or null check each, and every condition in updateWaterOpacity goes
 * through them.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ClearWater
{
    /**
     * Base table of ints; every other table is indexed through its entries, so changing one value
     * moves every lookup that uses that index.
     */
    private static int[] intConstants;
    /**
     * Decoded strings; some entries name the digest, key and cipher algorithms for the later
     * decrypt helpers, and others are inputs for logMessages.
     */
    private static String[] stringTable;
    /**
     * Pieces of this class's source file name, read as data/key pairs by initStringTable and then
     * released.
     */
    private static String[] encodedParts;
    /**
     * Text fragments that updateWaterOpacity joins into its debug message; the slot positions come
     * from stringLengths.
     */
    private static String[] logMessages;
    /**
     * Derived ints used as opacities, the chunk scan radius and width, the shift, loop start
     * values and a cipher mode.
     */
    private static int[] stringLengths;

    static
    {
        // Order matters: each table is built from the ones before it
        initIntConstants();
        // The decrypt helpers catch their own exceptions and store null, but xorDecodeString and
        // xorDecodeArray do not, so a failure in either one aborts class initialization.
        initFileChars();
        initStringTable();
        initStringLengths();
        initLogMessages();
    }

    /**
     * Base64-decodes the input, then decrypts it with a key made from the UTF-8 digest of the key
     * text. The digest is cut or padded to stringLengths[intConstants[5]] bytes. The digest, key
     * and cipher algorithm names are read from stringTable, so this only works after
     * initStringTable and initStringLengths have run. It returns null after printing the stack
     * trace on any failure.
     */
    private static String decryptBase64Hashed(String encrypted, String key)
    {
        try
        {
            // Arrays.copyOf sets the digest to exactly the requested length, truncating it or
            // padding it with zero bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[intConstants[4]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringLengths[intConstants[5]]), stringTable[intConstants[6]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[7]]);
            // The first argument is the Cipher mode constant, taken from the derived table.
            cipher.init(stringLengths[intConstants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // The error is printed, not rethrown, so the calling initializer stores null in that
            // slot.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * intConstants[0] is 0, so the false branch yields 0 and the result matches value >= bound.
     */
    private static boolean isGreaterOrEqual(int value, int bound)
    {
        return (  ClearWater.greaterOrEqual(value, bound) ? intConstants[1] : intConstants[0] & 1) != 0;
    }

    /**
     * Works like decryptBase64Hashed, but uses the whole digest as the key bytes and reads the
     * algorithm names from stringTable slots intConstants[0] to intConstants[2].
     */
    private static String decryptBase64Keyed(String encrypted, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[intConstants[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[intConstants[1]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[2]]);
            cipher.init(stringLengths[intConstants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts with DES using the first intConstants[5] (8) bytes of the key text's digest, which
     * is the DES key length. It uses literal algorithm names because it runs while stringTable is
     * still being filled. Mode intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
     */
    private static String decryptBase64Des(String encrypted, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Each slot is filled from one pair of encodedParts entries, the first used as data and the
     * second as key, run through one of three decoders. Target slots are scattered through
     * intConstants indexes, so the order of these assignments does not follow the slot order. It
     * needs intConstants and encodedParts to be ready.
     */
    private static void initStringTable()
    {
        stringTable = new String[intConstants[68]];
        stringTable[intConstants[0]] = decryptBase64Des(encodedParts[intConstants[0]], encodedParts[intConstants[1]]);
        stringTable[intConstants[1]] = xorDecodeString(encodedParts[intConstants[2]], encodedParts[intConstants[4]]);
        stringTable[intConstants[2]] = decryptBase64Des(encodedParts[intConstants[6]], encodedParts[intConstants[7]]);
        stringTable[intConstants[4]] = xorDecodeString(encodedParts[intConstants[3]], encodedParts[intConstants[16]]);
        stringTable[intConstants[6]] = xorDecodeString(encodedParts[intConstants[5]], encodedParts[intConstants[17]]);
        stringTable[intConstants[7]] = decryptBase64Plain(encodedParts[intConstants[23]], encodedParts[intConstants[24]]);
        stringTable[intConstants[3]] = xorDecodeString(encodedParts[intConstants[25]], encodedParts[intConstants[11]]);
        stringTable[intConstants[16]] = decryptBase64Des(encodedParts[intConstants[26]], encodedParts[intConstants[27]]);
        stringTable[intConstants[5]] = decryptBase64Des(encodedParts[intConstants[28]], encodedParts[intConstants[29]]);
        stringTable[intConstants[17]] = decryptBase64Des(encodedParts[intConstants[30]], encodedParts[intConstants[21]]);
        stringTable[intConstants[23]] = xorDecodeString(encodedParts[intConstants[43]], encodedParts[intConstants[48]]);
        stringTable[intConstants[24]] = xorDecodeString(encodedParts[intConstants[49]], encodedParts[intConstants[58]]);
        stringTable[intConstants[25]] = xorDecodeString(encodedParts[intConstants[53]], encodedParts[intConstants[59]]);
        stringTable[intConstants[11]] = xorDecodeString(encodedParts[intConstants[60]], encodedParts[intConstants[61]]);
        stringTable[intConstants[26]] = decryptBase64Des(encodedParts[intConstants[62]], encodedParts[intConstants[63]]);
        stringTable[intConstants[27]] = decryptBase64Plain(encodedParts[intConstants[64]], encodedParts[intConstants[65]]);
        stringTable[intConstants[28]] = xorDecodeString(encodedParts[intConstants[66]], encodedParts[intConstants[67]]);
        stringTable[intConstants[29]] = xorDecodeString(encodedParts[intConstants[68]], encodedParts[intConstants[20]]);
        stringTable[intConstants[30]] = xorDecodeString(encodedParts[intConstants[69]], encodedParts[intConstants[70]]);
        stringTable[intConstants[21]] = decryptBase64Plain(encodedParts[intConstants[71]], encodedParts[intConstants[72]]);
        stringTable[intConstants[43]] = decryptBase64Plain(encodedParts[intConstants[73]], encodedParts[intConstants[74]]);
        stringTable[intConstants[48]] = decryptBase64Des(encodedParts[intConstants[75]], encodedParts[intConstants[76]]);
        stringTable[intConstants[49]] = xorDecodeString(encodedParts[intConstants[77]], encodedParts[intConstants[78]]);
        stringTable[intConstants[58]] = xorDecodeString(encodedParts[intConstants[79]], encodedParts[intConstants[80]]);
        stringTable[intConstants[53]] = decryptBase64Des(encodedParts[intConstants[81]], encodedParts[intConstants[82]]);
        stringTable[intConstants[59]] = decryptBase64Plain(encodedParts[intConstants[83]], encodedParts[intConstants[84]]);
        stringTable[intConstants[60]] = decryptBase64Plain(encodedParts[intConstants[12]], encodedParts[intConstants[85]]);
        stringTable[intConstants[61]] = xorDecodeString(encodedParts[intConstants[86]], encodedParts[intConstants[87]]);
        stringTable[intConstants[62]] = decryptBase64Plain(encodedParts[intConstants[88]], encodedParts[intConstants[89]]);
        stringTable[intConstants[63]] = decryptBase64Plain("", "");
        stringTable[intConstants[64]] = decryptBase64Des("", "");
        stringTable[intConstants[65]] = xorDecodeString("", "");
        stringTable[intConstants[66]] = decryptBase64Plain("", "");
        stringTable[intConstants[67]] = xorDecodeString("", "");
        // After this line encodedParts is null, so any later read of it throws a
        // NullPointerException.
        encodedParts = null;
    }

    private static boolean referenceEquals(Object obj1, Object obj2)
    {
        return obj1 == obj2;
    }

    /**
     * This is the base truth test; every mapped int in updateWaterOpacity's conditions and loop
     * headers passes through it.
     */
    private static boolean isTrue(int value)
    {
        return value != 0;
    }

    /**
     * Used only to decide whether the debug message is written.
     */
    private static boolean isPositive(int value)
    {
        return (  ClearWater.greaterThanZero(value) ? intConstants[1] : intConstants[0] & 1) != 0;
    }

    private static boolean isLessThan(int value, int bound)
    {
        return (  ClearWater.lessThan(value, bound) ? intConstants[1] : intConstants[0] & 1) != 0;
    }

    /**
     * In updateWaterOpacity this negates the instanceof EmptyChunk test, so only real chunks are
     * scanned.
     */
    private static boolean isZero(int value)
    {
        return (  ClearWater.equalsZero(value) ? intConstants[1] : intConstants[0] & 1) != 0;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecodeString(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key index advances together with the text index and wraps by modulo. With a
        // 3-character key, text characters 0 to 4 use key characters 0, 1, 2, 0, 1. An empty key
        // with non-empty text throws ArithmeticException on the modulo.
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = intConstants[0]; ClearWater.lessThan(i, length); ++keyIndex)
        {
            char character = chars[i];
            // XOR of two chars gives an int, so it is cast back to char before being appended.
            stringBuilder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            ++i;
        }

        return String.valueOf(stringBuilder);
    }

    private static boolean greaterThan(int left, int right)
    {
        return left > right;
    }

    private static boolean greaterOrEqual(int left, int right)
    {
        return left >= right;
    }

    /**
     * Builds five fragments from stringTable entries: two through xorDecodeArray, two through
     * decryptBase64Keyed and one through decryptBase64Hashed. Both stringTable and stringLengths
     * must already exist, so this runs last. A fragment can be null if its decoder failed.
     */
    private static void initLogMessages()
    {
        logMessages = new String[stringLengths[intConstants[16]]];
        logMessages[stringLengths[intConstants[6]]] = xorDecodeArray(stringTable[intConstants[53]], stringTable[intConstants[59]]);
        logMessages[stringLengths[intConstants[1]]] = xorDecodeArray(stringTable[intConstants[60]], stringTable[intConstants[61]]);
        logMessages[stringLengths[intConstants[3]]] = decryptBase64Keyed(stringTable[intConstants[62]], stringTable[intConstants[63]]);
        logMessages[stringLengths[intConstants[0]]] = decryptBase64Keyed(stringTable[intConstants[64]], stringTable[intConstants[65]]);
        logMessages[stringLengths[intConstants[7]]] = decryptBase64Hashed(stringTable[intConstants[66]], stringTable[intConstants[67]]);
    }

    private static void initIntConstants()
    {
        // A plain table of 90 ints used both as indexes into the other tables and as operands of
        // the XOR and AND expressions in initStringLengths and updateWaterOpacity.
        intConstants = new int[90];
        intConstants[0] = 0;
        intConstants[1] = 0x33 ^ 0x32;
        intConstants[2] = 2;
        intConstants[3] = 6;
        intConstants[4] = 3;
        intConstants[5] = 8;
        intConstants[6] = 4;
        intConstants[7] = 5;
        intConstants[8] = 87;
        intConstants[9] = 78;
        intConstants[10] = 93;
        intConstants[11] = 13;
        intConstants[12] = 52;
        intConstants[13] = 98;
        intConstants[14] = 121;
        intConstants[15] = 102;
        intConstants[16] = 7;
        intConstants[17] = 0x1d ^ 0x14;
        intConstants[18] = 170;
        intConstants[19] = 154;
        intConstants[20] = 35;
        intConstants[21] = 19;
        intConstants[22] = -1;
        intConstants[23] = 10;
        intConstants[24] = 11;
        intConstants[25] = 12;
        intConstants[26] = 14;
        intConstants[27] = 15;
        intConstants[28] = 16;
        intConstants[29] = 17;
        intConstants[30] = 18;
        intConstants[31] = 80;
        intConstants[32] = 115;
        intConstants[33] = -1126;
        intConstants[34] = 30077;
        intConstants[35] = -3169;
        intConstants[36] = 32631;
        intConstants[37] = 162;
        intConstants[38] = 191;
        intConstants[39] = 174;
        intConstants[40] = 179;
        intConstants[41] = 197;
        intConstants[42] = 193;
        intConstants[43] = 20;
        intConstants[44] = 199;
        intConstants[45] = 194;
        intConstants[46] = 152;
        intConstants[47] = 144;
        intConstants[48] = 21;
        intConstants[49] = 22;
        intConstants[50] = 140;
        intConstants[51] = 172;
        intConstants[52] = 119;
        intConstants[53] = 24;
        intConstants[54] = 231;
        intConstants[55] = 166;
        intConstants[56] = 129;
        intConstants[57] = 143;
        intConstants[58] = 23;
        intConstants[59] = 25;
        intConstants[60] = 26;
        intConstants[61] = 27;
        intConstants[62] = 28;
        intConstants[63] = 29;
        intConstants[64] = 30;
        intConstants[65] = 31;
        intConstants[66] = 32;
        intConstants[67] = 33;
        intConstants[68] = 34;
        intConstants[69] = 36;
        intConstants[70] = 37;
        intConstants[71] = 38;
        intConstants[72] = 39;
        intConstants[73] = 40;
        intConstants[74] = 41;
        intConstants[75] = 42;
        intConstants[76] = 43;
        intConstants[77] = 44;
        intConstants[78] = 45;
        intConstants[79] = 46;
        intConstants[80] = 47;
        intConstants[81] = 48;
        intConstants[82] = 49;
        intConstants[83] = 50;
        intConstants[84] = 51;
        intConstants[85] = 53;
        intConstants[86] = 54;
        intConstants[87] = 55;
        intConstants[88] = 56;
        intConstants[89] = 57;
    }

    private static boolean isEnabled(int value)
    {
        return (  ClearWater.isTrue(value) ? intConstants[1] : intConstants[0] & 1) != 0;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean equalsZero(int i)
    {
        return i == 0;
    }

    /**
     * Uses the same XOR scheme as xorDecodeString. Both the text position and the key position
     * start at stringLengths[intConstants[6]] rather than at zero, so it must run after
     * initStringLengths.
     */
    private static String xorDecodeArray(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = stringLengths[intConstants[6]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = stringLengths[intConstants[6]]; ClearWater.isTrue(ClearWater.isLessThan(i, length) ? intConstants[1] : intConstants[0]); ++keyIndex)
        {
            char character = chars[i];
            stringBuilder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            stringTable[intConstants[48]].length();
            ++i;
            stringTable[intConstants[49]].length();

            if (ClearWater.isTrue((intConstants[50] ^ intConstants[51] ^
                    (intConstants[52] ^ intConstants[53])) & (intConstants[54]
                    ^ intConstants[55] ^ (intConstants[56] ^ intConstants[57]) ^
                    -stringTable[intConstants[58]].length()))) return null;
        }

        return String.valueOf(stringBuilder);
    }

    private static boolean isSame(Object obj1, Object obj2)
    {
        return (  ClearWater.referenceEquals(obj1, obj2) ? intConstants[1] : intConstants[0] & 1) != 0;
    }

    private static boolean hasValue(Object obj)
    {
        return (  ClearWater.isNotNull(obj) ? intConstants[1] : intConstants[0] & 1) != 0;
    }

    /**
     * Runs two independent stages, each skipped when its argument is null: first it sets the water
     * opacity, then it marks water columns in the loaded chunks around the viewer.
     */
    public static void updateWaterOpacity(GameSettings gameSettings, World worldClientIn)
    {
        if (ClearWater.isTrue(hasValue(gameSettings) ? intConstants[1] : 0))
        {
            // The default opacity is the length of one decoded string. It is replaced by another
            // derived value when the clear-water option is on.
            int opacity = stringLengths[intConstants[0]];

            if (ClearWater.isTrue(isEnabled(gameSettings.ofClearWater ? intConstants[1] : intConstants[0]) ? intConstants[1] : 0))
            {
                opacity = stringLengths[intConstants[1]];
            }

            // Still and flowing water are given the same value so that both kinds of water block
            // get the same light opacity.
            BlockAir.setLightOpacity(Blocks.WATER, opacity);
            BlockAir.setLightOpacity(Blocks.FLOWING_WATER, opacity);
        }

        if (ClearWater.isTrue(hasValue(worldClientIn) ? intConstants[1] : 0))
        {
            IChunkProvider chunkProvider = worldClientIn.getChunkProvider();

            if (ClearWater.isTrue(hasValue(chunkProvider) ? intConstants[1] : intConstants[0]))
            {
                // The chunk scan is centered on the render-view entity; with no such entity the
                // dirty-marking stage does nothing.
                Entity entity = Config.getMinecraft().getRenderViewEntity();

                if (ClearWater.isTrue(hasValue(entity) ? intConstants[1] : intConstants[0]))
                {
                    // The integer division truncates toward zero. For any divisor d above 1, a
                    // position of -1.5 becomes -1 and then chunk 0, not -1.
                    int chunkX = (int) entity.posX / stringLengths[intConstants[2]];
                    int chunkZ = (int) entity.posZ / stringLengths[intConstants[2]];
                    // The loops below stop at the max value without including it, so r chunks are
                    // scanned below the center and r - 1 above. For example, r = 2 around chunk 5
                    // covers chunks 3 to 6.
                    int minChunkX = chunkX - stringLengths[intConstants[4]];
                    int maxChunkX = chunkX + stringLengths[intConstants[4]];
                    int minChunkZ = chunkZ - stringLengths[intConstants[4]];
                    int maxChunkZ = chunkZ + stringLengths[intConstants[4]];
                    // Counts the columns marked dirty; it decides whether the debug line is
                    // written and is printed in it.
                    int dirtyCount = stringLengths[intConstants[6]];
                    stringTable[intConstants[3]].length();
                    if (ClearWater.greaterThan((intConstants[8] ^ intConstants[9] ^
                            (intConstants[10] ^ intConstants[11])) & (intConstants[12]
                            ^ intConstants[13] ^ (intConstants[14]
                            ^ intConstants[15]) ^ -stringTable[intConstants[16]].length()),
                            stringTable[intConstants[5]].length())) return;

                    for (int cx = minChunkX; !ClearWater.isTrue(ClearWater.isGreaterOrEqual(cx, maxChunkX) ? intConstants[1] : intConstants[0]); ++cx)
                    {
                        stringTable[intConstants[17]].length();
                        if (ClearWater.isTrue((intConstants[18] ^ intConstants[19]) & (intConstants[20] ^
                                intConstants[21] ^ intConstants[22])))
                            return;

                        for (int cz = minChunkZ; !ClearWater.isTrue(ClearWater.isGreaterOrEqual(cz, maxChunkZ) ? intConstants[1] : intConstants[0]); ++cz)
                        {
                            // getLoadedChunk only returns chunks already in memory; null results
                            // and EmptyChunk placeholders are skipped.
                            Chunk chunk = chunkProvider.getLoadedChunk(cx, cz);

                            if (ClearWater.isTrue(hasValue(chunk) ? intConstants[1] : intConstants[0]) &&
                                    ClearWater.isTrue(ClearWater.isZero(chunk instanceof EmptyChunk ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0]))
                            {
                                // Shifting the chunk index gives the block coordinate of the
                                // chunk's first column. The width added below is the same value
                                // used as the divisor above, so the column range lines up with the
                                // chunk index.
                                int minX = cx << stringLengths[intConstants[7]];
                                int minZ = cz << stringLengths[intConstants[7]];
                                int maxX = minX + stringLengths[intConstants[2]];
                                int maxZ = minZ + stringLengths[intConstants[2]];
                                // These two positions are reused for every column and block in the
                                // chunk: columnPos for the height query and checkPos for the
                                // vertical scan.
                                BlockPosM columnPos = new BlockPosM(stringLengths[intConstants[6]], stringLengths[intConstants[6]], stringLengths[intConstants[6]]);
                                BlockPosM checkPos = new BlockPosM(stringLengths[intConstants[6]], stringLengths[intConstants[6]], stringLengths[intConstants[6]]);
                                stringTable[intConstants[23]].length();
                                if (ClearWater.isNotNull(null)) return;

                                for (int x = minX; !ClearWater.isTrue(ClearWater.isGreaterOrEqual(x, maxX) ? intConstants[1] : intConstants[0]); ++x)
                                {
                                    stringTable[intConstants[24]].length();
                                    if (ClearWater.greaterThan(-stringTable[intConstants[25]].length(), stringTable[intConstants[11]].length())) return;

                                    for (int z = minZ; !ClearWater.isTrue(ClearWater.isGreaterOrEqual(z, maxZ) ? intConstants[1] : intConstants[0]); ++z)
                                    {
                                        columnPos.setXyz(x, stringLengths[intConstants[6]], z);
                                        // The precipitation height is the exclusive upper bound of
                                        // the vertical scan and also the top of the dirty range.
                                        BlockPos topPos = worldClientIn.getPrecipitationHeight(columnPos);

                                        stringTable[intConstants[26]].length();
                                        if (ClearWater.lessThanZero(stringTable[intConstants[27]].length()))
                                            return;

                                        // Marks the column dirty from its lowest water block up to the precipitation height
                                        for (int y = stringLengths[intConstants[6]]; !ClearWater.isTrue(ClearWater.isGreaterOrEqual(y, topPos.getY()) ? intConstants[1] : intConstants[0]); ++y)
                                        {
                                            checkPos.setXyz(x, y, z);
                                            IBlockState blockState = worldClientIn.getBlockState(checkPos);

                                            if (ClearWater.isTrue(ClearWater.isSame(blockState.getMaterial(), Material.WATER) ? intConstants[1] : intConstants[0]))
                                            {
                                                // Marks blocks from the first water block up to the
                                                // precipitation height. The break that follows moves
                                                // on to the next column, so each column adds at most
                                                // one to dirtyCount.
                                                worldClientIn.markBlocksDirtyVertical(x, z, checkPos.getY(), topPos.getY());
                                                ++dirtyCount;
                                                stringTable[intConstants[28]].length();

                                                if (ClearWater.greaterThanZero(-stringTable[intConstants[29]].length()))
                                                    return;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (ClearWater.isTrue(ClearWater.isPositive(dirtyCount) ? intConstants[1] : 0))
                    {
                        // One fragment labels the thread; the other fragment replaces it when the
                        // call is running on the Minecraft thread.
                        String threadLabel = logMessages[stringLengths[intConstants[6]]];

                        if (ClearWater.isTrue(ClearWater.isEnabled(Config.isMinecraftThread() ? intConstants[1] : intConstants[0]) ? intConstants[1] : 0))
                        {
                            threadLabel = logMessages[stringLengths[intConstants[1]]];
                        }

                        // The message is built in a fixed order: a fragment, the thread label, a
                        // fragment, the count and a closing fragment.
                        Config.dbg(String.valueOf((new StringBuilder(logMessages[stringLengths[intConstants[3]]])).append(threadLabel).append(logMessages[stringLengths[intConstants[0]]]).append(dirtyCount).append(logMessages[stringLengths[intConstants[7]]])));
                    }
                }
            }
        }
    }

    private static boolean lessThan(int left, int right)
    {
        return left < right;
    }

    /**
     * Has the same shape as decryptBase64Keyed, but uses literal algorithm names and mode
     * intConstants[2]. On failure it prints the stack trace and returns null.
     */
    private static String decryptBase64Plain(String encrypted, String key)
    {
        try
        {
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean lessThanZero(int i)
    {
        return i < 0;
    }

    /**
     * Three slots take the lengths of decoded strings, so this has to run after initStringTable.
     * The rest are bitwise expressions over intConstants. The array size is intConstants[17].
     */
    private static void initStringLengths()
    {
        stringLengths = new int[intConstants[17]];
        stringLengths[intConstants[0]] = stringTable[intConstants[30]].length();
        stringLengths[intConstants[1]] = stringTable[intConstants[21]].length();
        stringLengths[intConstants[2]] = (intConstants[12] ^ intConstants[31]) ^ intConstants[32] ^ intConstants[16];
        stringLengths[intConstants[4]] = -(intConstants[33] & intConstants[34]) & (intConstants[35] & intConstants[36]);
        stringLengths[intConstants[6]] = (intConstants[37] ^ intConstants[38]) & (intConstants[39] ^ intConstants[40] ^ intConstants[22]);
        stringLengths[intConstants[7]] = intConstants[41] ^ intConstants[42];
        stringLengths[intConstants[3]] = stringTable[intConstants[43]].length();
        stringLengths[intConstants[16]] = intConstants[44] ^ intConstants[45];
        stringLengths[intConstants[5]] = intConstants[46] ^ intConstants[47];
    }

    private static boolean greaterThanZero(int i)
    {
        return i > 0;
    }

    // Splits this class's source file name, minus its first character, into single characters
    private static void initFileChars()
    {
        // Stack frame 0 belongs to this method, so its file name is the source file recorded for
        // this class. getFileName returns null when that information is not present, and the next
        // line would then throw.
        String fileName = (new Exception()).getStackTrace()[intConstants[0]].getFileName();
        // Every encodedParts entry, and so every decoded string, depends on this file name;
        // renaming the source file changes them all.
        encodedParts = fileName.substring(fileName.indexOf("") + intConstants[1], fileName.lastIndexOf("")).split("");
    }
}
