/*
 * Static helpers that test whether a value occurs in an array: sprites and biomes by reference
 * identity, metadata ints by equality, block ids against each MatchBlock's id, and block states or
 * id/meta pairs through MatchBlock.matches. Each public matcher returns resultFlags[0] for a null
 * array, scans from index 0, returns resultFlags[0] on the first hit, and returns resultFlags[1],
 * which works out to 0 (false), when the scan ends without one. The static initializer must run
 * its four steps in order. It builds the integer table, reads encoded parts from this class's
 * recorded source file name, turns them into strings with Base64 plus XOR, DES or Blowfish, and
 * then derives the two result flags.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.Biome;

/**
 * All members are static; the public matchers read constants, decodedStrings and resultFlags,
 * which the static initializer fills before any matcher can run.
 */
public class Matches {

    // Obfuscated string and constant tables, filled in at class load
    private static String[] encodedParts;
    /**
     * Two entries: index 0 is returned for a null array or a hit, index 1 when a scan finds
     * nothing; index 1 also serves as the loop start, since it is 0.
     */
    private static int[] resultFlags;
    /**
     * Filled by decodeStrings; every use elsewhere in the class reads only an entry's length, in
     * initFlags and in the matchers.
     */
    private static String[] decodedStrings;
    /**
     * Built by initConstants and used as array indices and arithmetic operands; for example
     * constants[0] is 1 and constants[1] is 0.
     */
    private static int[] constants;
    static {
        // The order is required: loadFileParts and decodeStrings index with constants,
        // decodeStrings consumes encodedParts, and initFlags reads decodedStrings, so any other
        // order dereferences a still-null array.
        initConstants();
        loadFileParts();
        decodeStrings();
        initFlags();
    }

    /**
     * The array has constants[10] = 1 << 1 = 2 slots. Index 0 gets the length of decodedStrings[5]
     * (constants[24] is 0xc3 ^ 0xc6 = 5). Index 1 is (27 ^ 30) & ~(187 ^ 190) = 5 & ~5 = 0,
     * because XOR with constants[18] (-1) flips every bit.
     */
    private static void initFlags() {
        resultFlags = new int[constants[10]];
        resultFlags[constants[1]] = decodedStrings[constants[24]].length();
        resultFlags[constants[0]] = (constants[25] ^ constants[26])
                & (constants[27] ^ constants[28] ^ constants[18]);
    }

    /**
     * Compares with == rather than equals, so only the very same sprite object counts; a null
     * texture matches a null element. Duplicates do not matter because the first identical element
     * ends the scan.
     */
    public static boolean sprite(TextureAtlasSprite texture, TextureAtlasSprite[] textures) {
        if (isNonZero(isNullObject(textures) ? 1 : 0)) {
            return resultFlags[constants[1]] != 0;
        }
        // The scan index starts at resultFlags[1], which is 0.
        int i = resultFlags[constants[0]];
        decodedStrings[constants[60]].length();
        "".length();
        if (isEqual((constants[61] ^ constants[7])
                & (constants[27] ^ constants[62] ^ constants[18]),
                constants[63] ^ constants[64])) {
            return ((constants[65] ^ constants[66])
                    & (constants[67] ^ constants[23] ^ constants[18]) & 1) != 0;
        }
        // The loop continues while isAtOrPast(i, length) is false, that is while i < length; an
        // empty array skips the loop and yields resultFlags[1], false.
        while (!isNonZero(isAtOrPast(i, textures.length) ? 1 : 0)) {
            if (isNonZero(isSameRef(textures[i], texture) ? 1 : 0)) {
                return resultFlags[constants[1]] != 0;
            }
            i++;
        }
        return resultFlags[constants[0]] != 0;
    }

