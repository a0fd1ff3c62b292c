/*
 * Wraps one method of a class supplied by a ReflectorClass, finds it through reflection by name
 * and optional parameter types, and caches the result. A static initializer first builds shared
 * tables in a fixed order: integer constants, pieces of the source file name, strings decoded with
 * base64 plus XOR or a Cipher, an int table, and log messages. The instance code takes its
 * indices, flags and message text from those tables. getTargetMethod does the lookup and stores it
 * under the checked flag, exists and getReturnType go through it, and deactivate drops the stored
 * method. Small static predicates turn each comparison into the boolean that drives a branch.
 */
package optifine;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance holds one lookup target. The static tables are shared by all instances and are
 * built once, when the class loads.
 */
public class ReflectorMethod
{
    /**
     * Supplies the class to search. getTargetMethod calls its getTargetClass only on a lookup that
     * is not already cached.
     */
    private ReflectorClass reflectorClass = null;
    private String targetMethodName;
    /**
     * When null, the lookup goes by name alone and accepts only a single match. Otherwise
     * Reflector.getMethod is asked for the exact signature.
     */
    private Class[] targetMethodParameterTypes;
    /**
     * Once true, getTargetMethod returns targetMethod as stored, including null, and never
     * searches again.
     */
    private boolean checked;
    /**
     * The resolved method, or null when the lookup failed, never ran, or deactivate cleared it.
     */
    private Method targetMethod;
    /**
     * Pieces of this class's source file name. Only initDecodedStrings reads them, and it sets the
     * field back to null afterwards.
     */
    private static String[] fileNameParts;
    /**
     * Decoded strings, indexed through constants. Their lengths feed intTable, and some slots
     * supply the algorithm names for decryptBase64HashedA and decryptBase64HashedB.
     */
    private static String[] decodedStrings;
    /**
     * Values derived from constants and from decoded string lengths. They supply the checked and
     * accessible flags, the match-count limit, the first-match index and the log-message slots.
     */
    private static int[] intTable;
    /**
     * Ninety-four ints computed from literals. Every other table is indexed through this one, so
     * it must be filled first.
     */
    private static int[] constants;
    /**
     * Text pieces decrypted at class load. getTargetMethod joins them with class and method names
     * to build its log and warning lines.
     */
    private static String[] logMessages;

    static {
        // Order matters because each step reads what the earlier ones built. initDecodedStrings
        // needs constants and fileNameParts, initIntTable needs decoded string lengths, and
        // initLogMessages needs constants, decodedStrings and intTable.
        initConstants();
        initFileNameParts();
        initDecodedStrings();
        initIntTable();
        initLogMessages();
    }

    private static void initLogMessages() {
        // The array size and every slot index come from intTable, so a message lands wherever
        // intTable puts it. getTargetMethod reads the messages by the same intTable indices.
        logMessages = new String[intTable[constants[0]]];
        // Each message is decrypted from two consecutive decodedStrings slots, the encoded text
        // and then its key. For the first message these are slots constants[1] = 0 and
        // constants[2] = 1. A failed decryption stores null in the slot.
        logMessages[intTable[constants[1]]] = decryptBase64HashedA(decodedStrings[constants[1]], decodedStrings[constants[2]]);
        logMessages[intTable[constants[2]]] = decryptBase64HashedA(decodedStrings[constants[3]], decodedStrings[constants[4]]);
        logMessages[intTable[constants[3]]] = decryptBase64HashedB(decodedStrings[constants[5]], decodedStrings[constants[6]]);
        logMessages[intTable[constants[4]]] = decryptBase64HashedB(decodedStrings[constants[7]], decodedStrings[constants[0]]);
        logMessages[intTable[constants[5]]] = decryptBase64HashedA(decodedStrings[constants[8]], decodedStrings[constants[9]]);
        logMessages[intTable[constants[6]]] = decryptBase64HashedB(decodedStrings[constants[10]], decodedStrings[constants[11]]);
        logMessages[intTable[constants[7]]] = decryptBase64HashedA(decodedStrings[constants[12]], decodedStrings[constants[13]]);
    }

