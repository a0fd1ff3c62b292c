/*
 * Produces copies of block-model quads whose texture coordinates are turned and mirrored across
 * the vertices, and caches those copies per instance. The constructor matches a type name against
 * a table of decoded names to set the rotation and flip fields. getQuad turns a rotation and flip
 * into a cache slot, looks the quad up by identity in that slot's map, and on a miss builds a copy
 * through makeQuad and transformVertexData. makeQuad replaces the rotation when isFullSprite
 * rejects the quad. All lookup tables are static and are filled once, in order, by the static
 * initializer; instance code only reads them.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;

/**
 * Each instance owns its quadMaps cache, while the static tables below are shared by every
 * instance and are only written during class initialization.
 */
public class NaturalProperties
{
    /**
     * Decoded text table of 41 slots (constants[78]), filled by initStringTable; several methods
     * also read the length() of some slots.
     */
    private static String[] strings;
    /**
     * Eight derived ints from initInts, used as offsets, sizes and flag values; for example
     * ints[constants[2]] is 4 and ints[constants[6]] is 8.
     */
    private static int[] ints;
    public boolean flip;
    /**
     * 79 literal ints; nearly every index and size elsewhere goes through this table, so it must
     * be filled before anything else.
     */
    private static int[] constants;
    /**
     * Input to initStringTable, set by initFileName and cleared to null once the string table is
     * built.
     */
    private static String[] fileNameParts;
    /**
     * One identity map per slot; getQuad indexes it by rotation, plus 4 when flipped, and creates
     * each map on first use.
     */
    private Map[] quadMaps;
    /**
     * Decoded entries from initNames: the constructor matches type names against some of them and
     * uses one as the prefix of its warning.
     */
    private static String[] names;
    /**
     * Runs per instance after class initialization, so ints already exists; the constructor may
     * overwrite this value.
     */
    public int rotation = ints[constants[1]];

    // Builds the lookup tables; each step reads the tables built before it.
    static
    {
        // initConstants goes first because every later step indexes through constants;
        // initFileName must precede initStringTable, which consumes and then clears its parts, and
        // initNames needs both strings and ints.
        initConstants();
        initFileName();
        initStringTable();
        initInts();
        initNames();
    }

    /**
     * The slot index is rotation with bit 4 (ints[constants[2]]) set when flipped: rotation 2
     * flipped gives 2 | 4 = 6. Only slots 1 to 7 of the eight are used; slot 0, or any index
     * outside the array, returns the input quad unchanged. The method is synchronized, so lazy map
     * creation and cache filling happen under the instance lock.
     */
    public synchronized BakedQuad getQuad(BakedQuad quad, int rotation, boolean flip)
    {
        int i = rotation;

        // The flip bit is applied before the range check, so a flipped rotation 0 still reaches
        // slot 4 and gets a copy.
        if (nonZero(isNonZero(flip ? 1 : 0) ? 1 : 0))
        {
            i = rotation | ints[constants[2]];
        }

        if (nonZero(isPositive(i) ? 1 : 0) && nonZero(isLessThan(i, this.quadMaps.length) ? 1 : 0))
        {
            Map map = this.quadMaps[i];

            if (nonZero(isNullValue(map) ? 1 : 0))
            {
                map = new IdentityHashMap<>(ints[constants[1]]);
                this.quadMaps[i] = map;
            }

            // IdentityHashMap compares keys with ==, so a distinct quad holding the same data gets
            // its own cached copy.
            BakedQuad bakedquad = (BakedQuad)map.get(quad);

            if (nonZero(isNullValue(bakedquad) ? 1 : 0))
            {
                // The copy is built with the requested rotation and flip; makeQuad may substitute
                // the rotation, but the cache slot still follows the requested values.
                bakedquad = this.makeQuad(quad, rotation, flip);
                map.put(quad, bakedquad);
                strings[constants[1]].length();
            }

            return bakedquad;
        }
        else
        {
            return quad;
        }
    }