    /**
     * Fills a 78-entry table by integer arithmetic alone. For example, constants[1] = (0x62 ^
     * 0x51) & ~(0x56 ^ 0x65) = 0x33 & ~0x33 = 0, constants[10] = 1 << 1 = 2, and constants[38] = 1
     * << 3 = 8. The values must stay as computed. They index encodedParts, decodedStrings and
     * resultFlags, give the DES key length, and give the mode passed to Cipher.init.
     */
    private static void initConstants() {
        constants = new int[78];
        constants[0] = " ".length();
        constants[1] = (0x62 ^ 0x51) & ~(0x56 ^ 0x65);
        constants[2] = (0x44 ^ 0x69
                ^ (0x2d ^ 0x3c) << " ".length())
                << (" ".length()
                << (" ".length()
                << " ".length()));
        constants[3] = (0x88 ^ 0xa3
                ^ (0x93 ^ 0x9e)
                << "   ".length())
                << " ".length();
        constants[4] = (" ".length()
                << "   ".length()
                ^ (0x15 ^ 0x36))
                << " ".length();
        constants[5] = (0x4b ^ 0x56)
                << (" ".length()
                << " ".length());
        constants[6] = 0xcb ^ 0xae;
        constants[7] = 0x77 ^ 0x3e
                ^ (0xaf ^ 0xa6)
                << " ".length();
        constants[8] = (0x3f ^ 0x34)
                << " ".length() ^ (0x69 ^ 0x34);
        constants[9] = 0x82 ^ 0xa3;
        constants[10] = " ".length()
                << " ".length();
        constants[11] = "   ".length();
        constants[12] = ((0x35 ^ 0x3c)
                << " ".length()
                ^ (0xb3 ^ 0x8e))
                << (" ".length()
                << " ".length());
        constants[13] = 34 + 108 - 81 + 72;
        constants[14] = (61 + 171 - 181 + 132 ^ (0x48 ^ 0x4d)
                << (0xb3 ^ 0xb6))
                << " ".length();
        constants[15] = ((0x7b ^ 0x2c)
                << " ".length()
                ^ 77 + 66 - 107 + 133)
                << (" ".length()
                << " ".length());
        constants[16] = 124 + 18 - 106 + 109;
        constants[17] = (0x77 ^ 0x36)
                + (0x19 ^ 0x6a)
                - (0x26 ^ 0x5b)
                + ((0x3e ^ 0x25)
                << (" ".length()
                << " ".length()));
        // Holds -1; the later terms of the form (a ^ b ^ constants[18]) therefore equal ~(a ^ b).
        constants[18] = -" ".length();
        constants[19] = 59 + 212 - 270 + 238
                ^ (0x7a ^ 0x31)
                << " ".length();
        constants[20] = (9 ^ 0x10)
                << " ".length();
        constants[21] = (0xdb ^ 0xa6)
                + ((0xc1 ^ 0x8e)
                << " ".length())
                - ((0 ^ 0x31)
                << (" ".length()
                << " ".length()))
                + ((0x12 ^ 0x3f)
                << " ".length());
        constants[22] = ((5 ^ 0x10)
                << " ".length())
                + (0x94 ^ 0xa9)
                - (0x47 ^ 0x24)
                + (91 + 17 - 100 + 183);
        constants[23] = " ".length()
                << (" ".length()
                << " ".length());
        constants[24] = 0xc3 ^ 0xc6;
        constants[25] = 5 ^ 0x1e;
        constants[26] = (0x11 ^ 0x1e) << " ".length();
        constants[27] = 51 + 83 - -36 + 17;
        constants[28] = (0x9b ^ 0xc4)
                << " ".length();
        constants[29] = "   ".length()
                << " ".length();
        constants[30] = (0x86 ^ 0xaf)
                << " ".length();
        constants[31] = (0xab ^ 0xc6)
                << " ".length()
                ^ 24 + 9 - -69 + 31;
        constants[32] = 0x4c ^ 0x2f;
        constants[33] = (0x33 ^ 0x5a
                ^ (0x2c ^ 3)
                << " ".length())
                << " ".length();
        constants[34] = (0x10 ^ 0x4d
                ^ (0x69 ^ 0x62)
                << "   ".length())
                << (" ".length()
                << (" ".length()
                << " ".length()));
        constants[35] = (66 + 88 - 59 + 66
                ^ (0x3a ^ 0x69)
                << " ".length())
                << " ".length();
        constants[36] = (0x70 ^ 0x67)
                << (" ".length()
                << " ".length());
        constants[37] = (0x16 ^ 5)
                << (" ".length()
                << " ".length())
                ^ (0xa ^ 0x41);
        constants[38] = " ".length()
                << "   ".length();
        constants[39] = 0x63 ^ 0xa;
        constants[40] = ((0x12 ^ 0x55)
                << " ".length()
                ^ 95 + 65 - 129 + 158)
                << (" ".length()
                << " ".length());
        constants[41] = 31 + 10 - 14 + 144;
        constants[42] = (0x44 ^ 0x31
                ^ (0x75 ^ 0x72)
                << (" ".length()
                << (" ".length()
                << " ".length())))
                << (" ".length()
                << " ".length());
        constants[43] = "   ".length()
                << (0x9a ^ 0x9f)
                ^ (0x3b ^ 0x62);
        constants[44] = (0x76 ^ 0x67)
                << " ".length();
        constants[45] = (9 ^ 0x24)
                << " ".length()
                ^ (0x5f ^ 0x72);
        constants[46] = (0x3c ^ 7)
                << " ".length();
        constants[47] = (0xd ^ 0x54
                ^ (0x99 ^ 0x9c)
                << (" ".length()
                << (" ".length()
                << " ".length())))
                << (" ".length()
                << " ".length());
        constants[48] = (0xa8 ^ 0x8f)
                << " ".length();
        constants[49] = 0xb0 ^ 0xb9;
        constants[50] = (75 + 27 - 46 + 107
                ^ (0x77 ^ 0x24)
                << " ".length())
                << " ".length();
        constants[51] = (0xbc ^ 0xb7)
                << (" ".length()
                << " ".length())
                ^ (0xb7 ^ 0x90);
        constants[52] = (0x52 ^ 0x49)
                << (" ".length()
                << " ".length());
        constants[53] = 0x38 ^ 0x1f;
        constants[54] = 0x5b ^ 0x12
                ^ (0x20 ^ 0xd)
                << " ".length();
        constants[55] = (0x85 ^ 0x82)
                << "   ".length();
        constants[56] = 0x99 ^ 0xaa;
        constants[57] = (0x79 ^ 0x46)
                << " ".length();
        constants[58] = 8 + 39 - -139 + 9
                ^ (0x18 ^ 0x47)
                << " ".length();
        constants[59] = "   ".length()
                << (" ".length()
                << " ".length());
        constants[60] = 0x99 ^ 0x94;
        constants[61] = ((0x44 ^ 0x43)
                << "   ".length()
                ^ (4 ^ 0xd))
                << " ".length();
        constants[62] = ((0x9b ^ 0xac)
                << (" ".length()
                << " ".length())
                ^ 135 + 33 - 52 + 41)
                << " ".length();
        constants[63] = (0x73 ^ 0x5a)
                << (" ".length()
                << " ".length());
        constants[64] = (113 + 145 - 145 + 46
                ^ (0xcd ^ 0x80)
                << " ".length())
                << ((0x98 ^ 0x9d)
                << " ".length()
                ^ (0x9e ^ 0x91));
        constants[65] = (0x44 ^ 0x17)
                + ((0x6e ^ 0x3d)
                << " ".length())
                - ((0x5d ^ 0xa)
                << " ".length())
                + ((0x54 ^ 0x77)
                << (" ".length()
                << " ".length()));
        constants[66] = (0x83 ^ 0xa4)
                << (" ".length()
                << " ".length());
        constants[67] = 0x40 ^ 0xf;
        constants[68] = 0xc ^ 3;
        constants[69] = " ".length()
                << (" ".length()
                << (" ".length()
                << " ".length()));
        constants[70] = 0x12 ^ 3;
        constants[71] = ((0xba ^ 0xb3)
                << (" ".length()
                << (" ".length()
                << " ".length()))
                ^ 34 + 138 - 44 + 25)
                << " ".length();
        constants[72] = (0x78 ^ 0x25)
                << " ".length()
                ^ 14 + 14 - -141 + 6;
        constants[73] = ("   ".length()
                << (" ".length()
                << (" ".length()
                << " ".length()))
                ^ (0x31 ^ 0xa))
                << " ".length();
        constants[74] = 0x85 ^ 0x92;
        constants[75] = "   ".length()
                << "   ".length();
        constants[76] = (0x9b ^ 0xac)
                << (" ".length()
                << " ".length())
                ^ 52 + 90 - 5 + 60;
        constants[77] = ((0x92 ^ 0x8b)
                << " ".length()
                ^ (0x15 ^ 0x2a))
                << " ".length();
    }

