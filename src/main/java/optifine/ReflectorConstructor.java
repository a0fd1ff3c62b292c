/*
 * Finds and caches a declared constructor of the class supplied by a ReflectorClass whose
 * parameter types match a given array, and reports whether one was found. A static initializer
 * first builds several tables: integer constants, pieces split out of this class's recorded source
 * file name, strings decrypted from those pieces with Blowfish, DES or a Base64-and-XOR scheme,
 * flag values derived from those strings, and two debug message fragments. The constructor, exists
 * and deactivate all go through getTargetConstructor or the checked field. That field decides
 * whether getTargetConstructor returns the cached targetConstructor or runs findConstructor again.
 */
package optifine;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorConstructor {
    /**
     * Source of the target class; getTargetConstructor dereferences it whenever checked is false,
     * so it must be non-null for a lookup to run.
     */
    private ReflectorClass reflectorClass = null;
    /**
     * Cached lookup result; stays null when no constructor matched, when the target class was
     * null, or after deactivate.
     */
    private Constructor targetConstructor;
    /**
     * When true, getTargetConstructor returns targetConstructor as it is, without searching; its
     * value always comes from the flags table rather than a literal.
     */
    private boolean checked;
    /**
     * Table of 79 integers computed once in initIntConstants; nearly every index into the other
     * tables goes through it.
     */
    private static int[] intConstants;
    /**
     * Two message fragments placed around the class name when no constructor matches.
     */
    private static String[] debugMessages;
    /**
     * Pieces of this class's recorded source file name; only filled between initFileNameParts and
     * the end of initStringTable, which sets it back to null.
     */
    private static String[] fileNameParts;
    /**
     * Four values built from intConstants and decoded string lengths, used as start indexes,
     * boolean switches, a cipher mode and a key length.
     */
    private static int[] flags;
    /**
     * Strings decoded from fileNameParts; other members read entries by index and call length() on
     * them, so an entry left null by a failed decryption throws NullPointerException when read.
     */
    private static String[] stringTable;
    /**
     * Parameter types that a declared constructor must match, as judged by Reflector.matchesTypes.
     */
    private Class[] parameterTypes = null;

    static {
        // The order is required: each step reads tables filled by the ones before it. File name
        // parts use intConstants, the string table uses both, flags read decoded string lengths,
        // and the debug messages use flags and decrypt with algorithm names taken from the string
        // table.
        initIntConstants();
        initFileNameParts();
        initStringTable();
        initFlags();
        initDebugMessages();
    }

    private static void initDebugMessages() {
        // The array length is flags[intConstants[11]], the length of a decoded string set in
        // initFlags, so both indexes written below must fall inside it.
        debugMessages = new String[flags[intConstants[11]]];
        debugMessages[flags[intConstants[0]]] = decodeBase64XorOffset(stringTable[intConstants[22]],
                stringTable[intConstants[23]]);
        // The second fragment uses decryptDesWithTableKey, which can only run at this point
        // because it reads algorithm names from stringTable and sizes from flags.
        debugMessages[flags[intConstants[1]]] = decryptDesWithTableKey(stringTable[intConstants[24]],
                stringTable[intConstants[14]]);
    }

    private static void initIntConstants() {
        // Each entry is a constant expression in which " ".length() is 1 and "   ".length() is 3.
        // For example, entry 0 is (4 ^ 27) & (165 ^ 186 ^ -1) = 31 & -32 = 0, and entry 11 is 1 <<
        // 1 = 2.
        intConstants = new int[79];
        intConstants[0] = (" ".length() << (" ".length() << " ".length()) ^ (0xb3 ^
                0xa8)) & (133 + 103 - 135 + 64 ^ (0x1c ^ 0x41) << " ".length() ^ -" ".length());
        // Entries 0 and 1 are 0 and 1; the boolean helpers below return the low bit of one or the
        // other, giving false or true.
        intConstants[1] = " ".length();
        intConstants[2] = " ".length() << (" ".length() << " ".length());
        intConstants[3] = ((0x46 ^ 0x35) << " ".length()) + (97 + 66 - 128 + 158) - (38 + 56
                - 31 + 198) + (0x2b ^ 0x6e);
        intConstants[4] = (0x7c ^ 0x5f) << (" ".length() << " ".length());
        intConstants[5] = (0xac ^ 0x87 ^ (0xbd ^ 0xaa) << (" ".length() << " ".length())) << " ".length();
        intConstants[6] = 33 + 105 - 44 + 85;
        intConstants[7] = (" ".length() << " ".length()) + (0x8e ^ 0x9f) - -(0x2c ^ 0x43) + (0xf4 ^ 0x93);
        intConstants[8] = "   ".length() << ("   ".length() << " ".length());
        intConstants[9] = (0xa7 ^ 0xa8) << "   ".length();
        intConstants[10] = 0x2a ^ 0x39 ^ (0xdb ^ 0xc6) << (" ".length() << " ".length());
        intConstants[11] = " ".length() << " ".length();
        intConstants[12] = "   ".length();
        intConstants[13] = " ".length() << ("   ".length() << " ".length());
        intConstants[14] = 0x84 ^ 0x89;
        intConstants[15] = 74 + 98 - 166 + 235;
        intConstants[16] = ((0x1f ^ 0x1a) << (" ".length() << (" ".length() << " "
                .length())) ^ (0xe7 ^ 0x9a)) << (" ".length() << " ".length());
        intConstants[17] = 0 + 144 - 76 + 115 ^ (0x62 ^ 0x3b) << " ".length();
        intConstants[18] = "   ".length() << " ".length();
        intConstants[19] = 0x1a ^ 0x1d;
        // Entry 20 is 1 << 3 = 8, the number of MD5 bytes decryptDes keeps as its DES key.
        intConstants[20] = " ".length() << "   ".length();
        intConstants[21] = 48 + 159 - 108 + 104 ^ (0x34 ^ 0x55) << " ".length();
        intConstants[22] = (0x43 ^ 0x46) << " ".length();
        intConstants[23] = (0xb ^ 4) << " ".length() ^ (0xd0 ^ 0xc5);
        intConstants[24] = "   ".length() << (" ".length() << " ".length());
        intConstants[25] = (0x45 ^ 0x42) << " ".length();
        intConstants[26] = (0x77 ^ 0x6e) << (" ".length() << " ".length());
        intConstants[27] = 0x5f ^ 0x3e;
        intConstants[28] = 0x28 ^ 0x1d ^ (0x61 ^ 0x7c) << " ".length();
        intConstants[29] = (0xb9 ^ 0xb4) << (" ".length() << " ".length());
        intConstants[30] = ((0xba ^ 0xa9) << "   ".length() ^ 105 + 31 - 34 + 49) << " ".length();
        intConstants[31] = (0xc1 ^ 0x82) << " ".length();
        intConstants[32] = (21 + 131 - 124 + 105 ^ (0xdc ^ 0x8b) << " ".length()) << (" ".length() << " "
                .length());
        intConstants[33] = -" ".length();
        intConstants[34] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[35] = 0x17 ^ 0x6a ^ (0x55 ^ 0x4e) << (" ".length() << " ".length());
        intConstants[36] = (0x2c ^ 0x17 ^ (0x11 ^ 8) << " ".length()) << " ".length();
        intConstants[37] = (0x32 ^ 0x3d) << (" ".length() << " ".length()) ^ (0x2a ^ 9);
        intConstants[38] = 0x88 ^ 0xa3;
        intConstants[39] = (0x93 ^ 0x80) << "   ".length() ^ 120 + 19 - 7 + 37;
        intConstants[40] = (0xf7 ^ 0xae) << " ".length();
        intConstants[41] = (0x52 ^ 0x59 ^ (7 ^ 8) << " ".length()) << "   ".length();
        intConstants[42] = 83 + 1 - 82 + 189;
        intConstants[43] = 191 + 57 - 157 + 108;
        intConstants[44] = "   ".length() << "   ".length() ^ (0x94 ^ 0x9f);
        intConstants[45] = (0x70 ^ 0x27 ^ (0x6e ^ 0x47) << " ".length()) << (" ".length() << " "
                .length());
        intConstants[46] = (0xf2 ^ 0xbb ^ (0x42 ^ 0x5f) << (" ".length() << " ".length())) << " ".length();
        intConstants[47] = (" ".length() << "   ".length() ^ "   ".length()) << " ".length();
        intConstants[48] = (0xc1 ^ 0x9c) << " ".length() ^ 125 + 17 - 15 + 36;
        intConstants[49] = 0x3e ^ 0x25;
        intConstants[50] = 0x23 ^ 0x50;
        intConstants[51] = -"  ".length();
        intConstants[52] = 0x1d ^ 0x76 ^ (0x64 ^ 0x5b) << " ".length();
        intConstants[53] = (0x46 ^ 0x73) << " ".length();
        intConstants[54] = 0xfc ^ 0x9f;
        intConstants[55] = 0x41 ^ 0x1e;
        intConstants[56] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[57] = 0x51 ^ 0x1c;
        intConstants[58] = (0x38 ^ 0x33) << "   ".length() ^ (0x75 ^ 0x50);
        intConstants[59] = 0x4b ^ 0x5a ^ "   ".length() << (" ".length() << (" ".length() << " "
                .length()));
        intConstants[60] = 0x7f ^ 0x34;
        intConstants[61] = 0x65 ^ 0x22;
        intConstants[62] = 0xe2 ^ 0xbd ^ (0x9a ^ 0x93) << "   ".length();
        intConstants[63] = "   ".length() << "   ".length();
        intConstants[64] = ((0x1a ^ 0x11) << " ".length() ^ (0x79 ^ 0x62)) << " ".length();
        intConstants[65] = (0x3c ^ 0x3b) << (" ".length() << " ".length());
        intConstants[66] = 34 + 22 - -74 + 47 ^ (0x22 ^ 9) << (" ".length() << " ".length());
        intConstants[67] = " ".length() << (0x63 ^ 0x66);
        intConstants[68] = (0x21 ^ 0x30) << " ".length();
        intConstants[69] = 138 + 24 - 124 + 109 ^ (0xac ^ 0xa7) << (" ".length() << (" ".length()
                << " ".length()));
        intConstants[70] = (0x42 ^ 0x4b) << (" ".length() << " ".length());
        intConstants[71] = 90 + 143 - 105 + 99 ^ (0xdc ^ 0xbf) << " ".length();
        intConstants[72] = ((0x27 ^ 0x20) << (" ".length() << (" ".length() << " ".length())) ^
                (0x35 ^ 0x56)) << " ".length();
        intConstants[73] = (0x2b ^ 0x3c) << " ".length() ^ (0x14 ^ 0x1d);
        intConstants[74] = (0xbc ^ 0xa9 ^ " ".length() << (" ".length() << (" ".length()
                << " ".length()))) << "   ".length();
        intConstants[75] = 0xab ^ 0x82;
        intConstants[76] = ((0x37 ^ 0x26) << " ".length() ^ (0x65 ^ 0x52)) << " ".length();
        intConstants[77] = (0x31 ^ 0x3a) << (" ".length() << " ".length());
        intConstants[78] = 38 + 53 - -48 + 10 ^ (0x88 ^ 0x9f) << "   ".length();
    }

    private static void initStringTable() {
        // Sized by intConstants[62], which is 95 ^ 72 = 23; each entry is decoded from a pair of
        // fileNameParts chosen by index.
        stringTable = new String[intConstants[62]];
        // decryptBlowfish and decryptDes return null on failure, while decodeBase64Xor lets
        // exceptions from bad Base64 or an empty key escape, which makes the class fail to
        // initialize.
        stringTable[intConstants[0]] = decryptBlowfish(fileNameParts[intConstants[0]],
                fileNameParts[intConstants[1]]);
        stringTable[intConstants[1]] = decodeBase64Xor(fileNameParts[intConstants[11]],
                fileNameParts[intConstants[12]]);
        stringTable[intConstants[11]] = decryptBlowfish(fileNameParts[intConstants[2]],
                fileNameParts[intConstants[17]]);
        stringTable[intConstants[12]] = decryptBlowfish(fileNameParts[intConstants[18]],
                fileNameParts[intConstants[19]]);
        stringTable[intConstants[2]] = decryptBlowfish(fileNameParts[intConstants[20]],
                fileNameParts[intConstants[21]]);
        stringTable[intConstants[17]] = decryptDes(fileNameParts[intConstants[22]],
                fileNameParts[intConstants[23]]);
        stringTable[intConstants[18]] = decryptDes(fileNameParts[intConstants[24]],
                fileNameParts[intConstants[14]]);
        stringTable[intConstants[19]] = decryptBlowfish(fileNameParts[intConstants[25]],
                fileNameParts[intConstants[28]]);
        stringTable[intConstants[20]] = decodeBase64Xor(fileNameParts[intConstants[34]],
                fileNameParts[intConstants[35]]);
        stringTable[intConstants[21]] = decryptBlowfish(fileNameParts[intConstants[36]],
                fileNameParts[intConstants[44]]);
        stringTable[intConstants[22]] = decodeBase64Xor(fileNameParts[intConstants[45]],
                fileNameParts[intConstants[52]]);
        stringTable[intConstants[23]] = decodeBase64Xor(fileNameParts[intConstants[47]],
                fileNameParts[intConstants[62]]);
        stringTable[intConstants[24]] = decryptDes(fileNameParts[intConstants[63]],
                fileNameParts[intConstants[48]]);
        stringTable[intConstants[14]] = decodeBase64Xor(fileNameParts[intConstants[64]],
                fileNameParts[intConstants[49]]);
        stringTable[intConstants[25]] = decodeBase64Xor(fileNameParts[intConstants[65]],
                fileNameParts[intConstants[66]]);
        stringTable[intConstants[28]] = decryptBlowfish(fileNameParts[intConstants[30]],
                fileNameParts[intConstants[37]]);
        stringTable[intConstants[34]] = decryptDes(fileNameParts[intConstants[67]],
                fileNameParts[intConstants[59]]);
        stringTable[intConstants[35]] = decodeBase64Xor(fileNameParts[intConstants[68]],
                fileNameParts[intConstants[69]]);
        stringTable[intConstants[36]] = decodeBase64Xor(fileNameParts[intConstants[70]],
                fileNameParts[intConstants[71]]);
        stringTable[intConstants[44]] = decodeBase64Xor(fileNameParts[intConstants[72]],
                fileNameParts[intConstants[73]]);
        stringTable[intConstants[45]] = decryptDes(fileNameParts[intConstants[74]],
                fileNameParts[intConstants[75]]);
        stringTable[intConstants[52]] = decryptDes(fileNameParts[intConstants[76]],
                fileNameParts[intConstants[38]]);
        stringTable[intConstants[47]] = decodeBase64Xor(fileNameParts[intConstants[77]],
                fileNameParts[intConstants[78]]);
        // After this line nothing may read fileNameParts, so any later decoding must use
        // stringTable instead.
        fileNameParts = null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Returns the low bit of intConstants[1] (1) when left < right and of intConstants[0] (0)
     * otherwise, so it behaves exactly like left < right.
     */
    private static boolean isLessThanFlag(int left, int right) {
        int result;
        if (isLessThan(left, right)) {
            result = intConstants[1];
            "".length();
            if (-"  ".length() >= 0) {
                return ((0x10 ^ 0x33) << " ".length() & ~((2 ^ 0x21) << " ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * True exactly when value is non-zero, by the same low-bit pattern as isLessThanFlag.
     */
    private static boolean asBoolean(int value) {
        int result;
        if (isNonZero(value)) {
            result = intConstants[1];
            "".length();
            if (null != null) {
                return ((0x3e ^ 0x39) << (" ".length() << " ".length())
                        & ~((0xd ^ 0xa) << (" ".length() << " ".length())) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * True exactly when object is null, by the same low-bit pattern.
     */
    private static boolean isNullFlag(Object object) {
        int result;
        if (isNull(object)) {
            result = intConstants[1];
            "".length();
            if (" ".length() < 0) {
                return (((0xe ^ 0x43) << " ".length() ^ 7 + 19 - -21 + 92) << (" ".length() << " ".length())
                        & ((" ".length() ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
                        << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    /**
     * Uses the 16-byte MD5 digest of the key text as a Blowfish key, Base64-decodes the input,
     * decrypts it with the provider's default Blowfish mode and padding, and reads the plaintext
     * as UTF-8.
     */
    private static String decryptBlowfish(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // The mode intConstants[11] evaluates to 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[11], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, such as bad Base64, a wrong key or bad padding, is printed and becomes
            // a null return.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the low bit of flags[intConstants[1]] when a constructor is known and of
     * flags[intConstants[0]] otherwise. With checked set, it only inspects the cached field;
     * otherwise it first calls getTargetConstructor, which may search and update the cache.
     */
    public boolean exists() {
        int result;
        if (isNonZero(asBoolean(checked ? 1 : 0) ? 1 : 0)) {
            if (isNonZero(nonNullFlag(targetConstructor) ? 1 : 0)) {
                result = flags[intConstants[1]];
                // These length() calls only need the stringTable entry to be non-null; their
                // results are discarded.
                stringTable[intConstants[28]].length();
                "".length();
                if (isNonNull(null)) {
                    return ((intConstants[29] ^ intConstants[30])
                            & (intConstants[31] ^ intConstants[32] ^ intConstants[33]) & 1) != 0;
                }
            } else {
                result = flags[intConstants[0]];
                stringTable[intConstants[34]].length();
                "".length();
                if (isLessThan(stringTable[intConstants[35]].length(), -stringTable[intConstants[36]].length())) {
                    return ((intConstants[37] ^ intConstants[38]
                            ^ (intConstants[39] ^ intConstants[10])) & (intConstants[40]
                            ^ intConstants[41] ^ (intConstants[42] ^ intConstants[43])
                            ^ -stringTable[intConstants[44]].length()) & 1) != 0;
                }
            }
        } else if (isNonZero(nonNullFlag(getTargetConstructor()) ? 1 : 0)) {
            result = flags[intConstants[1]];
            stringTable[intConstants[45]].length();
            "".length();
            if (isLessOrEqual(intConstants[46] + intConstants[47] - intConstants[48]
                    + intConstants[49] ^ intConstants[49] +
                    intConstants[50] - intConstants[51] + intConstants[18], stringTable[intConstants[52]]
                    .length())) {
                return ((intConstants[53] + intConstants[54] - intConstants[55] + intConstants[56]
                        ^ intConstants[57] + intConstants[58] - intConstants[53] + intConstants[59])
                        & (intConstants[34] ^ intConstants[60]
                        ^ (intConstants[61] ^ intConstants[12])
                        ^ -stringTable[intConstants[47]].length()) & 1) != 0;
            }
        } else {
            result = flags[intConstants[0]];
        }
        return (result & 1) != 0;
    }

    private static void initFlags() {
        // Sized by intConstants[2], which is 1 << 2 = 4.
        flags = new int[intConstants[2]];
        // flags[0] mixes constants with the negated length of stringTable[0], so it depends on
        // that decoded string. It is the starting index in findConstructor and
        // decodeBase64XorOffset and the initial value of checked.
        flags[intConstants[0]] = (intConstants[3] ^ intConstants[4] ^ (intConstants[5] ^
                intConstants[6])) & (intConstants[7] ^ intConstants[8] ^ (intConstants[9]
                ^ intConstants[10]) ^ -stringTable[intConstants[0]].length());
        // flags[1] and flags[2] are the lengths of two decoded strings. flags[1] is what checked
        // becomes once a lookup starts and what setAccessible receives; flags[2] is the cipher
        // mode in decryptDesWithTableKey.
        flags[intConstants[1]] = stringTable[intConstants[1]].length();
        flags[intConstants[11]] = stringTable[intConstants[11]].length();
        // Pure arithmetic: 64 ^ 13 ^ (241 ^ 180) = 77 ^ 69 = 8, the number of digest bytes
        // decryptDesWithTableKey keeps.
        flags[intConstants[12]] = intConstants[13] ^ intConstants[14] ^
                (intConstants[15] ^ intConstants[16]);
    }

    private static boolean isNonNull(Object object) {
        return object != null;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * checked starts as flags[0] != 0 and getTargetConstructor runs at once, so the search
     * normally happens at construction; if flags[0] is non-zero, the cache counts as filled and
     * stays null.
     */
    public ReflectorConstructor(final ReflectorClass reflectorClass, final Class[] parameterTypes) {
        this.checked = (flags[intConstants[0]] != 0);
        this.targetConstructor = null;
        this.reflectorClass = reflectorClass;
        this.parameterTypes = parameterTypes;
        this.getTargetConstructor();
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    /**
     * True exactly when object is non-null, by the same low-bit pattern.
     */
    private static boolean nonNullFlag(Object object) {
        int result;
        if (isNonNull(object)) {
            result = intConstants[1];
            "".length();
            if (" ".length() << " ".length() < 0) {
                return (((0x1c ^ 0x17) << " ".length() ^ (0x82 ^ 0x99))
                        & (0x5e ^ 0x11 ^ (0x9a ^ 0xbb) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    /**
     * Base64-decodes the input, reads it as UTF-8, then XORs character i with key character i
     * modulo the key length; with a 3-character key, character 4 uses key character 1. Empty input
     * gives an empty string, while non-empty input with an empty key throws ArithmeticException
     * from the modulo.
     */
    private static String decodeBase64Xor(String encryptedText, String key) {
        encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] textChars = encryptedText.toCharArray();
        int textLength = textChars.length;
        int index = intConstants[0];
        while (isLessThan(index, textLength)) {
            char c = textChars[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * True exactly when left >= right, by the same low-bit pattern.
     */
    private static boolean isGreaterOrEqualFlag(int left, int right) {
        int result;
        if (isGreaterOrEqual(left, right)) {
            result = intConstants[1];
            "".length();
            if ("   ".length() == " ".length() << (" ".length() << " ".length())) {
                return ((0x3a ^ 0x49 ^ (0x74 ^ 0x43) << " ".length())
                        & ((0x1d ^ 0x5c) << " ".length() ^ 30 + 14 - -77 + 38 ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Same XOR scheme as decodeBase64Xor, but the text and key positions both start at flags[0],
     * so that many leading characters are dropped when it is positive. It also needs stringTable
     * entries 7, 8 and 9 (intConstants 19, 20, 21) to be non-null.
     */
    private static String decodeBase64XorOffset(String encryptedText, String key) {
        encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = flags[intConstants[0]];
        char[] textChars = encryptedText.toCharArray();
        int textLength = textChars.length;
        int index = flags[intConstants[0]];
        while (isNonZero(isLessThanFlag(index, textLength) ? 1 : 0)) {
            char c = textChars[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            stringTable[intConstants[19]].length();
            ++keyIndex;
            ++index;
            stringTable[intConstants[20]].length();
            "".length();
            if (isNonNegative(-stringTable[intConstants[21]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Returns the cached result when checked is true, even if it is null; otherwise asks
     * reflectorClass for the target class, searches its declared constructors, makes a match
     * accessible and caches it.
     */
    public Constructor getTargetConstructor() {
        if (isNonZero(asBoolean(checked ? 1 : 0) ? 1 : 0)) {
            return targetConstructor;
        }
        // checked is set before searching, so a null target class or a failed search is remembered
        // and later calls return the cached value without retrying whenever flags[1] is non-zero.
        checked = (flags[intConstants[1]] != 0);
        Class targetClass = reflectorClass.getTargetClass();
        if (isNonZero(isNullFlag(targetClass) ? 1 : 0)) {
            return null;
        }
        lookup: {
            try {
                // Assigned before the null check, so a failed search overwrites any earlier
                // constructor with null.
                targetConstructor = findConstructor(targetClass, parameterTypes);
                if (isNonZero(isNullFlag(targetConstructor) ? 1 : 0)) {
                    // The message is fragment one, the class name, fragment two, then the
                    // parameter types as rendered by Config.arrayToString.
                    Config.dbg(String.valueOf(new StringBuilder(debugMessages[flags[intConstants[0]]])
                            .append(targetClass.getName()).append(debugMessages[flags[intConstants[1]]])
                            .append(Config.arrayToString(parameterTypes))));
                }
                if (!isNonZero(nonNullFlag(targetConstructor) ? 1 : 0)) {
                    break lookup;
                }
                // setAccessible gets flags[1] != 0, the same value checked received above.
                targetConstructor.setAccessible(flags[intConstants[1]] != 0);
            } catch (Throwable t) {
                // A Throwable from the search or from setAccessible is printed, and
                // targetConstructor keeps whatever was last assigned, which is the found
                // constructor when only setAccessible failed.
                t.printStackTrace();
                break lookup;
            }
            stringTable[intConstants[12]].length();
            "".length();
            if (isNonNull(null)) {
                return null;
            }
        }
        return targetConstructor;
    }

    private static void initFileNameParts() {
        // Frame 0 of a new exception's stack trace is this method, so getFileName gives the source
        // file name recorded for this class; if no name is recorded it returns null and the next
        // line throws, failing class initialization.
        String currentFileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        fileNameParts = currentFileName
                .substring(currentFileName.indexOf("\u00e4") + intConstants[1], currentFileName
                        .lastIndexOf("\u00fc")).split("\u00f6");
    }

    /**
     * Clears the cache and sets checked from flags[1]; when that is non-zero, later
     * getTargetConstructor calls return null without searching, and exists reports flags[0].
     */
    public void deactivate() {
        checked = (flags[intConstants[1]] != 0);
        targetConstructor = null;
    }

    /**
     * Scans getDeclaredConstructors from index flags[0] and returns the first constructor whose
     * parameter types Reflector.matchesTypes accepts, or null. Java does not specify the order of
     * that array, so when several match, which one is returned is unspecified.
     */
    private static Constructor findConstructor(final Class clazz, final Class[] parameterTypes) {
        Constructor[] constructors = clazz.getDeclaredConstructors();
        int index = flags[intConstants[0]];
        stringTable[intConstants[25]].length();
        "".length();
        if (isZero(intConstants[26] ^ intConstants[27])) {
            return null;
        }
        // isGreaterOrEqualFlag means index >= length, so the loop runs while index is below the
        // array length; an empty array or a start past the end returns null at once.
        while (!isNonZero(isGreaterOrEqualFlag(index, constructors.length) ? 1 : 0)) {
            Constructor constructor = constructors[index];
            Class[] ctorParams = constructor.getParameterTypes();
            if (isNonZero(asBoolean(Reflector.matchesTypes(parameterTypes, ctorParams) ? 1 : 0) ? 1 : 0)) {
                return constructor;
            }
            ++index;
        }
        return null;
    }

    /**
     * Works like decryptDes, but the digest algorithm, key algorithm and cipher transformation
     * come from stringTable entries 4, 5 and 6; it keeps flags[3] = 8 digest bytes and uses
     * flags[2] as the cipher mode, so it can only run after initStringTable and initFlags.
     */
    private static String decryptDesWithTableKey(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest
                                    .getInstance(stringTable[intConstants[2]])
                                    .digest(key
                                            .getBytes(StandardCharsets.UTF_8)),
                            flags[intConstants[12]]),
                    stringTable[intConstants[17]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[18]]);
            cipher.init(flags[intConstants[11]], secretKey);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(
                            encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the first 8 bytes of the key text's MD5 digest as a DES key and decrypts the Base64
     * input with the provider's default DES mode and padding; failures print a stack trace and
     * return null.
     */
    private static String decryptDes(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[20]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[11], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