    private static void initIntTable() {
        // Sized by constants[9] = 0x5d ^ 0x54 = 9. The highest slot written below is constants[8]
        // = 8.
        intTable = new int[constants[9]];
        // This slot combines fixed constants with the negated length of a decoded string. Its
        // value becomes the constructors' default forceCheck and initial checked flag, the index
        // of the single accepted match, and exists' "absent" result.
        intTable[constants[1]] = (constants[21] ^ constants[22] ^ (constants[23] ^ constants[24]))
                & (constants[25] ^ constants[26] ^ (constants[27] ^ constants[28]) ^ -decodedStrings[constants[29]].length());
        // A decoded string's length. getTargetMethod uses it as the limit on the name-match count
        // and as the flag for checked and setAccessible. deactivate and exists reuse the same
        // slot.
        intTable[constants[2]] = decodedStrings[constants[30]].length();
        intTable[constants[3]] = decodedStrings[constants[31]].length();
        intTable[constants[4]] = decodedStrings[constants[32]].length();
        // This slot and the two after it locate the log messages for the candidate listing and the
        // not-found report.
        intTable[constants[5]] = constants[33] ^ constants[34] ^ (constants[35] ^ constants[36]);
        intTable[constants[6]] = constants[37] ^ constants[38];
        intTable[constants[7]] = constants[39] ^ constants[40] ^ (constants[41] ^ constants[42]);
        intTable[constants[0]] = constants[18] ^ constants[42];
        // Gives decryptBase64HashedA the length to truncate the digest to before it is used as key
        // bytes.
        intTable[constants[8]] = constants[43] ^ constants[44] ^ (constants[45] ^ constants[46]);
    }

    private static void initFileNameParts() {
        // Frame constants[1] is frame 0, the currently running method, so getFileName names the
        // file that holds this class. The pieces split from that name become the encoded inputs
        // and keys for initDecodedStrings.
        String fileName = new Exception().getStackTrace()[constants[1]].getFileName();
        String dotSplit = fileName.substring(fileName.indexOf("") + constants[2],
                fileName.lastIndexOf(""));
        String[] split = dotSplit.split("");
        fileNameParts = split;
    }

    private static void initDecodedStrings() {
        // Sized by constants[64] = (0x6a ^ 0x79) << 1 = 19 << 1 = 38. The largest index written,
        // constants[93] = 1 ^ 0x24 = 37, therefore fits.
        decodedStrings = new String[constants[64]];
        // The early slots pair one file-name piece with the next piece as its key, and each pair
        // is decoded by one of the three schemes shown.
        decodedStrings[constants[1]] = decryptBase64Blank(fileNameParts[constants[1]],fileNameParts[constants[2]]);
        decodedStrings[constants[2]] = xorDecodeString(fileNameParts[constants[3]],fileNameParts[constants[4]]);
        decodedStrings[constants[3]] = decryptBase64Blank(fileNameParts[constants[5]],fileNameParts[constants[6]]);
        decodedStrings[constants[4]] = xorDecodeString(fileNameParts[constants[7]],fileNameParts[constants[0]]);
        decodedStrings[constants[5]] = decryptBase64Blank(fileNameParts[constants[8]],fileNameParts[constants[9]]);
        decodedStrings[constants[6]] = xorDecodeString(fileNameParts[constants[10]],fileNameParts[constants[11]]);
        decodedStrings[constants[7]] = xorDecodeString(fileNameParts[constants[12]],fileNameParts[constants[13]]);
        decodedStrings[constants[0]] = xorDecodeString(fileNameParts[constants[14]], fileNameParts[constants[15]]);
        decodedStrings[constants[8]] = decryptBase64Des(fileNameParts[constants[16]], fileNameParts[constants[17]]);
        decodedStrings[constants[9]] = xorDecodeString(fileNameParts[constants[20]], fileNameParts[constants[29]]);
        decodedStrings[constants[10]] = xorDecodeString(fileNameParts[constants[30]], fileNameParts[constants[31]]);
        decodedStrings[constants[11]] = xorDecodeString(fileNameParts[constants[32]], fileNameParts[constants[47]]);
        decodedStrings[constants[12]] = xorDecodeString(fileNameParts[constants[56]], fileNameParts[constants[68]]);
        decodedStrings[constants[13]] = xorDecodeString("","");
        decodedStrings[constants[14]] = decryptBase64Des("","");
        decodedStrings[constants[15]] = xorDecodeString("","");
        decodedStrings[constants[16]] = decryptBase64Blank("","");
        decodedStrings[constants[17]] = decryptBase64Des("","");
        decodedStrings[constants[20]] = xorDecodeString("","");
        decodedStrings[constants[29]] = decryptBase64Blank("","");
        decodedStrings[constants[30]] = decryptBase64Blank("","");
        decodedStrings[constants[31]] = xorDecodeString("","");
        decodedStrings[constants[32]] = decryptBase64Des("","");
        decodedStrings[constants[47]] = decryptBase64Blank("","");
        decodedStrings[constants[56]] = xorDecodeString("","");
        decodedStrings[constants[68]] = decryptBase64Des("","");
        decodedStrings[constants[69]] = xorDecodeString("","");
        decodedStrings[constants[75]] = decryptBase64Des("","");
        decodedStrings[constants[76]] = xorDecodeString("","");
        decodedStrings[constants[77]] = decryptBase64Des("","");
        decodedStrings[constants[28]] = xorDecodeString("","");
        decodedStrings[constants[80]] = xorDecodeString("","");
        decodedStrings[constants[81]] = decryptBase64Blank("","");
        decodedStrings[constants[82]] = decryptBase64Blank("","");
        decodedStrings[constants[52]] = xorDecodeString("","");
        decodedStrings[constants[83]] = xorDecodeString("","");
        decodedStrings[constants[84]] = xorDecodeString("","");
        decodedStrings[constants[93]] = decryptBase64Blank("","");
        // Released once decoding is done, since nothing reads the file-name pieces afterwards.
        fileNameParts = null;
    }