    /**
     * Each MatchBlock decides for itself, through matches(BlockStateBase), whether blockState
     * fits; the first that does returns resultFlags[0]. A null array gives resultFlags[0] as well,
     * and a null element makes the matches call throw NullPointerException.
     */
    public static boolean block(BlockStateBase blockState, MatchBlock[] blocks) {
        if (isNonZero(isNullObject(blocks) ? 1 : 0)) {
            return resultFlags[constants[1]] != 0;
        }

        int i = resultFlags[constants[0]];
        decodedStrings[constants[50]].length();
        "".length();

        if (isNegative(decodedStrings[constants[51]].length())) {
            return ((constants[52] ^ constants[53]
                    ^ (constants[54] ^ constants[55]))
                    & (constants[56] ^ constants[57]
                    ^ (constants[58] ^ constants[34])
                    ^ -decodedStrings[constants[59]].length()) & 1) != 0;
        }

        // Walks indices 0 up to blocks.length - 1 and stops at the first match, so later entries
        // are never consulted.
        while (!isNonZero(isAtOrPast(i, blocks.length) ? 1 : 0)) {
            MatchBlock matchBlock = blocks[i];
            // asBoolean turns the 1 or 0 back into the same boolean; the wrapping leaves the match
            // result unchanged.
            if (isNonZero(asBoolean(matchBlock.matches(blockState) ? 1 : 0) ? 1 : 0)) {
                return resultFlags[constants[1]] != 0;
            }
            i++;
        }

        return resultFlags[constants[0]] != 0;
    }