    /**
     * constants[0] is 1 and constants[1] is 0, so the low-bit test just returns whether value > 0;
     * the other int-to-boolean wrappers below follow the same pattern.
     */
    private static boolean isPositive(int value)
    {
        int result;

        if (positive(value))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    /**
     * Returns the flip flag when rotation equals neither ints[constants[7]] nor 4; when rotation
     * equals either of those, it returns the low bit of ints[constants[1]] instead.
     */
    public boolean isValid()
    {
        int result;

        if (nonZero(isDifferent(this.rotation, ints[constants[7]]) ? 1 : 0) && nonZero(isDifferent(this.rotation, ints[constants[2]]) ? 1 : 0))
        {
            result = this.flip ? 1 : 0;
            strings[constants[60]].length();
        }
        else
        {
            result = ints[constants[1]];
        }

        return (result & 1) != 0;
    }

    /**
     * Keeps the tint index, face and sprite of the source and swaps only the vertex data. When
     * isFullSprite reports false, the requested rotation is replaced by ints[constants[0]] before
     * transforming, while flip is always passed through as asked.
     */
    private BakedQuad makeQuad(BakedQuad quad, int rotation, boolean flip)
    {
        int[] aint = quad.getVertexData();
        int i = quad.getTintIndex();
        EnumFacing enumfacing = quad.getFace();
        TextureAtlasSprite textureatlassprite = quad.getSprite();

        if (nonZero(zero(this.isFullSprite(quad) ? 1 : 0) ? 1 : 0))
        {
            rotation = ints[constants[0]];
        }

        aint = this.transformVertexData(aint, rotation, flip);
        return new BakedQuad(aint, i, enumfacing, textureatlassprite);
    }

    private static boolean atLeast(int value, int bound)
    {
        int result;

        if (isAtLeast(value, bound))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    private static boolean greater(int value, int bound)
    {
        int result;

        if (isGreater(value, bound))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    /**
     * Hashes the UTF-8 key text with the named digest, uses the whole digest as the key bytes, and
     * decrypts the Base64 input; constants[6] is 2, the value of Cipher.DECRYPT_MODE. Any
     * exception is printed and null is returned, so callers receive null instead of a throw.
     */
    private static String decryptAes(String encrypted, String keyString)
    {
        try
        {
            SecretKeySpec secretkey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[6], secretkey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isGreater(int value, int bound)
    {
        return value > bound;
    }

    /**
     * Base64-decodes the input and reads the bytes as UTF-8, then XORs each char with the key char
     * at the same position modulo the key length; with a 3-char key, text index 3 reuses key index
     * 0. The key must be non-empty whenever the text is, or the modulo throws ArithmeticException,
     * and unlike the cipher helpers nothing here is caught.
     */
    private static String decryptXor(String encrypted, String key)
    {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = key.toCharArray();
        int i = constants[1];
        char[] achar1 = encrypted.toCharArray();
        int j = achar1.length;

        for (int k = constants[1]; isLess(k, j); ++k)
        {
            char c0 = achar1[k];
            stringbuilder.append((char)(c0 ^ achar[i % achar.length]));
            ++i;
        }

        return String.valueOf(stringbuilder);
    }

    /**
     * Compares each vertex's texture coordinates with the sprite's edges, allowing 1/256 of the
     * sprite's span on each axis. The vertex stride is the array length divided by 4; u sits at
     * offset 4 (ints[constants[2]]) and v sits ints[constants[1]] words after it. The first vertex
     * where equalsDelta is false against both edges of either axis ends the loop with
     * ints[constants[0]] != 0; if none does, ints[constants[1]] != 0 is returned.
     */
    private boolean isFullSprite(BakedQuad quad)
    {
        TextureAtlasSprite textureatlassprite = quad.getSprite();
        float minU = textureatlassprite.getMinU();
        float maxU = textureatlassprite.getMaxU();
        float rangeU = maxU - minU;
        // For example, a sprite spanning U 0.25 to 0.5 gives deltaU = 0.25 / 256, about 0.00098.
        float deltaU = rangeU / 256.0F;
        float minV = textureatlassprite.getMinV();
        float maxV = textureatlassprite.getMaxV();
        float rangeV = maxV - minV;
        float deltaV = rangeV / 256.0F;
        int[] aint = quad.getVertexData();
        int i = aint.length / ints[constants[2]];
        int j = ints[constants[0]];
        strings[constants[52]].length();

        if (isNotEqual(strings[constants[53]].length(), strings[constants[54]].length()))
        {
            return false;
        }

        // j starts at ints[constants[0]] and stops before 4, giving one pass per vertex.
        for (; !nonZero(atLeast(j, ints[constants[2]]) ? 1 : 0); ++j)
        {
            int k = j * i;
            float u = Float.intBitsToFloat(aint[k + ints[constants[2]]]);
            float v = Float.intBitsToFloat(aint[k + ints[constants[2]] + ints[constants[1]]]);

            if (nonZero(zero(this.equalsDelta(u, minU, deltaU) ? 1 : 0) ? 1 : 0) && nonZero(zero(this.equalsDelta(u, maxU, deltaU) ? 1 : 0) ? 1 : 0))
            {
                return ints[constants[0]] != 0;
            }

            if (nonZero(zero(this.equalsDelta(v, minV, deltaV) ? 1 : 0) ? 1 : 0) && nonZero(zero(this.equalsDelta(v, maxV, deltaV) ? 1 : 0) ? 1 : 0))
            {
                return ints[constants[0]] != 0;
            }
        }

        return ints[constants[1]] != 0;
    }

    // Splits this class's source file name into the encrypted parts of the string table.
    private static void initFileName()
    {
        // Frame 0 of a new exception is this method itself, so getFileName yields the source file
        // name recorded for this class; it returns null when no source name is recorded.
        String fileName = new Exception().getStackTrace()[constants[1]].getFileName();
        // initStringTable reads parts through constants up to index 41, so the split must yield at
        // least 42 parts.
        fileNameParts = fileName.substring(fileName.indexOf("") + constants[0], fileName.lastIndexOf("")).split("");
    }

    private static boolean isLessThan(int value, int bound)
    {
        int result;

        if (isLess(value, bound))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    /**
     * Same flow as decryptAes, but the digest is cut to constants[10] = 8 bytes, the DES key
     * length, and both the key and the cipher are requested as DES; the mode constants[6] = 2 is
     * decrypt.
     */
    private static String decryptDes(String encrypted, String keyString)
    {
        try
        {
            SecretKeySpec secretkey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[6], secretkey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * compare returns -1 only when the distance is strictly below delta, which selects
     * ints[constants[1]] != 0; an equal distance or a NaN difference takes the ints[constants[0]]
     * != 0 branch.
     */
    private boolean equalsDelta(float value, float target, float delta)
    {
        float f = MathHelper.abs(value - target);
        return nonZero(negative(compare(f, delta)) ? 1 : 0) ? ints[constants[1]] != 0 : ints[constants[0]] != 0;
    }

    /**
     * The digest, key algorithm and cipher names come from string slots 17, 18 and 19, so this can
     * only run after initStringTable has filled them; the cipher mode is ints[constants[7]], which
     * initInts sets from a string length. Any exception is printed and null is returned.
     */
    private static String decryptAesWithKey(String encryptedInput, String keyString)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(strings[constants[19]]).digest(keyString.getBytes(StandardCharsets.UTF_8)), strings[constants[20]]);
            Cipher cipher = Cipher.getInstance(strings[constants[21]]);
            cipher.init(ints[constants[7]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedInput.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    private static boolean isNotEqual(int value, int other)
    {
        return value != other;
    }

    private static boolean positive(int value)
    {
        return value > 0;
    }

    private static boolean isNullValue(Object value)
    {
        int result;

        if (isNull(value))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    private static boolean negative(int value)
    {
        int result;

        if (isNegative(value))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    /**
     * Fills eight slots, some from string lengths and some from arithmetic on constants. Traced:
     * slot 3 is 75 ^ 36 ^ (2 ^ 105) = 111 ^ 107 = 4; slot 2 is 186 ^ 178 = 8; slot 6 is (89 + 54 +
     * 7 + 16) ^ (83 + 34 - 34 + 80) = 166 ^ 163 = 5; slot 7 is 55 ^ 73 ^ (35 ^ 91) = 126 ^ 120 =
     * 6. It must run after initStringTable because slots 0, 1, 4 and 5 read string lengths.
     */
    private static void initInts()
    {
        ints = new int[constants[10]];
        ints[constants[1]] = strings[constants[22]].length();
        // The left factor is 133 ^ 159 = 26; it is masked by an expression that also folds in the
        // negated length of a string slot.
        ints[constants[0]] = ((constants[11] + constants[23] - constants[24] + constants[25]) ^ (constants[26] + constants[27] - constants[28] + constants[29])) & (constants[10] ^ constants[30] ^ (constants[31] ^ constants[32]) ^ -strings[constants[33]].length());
        ints[constants[6]] = constants[34] ^ constants[35];
        ints[constants[2]] = constants[23] ^ constants[36] ^ (constants[6] ^ constants[30]);
        ints[constants[7]] = strings[constants[37]].length();
        ints[constants[5]] = strings[constants[38]].length();
        ints[constants[9]] = (constants[39] + constants[40] - constants[41] + constants[18]) ^ (constants[42] + constants[43] - constants[43] + constants[44]);
        ints[constants[8]] = constants[45] ^ constants[46] ^ (constants[47] ^ constants[48]);
    }

    /**
     * The array size is ints slot 7, which is 6; entries are written at the indices held in ints
     * slots 1, 0, 4, 5, 3 and 6, the last two being 4 and 5. Each entry comes from one of the two
     * key-derived decrypt helpers, so a failed decrypt leaves null at that index.
     */
    private static void initNames()
    {
        names = new String[ints[constants[8]]];
        names[ints[constants[0]]] = decryptTruncatedKey(strings[constants[5]], strings[constants[9]]);
        names[ints[constants[1]]] = decryptTruncatedKey(strings[constants[8]], strings[constants[10]]);
        names[ints[constants[7]]] = decryptAesWithKey(strings[constants[11]], strings[constants[12]]);
        names[ints[constants[5]]] = decryptAesWithKey(strings[constants[13]], strings[constants[14]]);
        names[ints[constants[2]]] = decryptAesWithKey(strings[constants[15]], strings[constants[16]]);
        names[ints[constants[9]]] = decryptTruncatedKey(strings[constants[17]], strings[constants[18]]);
    }

    private static boolean zero(int value)
    {
        int result;

        if (isZero(value))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    /**
     * Plain literals with no dependencies; constants[0] = 1 and constants[1] = 0 serve as the true
     * and false results of the int-to-boolean helpers.
     */
    private static void initConstants()
    {
        constants = new int[79];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 3;
        constants[3] = 172;
        constants[4] = 168;
        constants[5] = 5;
        constants[6] = 2;
        constants[7] = 4;
        constants[8] = 7;
        constants[9] = 6;
        constants[10] = 8;
        constants[11] = 9;
        constants[12] = 10;
        constants[13] = 11;
        constants[14] = 12;
        constants[15] = 13;
        constants[16] = 14;
        constants[17] = 15;
        constants[18] = 16;
        constants[19] = 17;
        constants[20] = 18;
        constants[21] = 19;
        constants[22] = 20;
        constants[23] = 75;
        constants[24] = 63;
        constants[25] = 112;
        constants[26] = 154;
        constants[27] = 52;
        constants[28] = 184;
        constants[29] = 137;
        constants[30] = 105;
        constants[31] = 198;
        constants[32] = 189;
        constants[33] = 21;
        constants[34] = 186;
        constants[35] = 178;
        constants[36] = 36;
        constants[37] = 22;
        constants[38] = 23;
        constants[39] = 89;
        constants[40] = 54;
        constants[41] = -7;
        constants[42] = 83;
        constants[43] = 34;
        constants[44] = 80;
        constants[45] = 55;
        constants[46] = 73;
        constants[47] = 35;
        constants[48] = 91;
        constants[49] = 24;
        constants[50] = 25;
        constants[51] = 26;
        constants[52] = 27;
        constants[53] = 28;
        constants[54] = 29;
        constants[55] = 183;
        constants[56] = 152;
        constants[57] = 78;
        constants[58] = 97;
        constants[59] = -1;
        constants[60] = 30;
        constants[61] = 46;
        constants[62] = 58;
        constants[63] = 31;
        constants[64] = 74;
        constants[65] = 95;
        constants[66] = 103;
        constants[67] = -89;
        constants[68] = 32;
        constants[69] = 81;
        constants[70] = 117;
        constants[71] = 33;
        constants[72] = 39;
        constants[73] = 37;
        constants[74] = 90;
        constants[75] = 94;
        constants[76] = 38;
        constants[77] = 40;
        constants[78] = 41;
    }

    /**
     * Returns a copy in which only the two texture-coordinate words per vertex are moved between
     * vertices, while all other words keep their cloned values. The start slot is (4 - rotation),
     * plus 3 when flipped, mod 4: rotation 1 unflipped starts at 3, and rotation 1 flipped starts
     * at (3 + 3) % 4 = 2. Rotation must keep that sum non-negative, since Java's % keeps the sign
     * and a negative slot would index before the array.
     */
    private int[] transformVertexData(int[] data, int rotation, boolean flip)
    {
        int[] aint = data.clone();
        int i = ints[constants[2]] - rotation;

        if (nonZero(isNonZero(flip ? 1 : 0) ? 1 : 0))
        {
            i += 3;
        }

        i %= ints[constants[2]];
        // A 28-int array, for example, gives a stride of 7 ints per vertex.
        int j = aint.length / ints[constants[2]];
        int k = ints[constants[0]];
        strings[constants[0]].length();

        // Source vertex k is copied into destination slot i; i then steps down for a flipped quad
        // and up otherwise, wrapping at the bounds held in ints slots 5 and 1.
        for (; !nonZero(atLeast(k, ints[constants[2]]) ? 1 : 0); ++k)
        {
            int l = k * j;
            int i1 = i * j;
            // Reads from data rather than aint, so earlier writes in this loop never feed later
            // copies.
            aint[i1 + ints[constants[2]]] = data[l + ints[constants[2]]];
            aint[i1 + ints[constants[2]] + ints[constants[1]]] = data[l + ints[constants[2]] + ints[constants[1]]];

            if (nonZero(isNonZero(flip ? 1 : 0) ? 1 : 0))
            {
                --i;

                if (nonZero(negative(i) ? 1 : 0))
                {
                    i = ints[constants[5]];
                    strings[constants[6]].length();

                    if (isAtLeast(-strings[constants[2]].length(), strings[constants[7]].length()))
                    {
                        return null;
                    }
                }
            }
            else
            {
                ++i;

                if (nonZero(greater(i, ints[constants[5]]) ? 1 : 0))
                {
                    i = ints[constants[0]];
                }
            }
        }

        return aint;
    }

    private static boolean isEqual(int value, int other)
    {
        return value == other;
    }

    /**
     * Compares type against decoded names in order, and the first match sets rotation, flip or
     * both, starting from flip = ints[constants[0]] != 0 and the field's initial rotation. An
     * unmatched type keeps those defaults and is reported through Config.warn. type must not be
     * null, because equals is called on it, and matching is exact and case-sensitive.
     */
    public NaturalProperties(String type)
    {
        this.flip = ints[constants[0]] != 0;
        // Eight slots (ints slot 2), so the index rotation | 4 stays in range for any rotation
        // from 0 to 7.
        this.quadMaps = new Map[ints[constants[6]]];

        if (nonZero(isNonZero(type.equals(names[ints[constants[0]]]) ? 1 : 0) ? 1 : 0))
        {
            // With rotation 4, transformVertexData starts at slot (4 - 4) % 4 = 0 when unflipped,
            // and getQuad uses cache slot 4 whether flipped or not.
            this.rotation = ints[constants[2]];
            strings[constants[63]].length();

            if (isGreater(12 & (12 ^ -strings[constants[68]].length()), strings[constants[71]].length()))
            {
                throw null;
            }
        }
        else if (nonZero(isNonZero(type.equals(names[ints[constants[1]]]) ? 1 : 0) ? 1 : 0))
        {
            this.rotation = ints[constants[7]];
            strings[constants[43]].length();
        }
        else if (nonZero(isNonZero(type.equals(names[ints[constants[7]]]) ? 1 : 0) ? 1 : 0))
        {
            this.flip = ints[constants[1]] != 0;
            strings[constants[47]].length();

            if (isLess(strings[constants[36]].length(), 0))
            {
                throw null;
            }
        }
        else if (nonZero(isNonZero(type.equals(names[ints[constants[5]]]) ? 1 : 0) ? 1 : 0))
        {
            this.rotation = ints[constants[2]];
            this.flip = ints[constants[1]] != 0;
            strings[constants[73]].length();

            if (isEqual(4, -strings[constants[76]].length()))
            {
                throw null;
            }
        }
        else if (nonZero(isNonZero(type.equals(names[ints[constants[2]]]) ? 1 : 0) ? 1 : 0))
        {
            this.rotation = ints[constants[7]];
            this.flip = ints[constants[1]] != 0;
            strings[constants[72]].length();

            if (isNotPositive(strings[constants[77]].length()))
            {
                throw null;
            }
        }
        else
        {
            // The warning text is a decoded prefix followed directly by the unmatched type.
            Config.warn(String.valueOf(new StringBuilder(names[ints[constants[9]]]).append(type)));
        }
    }

    private static boolean isAtLeast(int value, int bound)
    {
        return value >= bound;
    }

    private static int compare(float value, float other)
    {
        return compareFloats(value, other);
    }

    /**
     * Like decryptAesWithKey, but the digest is cut to ints slot 2 = 8 bytes, and the digest, key
     * and cipher names come from string slots 24, 25 and 26, which initStringTable fills late.
     */
    private static String decryptTruncatedKey(String encrypted, String keyString)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(strings[constants[49]]).digest(keyString.getBytes(StandardCharsets.UTF_8)), ints[constants[6]]),
                    strings[constants[50]]
            );
            Cipher cipher = Cipher.getInstance(strings[constants[51]]);
            cipher.init(ints[constants[7]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills 41 slots: slots 0 to 20 come from pairs of file-name parts and slots 21 to 40 from
     * literals, each through one of the decrypt helpers. A cipher helper that fails leaves null in
     * its slot, and a later length() read on that slot would throw NullPointerException. Setting
     * fileNameParts to null at the end drops the parts once they are consumed.
     */
    private static void initStringTable()
    {
        strings = new String[constants[78]];
        strings[constants[1]] = decryptAes(fileNameParts[constants[1]], fileNameParts[constants[0]]);
        strings[constants[0]] = decryptAes(fileNameParts[constants[6]], fileNameParts[constants[2]]);
        strings[constants[6]] = decryptDes(fileNameParts[constants[7]], fileNameParts[constants[5]]);
        strings[constants[2]] = decryptXor(fileNameParts[constants[9]], fileNameParts[constants[8]]);
        strings[constants[7]] = decryptDes(fileNameParts[constants[10]], fileNameParts[constants[11]]);
        strings[constants[5]] = decryptXor(fileNameParts[constants[12]], fileNameParts[constants[13]]);
        strings[constants[9]] = decryptXor(fileNameParts[constants[14]], fileNameParts[constants[15]]);
        strings[constants[8]] = decryptAes(fileNameParts[constants[16]], fileNameParts[constants[17]]);
        strings[constants[10]] = decryptXor(fileNameParts[constants[18]], fileNameParts[constants[19]]);
        strings[constants[11]] = decryptXor(fileNameParts[constants[20]], fileNameParts[constants[21]]);
        strings[constants[12]] = decryptXor(fileNameParts[constants[22]], fileNameParts[constants[33]]);
        strings[constants[13]] = decryptDes(fileNameParts[constants[37]], fileNameParts[constants[38]]);
        strings[constants[14]] = decryptXor(fileNameParts[constants[49]], fileNameParts[constants[50]]);
        strings[constants[15]] = decryptXor(fileNameParts[constants[51]], fileNameParts[constants[52]]);
        strings[constants[16]] = decryptAes(fileNameParts[constants[53]], fileNameParts[constants[54]]);
        strings[constants[17]] = decryptDes(fileNameParts[constants[60]], fileNameParts[constants[63]]);
        strings[constants[18]] = decryptDes(fileNameParts[constants[68]], fileNameParts[constants[71]]);
        strings[constants[19]] = decryptDes(fileNameParts[constants[43]], fileNameParts[constants[47]]);
        strings[constants[20]] = decryptDes(fileNameParts[constants[36]], fileNameParts[constants[73]]);
        strings[constants[21]] = decryptAes(fileNameParts[constants[76]], fileNameParts[constants[72]]);
        strings[constants[22]] = decryptAes(fileNameParts[constants[77]], fileNameParts[constants[78]]);
        strings[constants[33]] = decryptDes("", "");
        strings[constants[37]] = decryptAes("", "");
        strings[constants[38]] = decryptAes("", "");
        strings[constants[49]] = decryptDes("", "");
        strings[constants[50]] = decryptDes("", "");
        strings[constants[51]] = decryptXor("", "");
        strings[constants[52]] = decryptAes("", "");
        strings[constants[53]] = decryptXor("", "");
        strings[constants[54]] = decryptDes("", "");
        strings[constants[60]] = decryptXor("", "");
        strings[constants[63]] = decryptDes("", "");
        strings[constants[68]] = decryptXor("", "");
        strings[constants[71]] = decryptXor("", "");
        strings[constants[43]] = decryptXor("", "");
        strings[constants[47]] = decryptAes("", "");
        strings[constants[36]] = decryptDes("", "");
        strings[constants[73]] = decryptDes("", "");
        strings[constants[76]] = decryptDes("", "");
        strings[constants[72]] = decryptAes("", "");
        strings[constants[77]] = decryptDes("", "");
        fileNameParts = null;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isDifferent(int value, int other)
    {
        int result;

        if (isNotEqual(value, other))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    private static boolean isNonZero(int value)
    {
        int result;

        if (nonZero(value))
        {
            result = constants[0];
        }
        else
        {
            result = constants[1];
        }

        return (result & 1) != 0;
    }

    private static boolean isNotPositive(int value)
    {
        return value <= 0;
    }

    private static boolean hasValue(Object value)
    {
        return value != null;
    }

    private static boolean isLess(int value, int bound)
    {
        return value < bound;
    }

    private static boolean nonZero(int value)
    {
        return value != 0;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }

    /**
     * Returns -1, 0 or 1; when either argument is NaN, both comparisons are false, so the result
     * is 1.
     */
    private static int compareFloats(float value, float other)
    {
        return value < other ? -1 : value == other ? 0 : 1;
    }
}