    private static void initConstants() {
        // Every entry folds literals and lengths of fixed strings, so the table comes out the same
        // on each load. For example, constants[2] = " ".length() = 1, constants[3] = 1 << 1 = 2,
        // constants[5] = 1 << (1 << 1) = 4, and constants[8] = 1 << 3 = 8.
        constants = new int[94];
        // Worked value: 0xae ^ 0x9d = 51 and (0x9b ^ 0x96) << 2 = 13 << 2 = 52, so 51 ^ 52 = 7.
        constants[0] = 0xae ^ 0x9d ^ (0x9b ^ 0x96) << (" ".length() << " ".length());
        // Works out to 0. The left side is (15 ^ 20) << 1 = 54, and the right side reduces to 54 ^
        // -1. Since 54 & ~54 clears every bit, most "index 0" and "false" values go through this
        // slot.
        constants[1] = (0x23 ^ 0x2c ^ (0x7b ^ 0x7e) << (" ".length() << " ".length())) << " ".length() & (((0xa0
                ^ 0x8d) << (" ".length() << " ".length()) ^ 158 + 119 - 135 + 33) << " ".length() ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = " ".length() << " ".length();
        constants[4] = "   ".length();
        constants[5] = " ".length() << (" ".length() << " ".length());
        constants[6] = 3 ^ 6;
        constants[7] = "   ".length() << " ".length();
        constants[8] = " ".length() << "   ".length();
        constants[9] = 0x5d ^ 0x54;
        constants[10] = ((0xa2 ^ 0xb9) << (" ".length() << " ".length()) ^ (0xec ^ 0x85)) << " ".length();
        constants[11] = 0x28 ^ 0x23;
        constants[12] = "   ".length() << (" ".length() << " ".length());
        constants[13] = (0x69 ^ 0x4c) << (" ".length() << " ".length()) ^ 71 + 57 - 34 + 59;
        constants[14] = (0xa0 ^ 0xa7) << " ".length();
        constants[15] = (0x60 ^ 7) << " ".length() ^ 183 + 57 - 223 + 176;
        constants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[17] = 0xc ^ 3 ^ (0x4b ^ 0x44) << " ".length();
        constants[18] = ((0x88 ^ 0x8f) << (" ".length() << (" ".length() << " ".length())))
                + ((0x71 ^ 0x38) << " ".length()) - (0x69 ^ 0x1a) + ((0x1a ^ 0x17) << " ".length());
        constants[19] = 114 + 101 - 110 + 68;
        constants[20] = (0x63 ^ 0x6a) << " ".length();
        constants[21] = (0x31 ^ 0x28) + ((0xa5 ^ 0xba) << " ".length()) - -(0x4c ^ 0x1f) + (0x3a ^ 0x3f);
        constants[22] = ((0x39 ^ 0x28) << "   ".length() ^ 65 + 166 - 104 + 68) << " ".length();
        constants[23] = (0x85 ^ 0x88) << (" ".length() << " ".length()) ^ (0xc3 ^ 0xb8);
        constants[24] = (0x52 ^ 0x5d) << (" ".length() << (" ".length() << " ".length())) ^ 25 + 113 - 3 + 36;
        constants[25] = ((0x7c ^ 0x57) << " ".length()) + (0x54 ^ 0x5f) - ((0x84 ^ 0x95) << " ".length())
                + ("   ".length() << ("   ".length() << " ".length()));
        constants[26] = (0x52 ^ 0x59) << (" ".length() << (" ".length() << " ".length()));
        constants[27] = (0xb9 ^ 0xa6) << (" ".length() << " ".length());
        constants[28] = (0x3f ^ 0x30) << " ".length();
        constants[29] = (0x65 ^ 0x54) << " ".length() ^ (0x49 ^ 0x38);
        constants[30] = ((0x10 ^ 0x37) << " ".length() ^ (0x1c ^ 0x57)) << (" ".length() << " ".length());
        constants[31] = 0x64 ^ 0x71;
        constants[32] = (0x6d ^ 0x66) << " ".length();
        constants[33] = 31 + 112 - 20 + 24;
        constants[34] = (0x13 ^ 0x64) + (0xd9 ^ 0xb4) - ((0xc2 ^ 0xa7) << " ".length()) + (0x36 ^ 0x43);
        constants[35] = (0x8e ^ 0xa5) << (" ".length() << " ".length());
        constants[36] = ((0x43 ^ 0x66) << " ".length() ^ (0x62 ^ 5)) << (" ".length() << " ".length());
        constants[37] = (0x84 ^ 0x93 ^ (3 ^ 0x20) << " ".length()) << " ".length();
        constants[38] = 150 + 44 - 44 + 17;
        constants[39] = (161 + 28 - 173 + 157 ^ (0x40 ^ 0x11) << " ".length()) << (" ".length() << " ".length());
        constants[40] = (0xae ^ 0x83) << " ".length();
        constants[41] = (0xd9 ^ 0x88 ^ (0x9e ^ 0x85) << " ".length()) << " ".length();
        constants[42] = (" ".length() << " ".length() ^ (0x4e ^ 0x1b)) << " ".length();
        constants[43] = ((0x32 ^ 0x11) << (" ".length() << " ".length())) + ((0x97 ^ 0x84) << "   ".length())
                - (0x46 ^ 3) + ((0x29 ^ 0x2c) << (" ".length() << " ".length()));
        constants[44] = ((0x18 ^ 0x55) << " ".length() ^ 182 + 93 - 104 + 26) << " ".length();
        constants[45] = (0xb4 ^ 0x8d) << " ".length();
        constants[46] = 0xa1 ^ 0x96;
        constants[47] = " ".length() << "   ".length() ^ (0x71 ^ 0x6e);
        constants[48] = (0xb7 ^ 0xac) << " ".length();
        constants[49] = (0x84 ^ 0x91) << "   ".length();
        constants[50] = (0xa ^ 0x2d) << (" ".length() << " ".length());
        constants[51] = (0xfd ^ 0x98 ^ (0x68 ^ 0x57) << " ".length()) << (" ".length() << " ".length());
        constants[52] = (0xe ^ 0x1f) << " ".length();
        constants[53] = 0x38 ^ 0x13;
        constants[54] = 0x15 ^ 0x1a ^ (0x35 ^ 2) << " ".length();
        constants[55] = 0xad ^ 0xb2 ^ (0x3d ^ 0x12) << " ".length();
        constants[56] = "   ".length() << "   ".length();
        constants[57] = 77 + 167 - 191 + 132;
        constants[58] = (0x6a ^ 0x5f ^ (0x8a ^ 0xa1) << " ".length()) << " ".length();
        constants[59] = 257 + 292 - 330 + 134;
        constants[60] = (0xec ^ 0xb7) << " ".length();
        constants[61] = (0xf7 ^ 0x9e ^ (0xd3 ^ 0xc0) << (" ".length() << " ".length())) << " ".length();
        constants[62] = (0x7a ^ 0x73 ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        constants[63] = ((0xd3 ^ 0xb4) << " ".length() ^ 103 + 25 - -1 + 70) << "   ".length();
        constants[64] = (0x6a ^ 0x79) << " ".length();
        constants[65] = "   ".length() << ((0x45 ^ 0x68) << " ".length() ^ (0x49 ^ 0x16));
        constants[66] = (8 + 39 - -63 + 29 ^ (0x80 ^ 0x89) << (" ".length() << (" ".length() << " ".length())))
                << "   ".length();
        constants[67] = ((0xa1 ^ 0xbe) << (" ".length() << " ".length()) ^ (0x88 ^ 0x95)) << " ".length();
        constants[68] = 87 + 68 - 62 + 88 ^ (0x2a ^ 1) << (" ".length() << " ".length());
        constants[69] = (0x1e ^ 0x13) << " ".length();
        constants[70] = (0x9a ^ 0x91) << (" ".length() << (" ".length() << " ".length()))
                ^ 142 + 122 - 257 + 186;
        constants[71] = 0xd4 ^ 0xa1;
        constants[72] = (" ".length() << (" ".length() << " ".length()) ^ (0xbc ^ 0x97)) << " ".length();
        constants[73] = (0x53 ^ 0x6a) << (" ".length() << " ".length()) ^ 149 + 112 - 124 + 52;
        constants[74] = -" ".length();
        constants[75] = (0x36 ^ 0x3d) << " ".length() ^ (0x2f ^ 0x22);
        constants[76] = (0x45 ^ 0x42) << (" ".length() << " ".length());
        constants[77] = 0xe3 ^ 0xbe ^ " ".length() << ("   ".length() << " ".length());
        constants[78] = 136 + 164 - 167 + 48;
        constants[79] = (7 ^ 0x44) + ((0x95 ^ 0xb4) << " ".length()) - (0xcd ^ 0xc6) + (0x40 ^ 0x77);
        constants[80] = 62 + 57 - 43 + 55 ^ (0x46 ^ 0x61) << (" ".length() << " ".length());
        constants[81] = " ".length() << (0xd6 ^ 0xb3 ^ "   ".length() << (0x76 ^ 0x73));
        constants[82] = 0x20 ^ 1;
        constants[83] = 0x3b ^ 0x18;
        constants[84] = (0x84 ^ 0x8d) << (" ".length() << " ".length());
        constants[85] = 0xe3 ^ 0x8e;
        constants[86] = (0xdc ^ 0xc1) << " ".length() ^ (0x55 ^ 0xc);
        constants[87] = (0x1d ^ 0xe) << (" ".length() << " ".length()) ^ (0x54 ^ 0x51);
        constants[88] = 174 + 140 - 304 + 169;
        constants[89] = "   ".length() << ("   ".length() << " ".length());
        constants[90] = ((0xfa ^ 0xbf) << " ".length()) + (0xa3 ^ 0xc6) - ((0xc ^ 0x5f) << " ".length())
                + ((0x1d ^ 0x34) << " ".length()) << " ".length();
        constants[91] = (0x42 ^ 0x6d) << (" ".length() << " ".length());
        constants[92] = (0x21 ^ 0x48 ^ (0x10 ^ 0x2b) << " ".length()) << " ".length();
        constants[93] = 1 ^ 0x24;
    }

    /**
     * Hashes the key with a MessageDigest and uses the whole digest as the key bytes. It
     * initialises the Cipher in mode constants[3] = 2, which is Cipher.DECRYPT_MODE, and decrypts
     * the base64-decoded input into UTF-8 text. Any exception is printed and turned into a null
     * result, so callers get a null slot rather than a failed class load.
     */
    private static String decryptBase64Blank(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptBase64Blank, but the digest is cut to constants[8] = 8 bytes, the key
     * size DES takes.
     */
    private static String decryptBase64Des(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The digest and cipher names come from decodedStrings, and the key length and mode come from
     * intTable. This helper can therefore run only after both tables are built, which is why
     * initLogMessages runs last.
     */
    private static String decryptBase64HashedA(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[constants[82]]).digest(key.getBytes(StandardCharsets.UTF_8)), intTable[constants[8]]), decodedStrings[constants[52]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[constants[83]]);
            cipher.init(intTable[constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptBase64HashedA, except that the full digest becomes the key and the algorithm
     * names come from other decodedStrings slots.
     */
    private static String decryptBase64HashedB(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[constants[28]]).digest(key.getBytes(StandardCharsets.UTF_8)), decodedStrings[constants[80]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[constants[81]]);
            cipher.init(intTable[constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs each character with the repeating key
    private static String xorDecodeString(String encoded, String key) {
        // The decoded bytes are read back as UTF-8 before the XOR, so the key is applied per char,
        // not per byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and i both start at constants[1] = 0 and advance together. keyIndex %
        // keyChars.length wraps the key: with a three-char key, char 3 uses key char 0 again. An
        // empty key makes the modulo throw ArithmeticException.
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[1];

        while (isLess(i, length)) {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    /**
     * Leaves the parameter types null, so the lookup goes by name only. forceCheck takes its
     * default from intTable[constants[1]].
     */
    public ReflectorMethod(ReflectorClass reflectorClass, String methodName)
    {
        this(reflectorClass, methodName, null, intTable[constants[1]] != 0);
    }

    public ReflectorMethod(ReflectorClass reflectorClass, String methodName, Class[] parameterTypes)
    {
        // Exact-signature form. The lookup uses Reflector.getMethod with the given types.
        this(reflectorClass, methodName, parameterTypes, intTable[constants[1]] != 0);
    }

    public ReflectorMethod(ReflectorClass reflectorClass, String methodName, Class[] parameterTypes, boolean forceCheck)
    {
        // checked starts from intTable[constants[1]]. When that is true, no lookup ever runs, and
        // getTargetMethod returns the null stored in the next line.
        this.checked = intTable[constants[1]] != 0;
        this.targetMethod = null;
        this.reflectorClass = reflectorClass;
        this.targetMethodName = methodName;
        this.targetMethodParameterTypes = parameterTypes;

        // The target method is resolved right away when the flag is not set
        if (isNonZero(isZeroFlag(forceCheck ? 1 : 0)?1:0))
        {
            // The eager lookup stores its result right away, so any log or warning from it appears
            // during construction.
            this.getTargetMethod();
        }
    }

    /**
     * Resolves the method at most once per checked state. With checked false, it fetches the
     * class, finds the method, reports why when it cannot, makes the method accessible and stores
     * it. With checked true, it just returns the stored field. Every failure returns null rather
     * than throwing.
     */
    public Method getTargetMethod()
    {
        if (isNonZero(isNonZeroFlag(checked ? 1 : 0)?1:0))
        {
            return this.targetMethod;
        }
        else
        {
            // Set before the lookup, so every early return below leaves this value in place. When
            // the flag is true, a missing class or method is not searched for again on later
            // calls.
            this.checked = intTable[constants[2]] != 0;
            // A null class makes the method return null without any log line.
            Class cls = this.reflectorClass.getTargetClass();

            if (isNonZero(isNullFlag(cls)?1:0))
            {
                return null;
            }
            else
            {
                try
                {
                    if (isNonZero(isNullFlag(this.targetMethodParameterTypes)?1:0))
                    {
                        // Name-only search. Zero matches logs and returns null. More matches than
                        // intTable[constants[2]] warns, lists every candidate and returns null.
                        // Otherwise the match at index intTable[constants[1]] is taken.
                        Method[] methods = Reflector.getMethods(cls, this.targetMethodName);

                        if (isNonZero(isNonPositiveFlag(methods.length)?1:0))
                        {
                            // The line reads as message prefix, class name, separator, then method
                            // name. The same shape is used for the warning and the not-found log
                            // below.
                            Config.log(String.valueOf(new StringBuilder(logMessages[intTable[constants[1]]]).append(cls.getName()).append(logMessages[intTable[constants[2]]]).append(this.targetMethodName)));
                            return null;
                        }
                        else
                        {
                            if (isNonZero(isGreaterFlag(methods.length,intTable[constants[2]])?1:0))
                            {
                                Config.warn(String.valueOf(new StringBuilder(logMessages[intTable[constants[3]]]).append(cls.getName()).append(logMessages[intTable[constants[4]]]).append(this.targetMethodName)));

                                // The listing starts at the same index that is used to pick the
                                // single match.
                                int index = intTable[constants[1]];
                                decodedStrings[constants[14]].length();
                                "".length();

                                if (isLessOrEqual(decodedStrings[constants[15]].length(), decodedStrings[constants[16]].length()))
                                {
                                    return null;
                                }

                                // The loop keeps going while index < methods.length, because it
                                // negates the greater-or-equal test.
                                for (; !isNonZero(isGreaterOrEqualFlag(index,methods.length)?1:0); ++index)
                                {
                                    Method method = methods[index];
                                    // Each overload gets its own warning line, printed via
                                    // Method.toString, so the full signatures show.
                                    Config.warn(String.valueOf(new StringBuilder(logMessages[intTable[constants[5]]]).append(method)));
                                }

                                return null;
                            }
                            else
                            {
                                // Stored before the shared null check below, so both search paths
                                // end at the same logging and accessibility step.
                                this.targetMethod = methods[intTable[constants[1]]];
                                decodedStrings[constants[17]].length();
                                "".length();

                                if (isEqual(constants[18] ^ constants[19], decodedStrings[constants[20]].length()))
                                {
                                    return null;
                                }
                            }
                        }
                    }
                    else
                    {
                        // When no method has that exact signature, the null falls through to the
                        // not-found log below.
                        this.targetMethod = Reflector.getMethod(cls, this.targetMethodName, this.targetMethodParameterTypes);
                    }

                    if (isNonZero(isNullFlag(this.targetMethod)?1:0))
                    {
                        Config.log(String.valueOf(new StringBuilder(logMessages[intTable[constants[6]]]).append(cls.getName()).append(logMessages[intTable[constants[7]]]).append(this.targetMethodName)));
                        return null;
                    }
                    else
                    {
                        // The accessibility flag comes from the same intTable slot as checked. If
                        // this call throws, targetMethod keeps the method stored above, while this
                        // call returns null.
                        this.targetMethod.setAccessible(intTable[constants[2]] != 0);
                        return this.targetMethod;
                    }
                }
                catch (Throwable throwable)
                {
                    // Throwable is caught, not just Exception, so errors raised during reflection
                    // also end as a printed trace and a null result.
                    throwable.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * With checked set, it tests the stored method without a new search. Otherwise it calls
     * getTargetMethod, which may log. result takes intTable[constants[2]] when a method is present
     * and intTable[constants[1]] when not, and its low bit is the answer.
     */
    public boolean exists()
    {
        int result;

        if (isNonZero(isNonZeroFlag(checked ? 1 : 0)?1:0))
        {
            if (isNonZero(isNonNullFlag(targetMethod)?1:0))
            {
                // A method is present, so the result comes from the slot that also drives checked
                // and setAccessible.
                result = intTable[constants[2]];
                decodedStrings[constants[47]].length();
                "".length();

                if (isNonZero((constants[10] ^ constants[48] ^ (constants[49] ^ constants[50])) & (constants[51]
                        + constants[52] - constants[53] + constants[48]
                        ^ constants[54] + constants[55] - constants[20] + constants[2]
                        ^ -decodedStrings[constants[56]].length())))
                {
                    return ((constants[57] + constants[58] - constants[59]
                            + constants[60] ^ constants[61] + constants[62]
                            - constants[39] + constants[63]) & (constants[64]
                            ^ constants[65] ^ (constants[66] ^ constants[67])
                            ^ -decodedStrings[constants[68]].length()) & 1) != 0;
                }
            }
            else
            {
                // No stored method, so the result comes from the slot the constructors use for
                // false.
                result = intTable[constants[1]];
                decodedStrings[constants[69]].length();
                "".length();

                if (isPositive(-(constants[70] ^ constants[71])))
                {
                    return ((constants[15] ^ constants[72])
                            & (constants[8] ^ constants[73] ^ constants[74]) & 1) != 0;
                }
            }
        }
        else if (isNonZero(isNonNullFlag(this.getTargetMethod())?1:0))
        {
            result = intTable[constants[2]];
            decodedStrings[constants[75]].length();
            "".length();

            if (isNotEqual(-decodedStrings[constants[76]].length(),
                    -decodedStrings[constants[77]].length()))
            {
                return ((constants[26] ^ constants[36])
                        & (constants[78] ^ constants[79] ^ constants[74]) & 1) != 0;
            }
        }
        else
        {
            // The lookup found nothing. Since getTargetMethod has now run, checked has been
            // updated.
            result = intTable[constants[1]];
        }

        return (result & 1) != 0;
    }

    /**
     * Goes through getTargetMethod, so the first call may search and log. It returns null when no
     * method resolves, and otherwise the method's declared return type.
     */
    public Class getReturnType()
    {
        Method method = this.getTargetMethod();
        Class cls;

        if (isNonZero(isNullFlag(method)?1:0))
        {
            cls = null;
            decodedStrings[constants[84]].length();
            "".length();

            if (isNonZero((constants[85] ^ constants[86]
                    ^ (constants[87] ^ constants[3])) & (constants[88] + constants[89]
                    - constants[90] + constants[91]
                    ^ constants[42] + constants[53] - constants[24] + constants[92]
                    ^ -decodedStrings[constants[93]].length())))
            {
                return null;
            }
        }
        else
        {
            cls = method.getReturnType();
        }

        return cls;
    }

    /**
     * Drops the stored method and resets checked from intTable[constants[2]]. When that flag is
     * true, later calls report no method without searching. When it is false, the next call
     * searches afresh.
     */
    public void deactivate()
    {
        this.checked = intTable[constants[2]] != 0;
        this.targetMethod = null;
    }

    /**
     * True only for 0. flag is constants[2] = 1 or constants[1] = 0, and only its low bit is
     * returned.
     */
    private static boolean isZeroFlag(int value) {
        int flag;
        if (isZero(value)) {
            flag = constants[2];
            "".length();
            if ((59 + 7 - -36 + 65 ^ (0x25 ^ 0x74) << " ".length()) <= 0) {
                return (((0x52 ^ 0x17) << " ".length() ^ 139 + 9 - 108 + 103) << " ".length()
                        & ((37 + 56 - 85 + 139 ^ (0xf2 ^ 0xb9) << " ".length()) << " ".length() ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * True for any nonzero value, negative ones included, by the same 1 or 0 low-bit scheme.
     */
    private static boolean isNonZeroFlag(int value) {
        int flag;
        if (isNonZero(value)) {
            flag = constants[2];
            "".length();
            if (" ".length() >= "   ".length()) {
                return (((0x4b ^ 0x58) & ~(0x16 ^ 5) ^ (0xa1 ^ 0xa8)) << "   ".length()
                        & (((0x82 ^ 0x85) << "   ".length() ^ (0x61 ^ 0x50)) << "   ".length() ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * True only for null. getTargetMethod uses it to test the class, the parameter types and the
     * resolved method.
     */
    private static boolean isNullFlag(Object value) {
        int flag;
        if (isNull(value)) {
            flag = constants[2];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length()) {
                return (" ".length() << (" ".length() << (" ".length() << " ".length()))
                        & (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * True for any non-null reference. exists uses it to tell a stored or freshly found method
     * from none.
     */
    private static boolean isNonNullFlag(Object value) {
        int flag;
        if (isNonNull(value)) {
            flag = constants[2];
            "".length();
            if (null != null) {
                return ("   ".length() << (" ".length() << " ".length())
                        & ~("   ".length() << (" ".length() << " ".length())) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNonNull(Object value) {
        return value != null;
    }

    /**
     * True for zero or negative values. For a match count this means no method had the requested
     * name.
     */
    private static boolean isNonPositiveFlag(int value) {
        int flag;
        if (isNotPositive(value)) {
            flag = constants[2];
            "".length();
            if (" ".length() << " ".length() != " ".length() << " ".length()) {
                return ((0xde ^ 0x85) & ~(0xc8 ^ 0x93) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * True when left is strictly greater than right. Equal counts give false, so a count equal to
     * the limit takes the single-match path.
     */
    private static boolean isGreaterFlag(int left, int right) {
        int flag;
        if (isGreater(left, right)) {
            flag = constants[2];
            "".length();
            if (null != null) {
                return ((0x9c ^ 0x85 ^ "   ".length() << (" ".length() << " ".length()))
                        << (" ".length() << " ".length()) & (((0x1d ^ 0x2a) << " ".length() ^ (4 ^ 0x7f))
                        << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    /**
     * True when left >= right. The candidate loop runs on its negation, which stops exactly at
     * methods.length.
     */
    private static boolean isGreaterOrEqualFlag(int left, int right) {
        int flag;
        if (isGreaterOrEqual(left, right)) {
            flag = constants[2];
            "".length();
            if (" ".length() << (" ".length() << " ".length())
                    <= ((0x7f ^ 0x76) << " ".length() & ~((0x98 ^ 0x91) << " ".length()))) {
                return ((0x30 ^ 0x11) & ~(0xad ^ 0x8c) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }
}