    /**
     * Returns true when i >= i1 by choosing constants[0] (1) or constants[1] (0) and testing its
     * low bit; the matchers use it as their loop bound.
     */
    private static boolean isAtOrPast(int i, int i1) {
        int i2;
        if (isGreaterOrEqual(i, i1)) {
            i2 = constants[0];
            "".length();
            if (" ".length() < 0) {
                return ((0x1d ^ 0x2e) & ~(0x9e ^ 0xad) & 1) != 0;
            }
        } else {
            i2 = constants[1];
        }
        return (i2 & 1) != 0;
    }

    /**
     * Base64-decodes the input and reads the bytes as UTF-8 text. Each character is then XORed
     * with the key character at the same position modulo the key length. With a three-character
     * key, characters 0, 1, 2 and 3 use key characters 0, 1, 2 and 0. An empty key makes the
     * modulo throw ArithmeticException.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(
                Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and i both start at constants[1] = 0 and advance together, so the key is
        // applied from its first character.
        int keyIndex = constants[1];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            char c = cs[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (" ".length()
                    > " ".length()
                    << (" ".length()
                    << " ".length())) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    /**
     * Frame 0 of a new exception's stack trace is this method, so getFileName gives the source
     * file name stored in this class. The text between the first "ä" and the last "ü" is split on
     * "ö" into encodedParts, which decodeStrings reads as text and key pairs. If "ü" is absent,
     * lastIndexOf gives -1 and substring throws during class initialization.
     */
    private static void loadFileParts() {
        String fileName = new Exception().getStackTrace()[constants[1]].getFileName();
        encodedParts = fileName.substring(
                fileName.indexOf("ä") + constants[0],
                fileName.lastIndexOf("ü")).split("ö");
    }

    /**
     * Maps any nonzero int to true and zero to false, through the same constants[0]/constants[1]
     * low-bit pattern as the other predicates.
     */
    private static boolean asBoolean(int i) {
        int i1;
        if (isNonZero(i)) {
            i1 = constants[0];
            "".length();
            if ("   ".length() == " ".length()
                    << " ".length()) {
                return ((0xd ^ 0x2a) & ~(0x60 ^ 0x47) & 1) != 0;
            }
        } else {
            i1 = constants[1];
        }
        return (i1 & 1) != 0;
    }

    private static boolean isSameObject(Object o, Object o1) {
        return o == o1;
    }

    /**
     * Compares plain int values, so order and duplicates in metadatas do not change the result;
     * for metadata 3 and {1, 3, 3}, index 1 returns resultFlags[0].
     */
    public static boolean metadata(int metadata, int[] metadatas) {
        if (isNonZero(isNullObject(metadatas) ? 1 : 0)) {
            return resultFlags[constants[1]] != 0;
        }
        int i = resultFlags[constants[0]];
        decodedStrings[constants[29]].length();
        "".length();
        if (isNonZero((constants[30] ^ constants[31])
                & (constants[32] ^ constants[33] ^ constants[18]))) {
            return ((constants[34] ^ constants[10])
                    & (constants[35] ^ constants[36] ^ constants[18]) & 1) != 0;
        }
        while (!isNonZero(isAtOrPast(i, metadatas.length) ? 1 : 0)) {
            if (isNonZero(equalsInt(metadatas[i], metadata) ? 1 : 0)) {
                return resultFlags[constants[1]] != 0;
            }
            i++;
        }
        return resultFlags[constants[0]] != 0;
    }

    /**
     * Matches by reference identity, like sprite; a null array yields resultFlags[0], and no
     * identical element yields false.
     */
    public static boolean biome(Biome biome, Biome[] biomes) {
        if (isNonZero(isNullObject(biomes) ? 1 : 0)) {
            return resultFlags[constants[1]] != 0;
        }
        int i = resultFlags[constants[0]];
        decodedStrings[constants[10]].length();
        "".length();

        if (isPositive(-decodedStrings[constants[11]].length())) {
            return ((constants[12] ^ constants[13]
                    ^ (constants[14] ^ constants[15])
                    & (constants[16] ^ constants[17] ^ constants[18]))
                    & (constants[19] ^ constants[20]
                    ^ (constants[21] ^ constants[22])
                    ^ -decodedStrings[constants[23]].length()) & 1) != 0;
        }
        while (!isNonZero(isAtOrPast(i, biomes.length) ? 1 : 0)) {
            if (isNonZero(isSameRef(biomes[i], biome) ? 1 : 0)) {
                return resultFlags[constants[1]] != 0;
            }
            i++;
        }

        return resultFlags[constants[0]] != 0;
    }

    /**
     * Looks only at each MatchBlock's getBlockId(), so any metadata restriction a MatchBlock
     * carries is ignored here; use block(int, int, MatchBlock[]) when metadata matters.
     */
    public static boolean blockId(int blockId, MatchBlock[] blocks) {
        if (isNonZero(isNullObject(blocks) ? 1 : 0)) {
            return resultFlags[constants[1]] != 0;
        }
        int i = resultFlags[constants[0]];
        decodedStrings[constants[37]].length();
        "".length();
        if (isPositive(-decodedStrings[constants[38]].length())) {
            return ((constants[39] ^ constants[11]
                    ^ (constants[40] ^ constants[41]))
                    & (constants[42] + constants[43]
                    - constants[44] + constants[45]
                    ^ constants[46] + constants[47]
                    - constants[43] + constants[48]
                    ^ -decodedStrings[constants[49]].length()) & 1) != 0;
        }
        while (!isNonZero(isAtOrPast(i, blocks.length) ? 1 : 0)) {
            MatchBlock matchBlock = blocks[i];
            if (isNonZero(equalsInt(matchBlock.getBlockId(), blockId) ? 1 : 0)) {
                return resultFlags[constants[1]] != 0;
            }
            i++;
        }
        return resultFlags[constants[0]] != 0;
    }

    /**
     * Each decodedStrings slot is produced from an encoded text and a key taken from two
     * encodedParts entries, using DES, XOR or Blowfish per slot. The array size comes from
     * constants[35]. A failed DES or Blowfish decryption leaves null in its slot, because those
     * helpers return null on any exception.
     */
    private static void decodeStrings() {
        decodedStrings = new String[constants[35]];
        decodedStrings[constants[1]] = decryptDes(
                encodedParts[constants[1]],
                encodedParts[constants[0]]);
        decodedStrings[constants[0]] = decodeXor(
                encodedParts[constants[10]],
                encodedParts[constants[11]]);
        decodedStrings[constants[10]] = decryptBlowfish(
                encodedParts[constants[23]],
                encodedParts[constants[24]]);
        decodedStrings[constants[11]] = decryptBlowfish(
                encodedParts[constants[29]],
                encodedParts[constants[37]]);
        decodedStrings[constants[23]] = decryptDes(
                encodedParts[constants[38]],
                encodedParts[constants[49]]);
        decodedStrings[constants[24]] = decryptBlowfish(
                encodedParts[constants[50]],
                encodedParts[constants[51]]);
        decodedStrings[constants[29]] = decryptBlowfish(
                encodedParts[constants[59]],
                encodedParts[constants[60]]);
        decodedStrings[constants[37]] = decryptDes(
                encodedParts[constants[35]],
                encodedParts[constants[68]]);
        decodedStrings[constants[38]] = decryptBlowfish(
                encodedParts[constants[69]],
                encodedParts[constants[70]]);
        decodedStrings[constants[49]] = decryptBlowfish(
                encodedParts[constants[71]],
                encodedParts[constants[54]]);
        decodedStrings[constants[50]] = decryptBlowfish(
                encodedParts[constants[42]],
                encodedParts[constants[72]]);
        decodedStrings[constants[51]] = decodeXor(
                encodedParts[constants[73]],
                encodedParts[constants[74]]);
        decodedStrings[constants[59]] = decryptBlowfish(
                encodedParts[constants[75]],
                encodedParts[constants[76]]);
        decodedStrings[constants[60]] = decryptDes(
                encodedParts[constants[77]],
                encodedParts[constants[25]]);
        // After this, encodedParts is null, so the parts can be consumed only once; a second call
        // would throw NullPointerException.
        encodedParts = null;
    }

    /**
     * Tests i == i1 and reports it through the constants[0]/constants[1] low-bit pattern; metadata
     * and blockId use it for their comparisons.
     */
    private static boolean equalsInt(int i, int i1) {
        int i2;
        if (isEqual(i, i1)) {
            i2 = constants[0];
            "".length();
            if (-"  ".length() >= 0) {
                return ((("   ".length() << (" ".length() << (" ".length() << " ".length()))
                        ^ (0x4e ^ 0x1d)))
                        & (0x25 ^ 0x6c
                        ^ (0x27 ^ 0x32) << " ".length()
                        ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = constants[1];
        }
        return (i2 & 1) != 0;
    }

    /**
     * True only for a null reference; every public matcher calls it first so a null array
     * short-circuits before its length is read.
     */
    private static boolean isNullObject(Object o) {
        int i;
        if (isNullRef(o)) {
            i = constants[0];
            "".length();
            if (" ".length()
                    << (" ".length()
                    << " ".length())
                    != " ".length()
                    << (" ".length()
                    << " ".length())) {
                return ((0x6f ^ 0x64) << (" ".length()
                        << " ".length())
                        & ~((0xc9 ^ 0xc2)
                        << (" ".length()
                        << " ".length())) & 1) != 0;
            }
        } else {
            i = constants[1];
        }
        return (i & 1) != 0;
    }

    private static boolean isNullRef(Object o) {
        return o == null;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * DES needs an 8-byte key, so the key text's UTF-8 bytes are hashed with MD5 (16 bytes) and
     * cut to constants[38] = 8 bytes. The cipher is set to constants[10] = 2, which is
     * Cipher.DECRYPT_MODE. Its input is the Base64-decoded text, and its output is read as UTF-8.
     * Any exception, such as a bad padding or Base64 error, is printed and turned into null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("MD5")
                                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[38]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[10], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    /**
     * Same steps as decryptDes, but Blowfish accepts variable-length keys, so all 16 bytes of the
     * MD5 digest form the key; mode 2 again means decrypt, and failures print the stack trace and
     * return null.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("MD5")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[10], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reference identity (==), reported through the constants[0]/constants[1] low-bit pattern;
     * sprite and biome rely on it, so equal but distinct objects do not match.
     */
    private static boolean isSameRef(Object o, Object o1) {
        int i;
        if (isSameObject(o, o1)) {
            i = constants[0];
            "".length();
            if (-" ".length() >= 0) {
                return ((((0x94 ^ 0x89)
                        << " ".length()
                        ^ (0xbe ^ 0x9f)))
                        & ((0x25 ^ 0xe)
                        << " ".length()
                        ^ (0xe ^ 0x43)
                        ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = constants[1];
        }
        return (i & 1) != 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Delegates to MatchBlock.matches(int, int) for each entry in order, so both id and metadata
     * are checked by each MatchBlock; results follow the same null, hit and no-hit flags as the
     * other matchers.
     */
    public static boolean block(int blockId, int blockMeta, MatchBlock[] blocks) {
        if (isNonZero(isNullObject(blocks) ? 1 : 0)) {
            return resultFlags[constants[1]] != 0;
        }

        int i = resultFlags[constants[0]];
        decodedStrings[constants[1]].length();
        "".length();
        if (isNotNull(null)) {
            return ((constants[2] ^ constants[3]
                    ^ (constants[4] ^ constants[5]))
                    & (constants[6] ^ constants[7]
                    ^ (constants[8] ^ constants[9])
                    ^ -decodedStrings[constants[0]].length()) & 1) != 0;
        }

        while (!isNonZero(isAtOrPast(i, blocks.length) ? 1 : 0)) {
            MatchBlock matchBlock = blocks[i];
            if (isNonZero(asBoolean(matchBlock.matches(blockId, blockMeta) ? 1 : 0) ? 1 : 0)) {
                return resultFlags[constants[1]] != 0;
            }
            i++;
        }
        return resultFlags[constants[0]] != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

}
