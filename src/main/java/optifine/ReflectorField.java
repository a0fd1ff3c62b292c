/*
 * Wraps reflective access to one named field declared on a class that a ReflectorClass resolves,
 * and caches the Field once it has been looked up. The constructor resolves the field at once
 * through getTargetField, which sets a checked flag and stores the result. exists reports whether
 * that lookup produced a field, while getValue and setValue hand the wrapper to Reflector with a
 * null instance. A static initialiser first builds shared tables in a fixed order: ints, pieces of
 * this class's source file name, decoded strings, further ints taken from string lengths, and two
 * log messages. The instance methods index into these tables throughout.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorField {
    /**
     * Decoded strings filled by initStrings; instance methods read lengths of these entries, so
     * the table must exist before any instance is used.
     */
    private static String[] strings;
    private String targetFieldName;
    /**
     * Source file name pieces produced by initFileNameParts; only initStrings reads them, and it
     * clears the field afterwards.
     */
    private static String[] fileNameParts;
    /**
     * Integer table built first by initConstants; every other table and most branches index
     * through it.
     */
    private static int[] constants;
    /**
     * Ints set by initValues from constants and string lengths, used as array indices, boolean
     * sources and the cipher mode in decryptWithDigest.
     */
    private static int[] values;
    /**
     * When set, getTargetField and exists use the cached targetField instead of repeating the
     * lookup.
     */
    private boolean checked;
    private ReflectorClass reflectorClass = null;
    /**
     * Text placed around the class and field names in the log line written when the field is not
     * found.
     */
    private static String[] messages;
    /**
     * Cached lookup result; stays null when the class or the field could not be resolved.
     */
    private Field targetField;

    // Each table depends on the ones built before it
    static {
        initConstants();
        initFileNameParts();
        initStrings();
        initValues();
        initMessages();
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * isPresent and isFlagSet are thin wrappers over isNotNull and isNonZero, used in the branches
     * of exists and getTargetField.
     */
    private static boolean isPresent(Object obj) {
        return isNotNull(obj);
    }

    private static boolean isFlagSet(int value) {
        return isNonZero(value);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key characters in
     * turn; the modulo wraps the key so a short key repeats. The key position starts at
     * values[constants[1]], so this form only works after initValues, and of the initialisers only
     * initMessages uses it. A key of length zero would make the modulo throw ArithmeticException.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(

                encoded.getBytes(StandardCharsets.UTF_8)

        ), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();

        char[] keyChars = key.toCharArray();

        int keyIndex = values[constants[1]];

        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            strings[constants[42]].length();
            strings[constants[53]].length();

            // If this integer test holds, decoding stops and null is returned instead of a partial
            // result.
            if (isEqual(constants[54] ^ constants[48], (constants[55] ^ constants[8]) & (constants[20] ^ constants[2] ^ constants[17]))) return null;
        }

        return String.valueOf(result);
    }

    /**
     * Passes null as the target object together with this wrapper, so the write goes through
     * Reflector with no instance.
     */
    public void setValue(Object value) {
        Reflector.setFieldValue(null, this, value);
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    /**
     * Answers from bit 0 of result. If the lookup has already run, result is chosen by whether
     * targetField is non-null; otherwise getTargetField runs first, which performs and caches the
     * lookup. The nested string-length tests can instead return early with a bit computed from
     * constants or lengths.
     */
    public boolean exists() {
        int result;
        if (isFlagSet(checked ? 1 : 0)) {
            if (isPresent(targetField)) {
                result = values[constants[0]];
                strings[constants[2]].length();
                if (isNegative(strings[constants[12]].length())) {
                    return ((constants[13] ^ constants[14]) & (constants[15] ^ constants[16] ^ constants[17]) & 1) != 0;
                }
            } else {
                result = values[constants[1]];
                strings[constants[18]].length();
                if (isLessThan(strings[constants[19]].length(), strings[constants[20]].length())) {
                    return (strings[constants[21]].length() & (strings[constants[22]].length() ^ constants[17]) & 1) != 0;
                }
            }
        } else if (isPresent(getTargetField())) {
            result = values[constants[0]];
            strings[constants[23]].length();
        } else {
            result = values[constants[1]];
        }
        // Only the low bit matters, because result comes from the values table rather than from a
        // boolean.
        return (result & 1) != 0;
    }

    /**
     * Looks the field up only while checked is unset. It assigns checked before any work, resolves
     * the class through reflectorClass, and asks that class for a field declared directly on it
     * under targetFieldName. getDeclaredField does not search superclasses, so an inherited field
     * is reported as missing.
     */
    public Field getTargetField() {
        if (isFlagSet(checked ? 1 : 0)) {
            return targetField;
        } else {
            // Written before the lookup, so its value applies even when the class is missing or an
            // exception is thrown below.
            this.checked = values[constants[0]] != 0;
            Class targetClass = this.reflectorClass.getTargetClass();
            // Without a class there is no field; targetField keeps its earlier value, null from
            // the constructor.
            if (isAbsent(targetClass)) {
                return null;
            }
            try {
                this.targetField = targetClass.getDeclaredField(this.targetFieldName);
                // The flag comes from the values table; when it is true, Java access checks are
                // skipped for later reads and writes through this Field.
                this.targetField.setAccessible(values[constants[0]] != 0);
            } catch (NoSuchFieldException e) {
                // The log text is messages[values[constants[1]]], then the class name, then
                // messages[values[constants[0]]], then the field name. StringBuilder appends a
                // null message as the text null.
                Config.log(String.valueOf(
                        new StringBuilder(
                                messages[values[constants[1]]])
                                .append(targetClass.getName())
                                .append(messages[values[constants[0]]]).append(this.targetFieldName)));
                strings[constants[37]].length();
                return isNonZero((constants[38] + constants[39] - constants[40] + constants[41] ^
                                        constants[42] + constants[43] - constants[44] + constants[45]) &
                                        (constants[46] ^ constants[47] ^ (constants[48] ^ constants[49]) ^ -strings[constants[44]].length())) ?
                                null : targetField;
            } catch (SecurityException se) {
                // A SecurityException from getDeclaredField or setAccessible is printed, not
                // rethrown.
                se.printStackTrace();
                strings[constants[50]].length();
                return isGreaterThan(strings[constants[51]].length(), strings[constants[52]].length()) ? null : targetField;
            } catch (Throwable t) {
                t.printStackTrace();
                // Any other failure is printed and the current targetField is returned. That value
                // is non-null only if getDeclaredField succeeded before setAccessible threw.
                return targetField;
            }

            strings[constants[34]].length();
            return isLessOrEqual(strings[constants[35]].length(), strings[constants[36]].length()) ? null : targetField;
        }
    }

    /**
     * Reads the source file name of the stack frame at depth constants[1], cuts out a substring
     * and splits it into the pieces that initStrings decodes. The class must carry source file
     * information, because getFileName returns null without it and this line would then throw
     * during class initialisation.
     */
    private static void initFileNameParts() {
        String fileName = new Exception().getStackTrace()[constants[1]].getFileName();
        fileNameParts = fileName.substring(
                fileName.indexOf("") + constants[0],
                fileName.lastIndexOf("")
        ).split("");
    }

    /**
     * Stores the class wrapper and field name, then looks the field up immediately, so a missing
     * field is logged at construction time. reflectorClass must not be null, because
     * getTargetField calls it.
     */
    public ReflectorField(ReflectorClass reflectorClass, String targetFieldName) {
        // Initialised from the values table before the eager lookup below reads it.
        checked = values[constants[1]] != 0;
        targetField = null;
        this.reflectorClass = reflectorClass;
        this.targetFieldName = targetFieldName;
        this.getTargetField();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Needs both strings and values, so it runs last. Each message is decoded from a pair of
     * strings entries, one by the XOR decoder and one by decryptWithDigest, and a null from either
     * decoder is stored unchanged.
     */
    private static void initMessages() {
        messages = new String[values[constants[11]]];
        messages[values[constants[1]]] = decodeXor(strings[constants[30]], strings[constants[31]]);
        messages[values[constants[0]]] = decryptWithDigest(strings[constants[32]], strings[constants[33]]);
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    /**
     * Reads through Reflector with a null instance, mirroring setValue.
     */
    public Object getValue() {
        return Reflector.getFieldValue(null, this);
    }

    /**
     * Fills strings from pairs of fileNameParts, encoded text first and key second, using
     * decodeXorAlt, decryptDes or decryptBlank. It cannot use decodeXor, because that reads
     * values, which is built afterwards from the lengths stored here. The last entries use literal
     * inputs instead of file name pieces.
     */
    private static void initStrings() {
        strings = new String[constants[59]];
        strings[constants[1]] = decodeXorAlt(fileNameParts[constants[1]], fileNameParts[constants[0]]);
        strings[constants[0]] = decryptDes(fileNameParts[constants[11]], fileNameParts[constants[2]]);
        strings[constants[11]] = decodeXorAlt(fileNameParts[constants[12]], fileNameParts[constants[18]]);
        strings[constants[2]] = decodeXorAlt(fileNameParts[constants[19]], fileNameParts[constants[20]]);
        strings[constants[12]] = decryptBlank(fileNameParts[constants[21]], fileNameParts[constants[22]]);
        strings[constants[18]] = decryptDes(fileNameParts[constants[23]], fileNameParts[constants[29]]);
        strings[constants[19]] = decryptDes(fileNameParts[constants[30]], fileNameParts[constants[31]]);
        strings[constants[20]] = decryptBlank(fileNameParts[constants[32]], fileNameParts[constants[33]]);
        strings[constants[21]] = decryptBlank(fileNameParts[constants[34]], fileNameParts[constants[35]]);
        strings[constants[22]] = decryptDes(fileNameParts[constants[36]], fileNameParts[constants[37]]);
        strings[constants[23]] = decryptBlank(fileNameParts[constants[44]], fileNameParts[constants[50]]);
        strings[constants[29]] = decodeXorAlt(fileNameParts[constants[51]], fileNameParts[constants[52]]);
        strings[constants[30]] = decryptDes(fileNameParts[constants[42]], fileNameParts[constants[53]]);
        strings[constants[31]] = decryptBlank(fileNameParts[constants[56]], fileNameParts[constants[57]]);
        strings[constants[32]] = decodeXorAlt(fileNameParts[constants[58]], fileNameParts[constants[59]]);
        strings[constants[33]] = decodeXorAlt(fileNameParts[constants[60]], fileNameParts[constants[61]]);
        strings[constants[34]] = decryptDes(fileNameParts[constants[62]], fileNameParts[constants[63]]);
        strings[constants[35]] = decryptBlank(fileNameParts[constants[64]], fileNameParts[constants[65]]);
        strings[constants[36]] = decryptBlank(fileNameParts[constants[66]], fileNameParts[constants[67]]);
        strings[constants[37]] = decryptBlank(fileNameParts[constants[68]], fileNameParts[constants[5]]);
        strings[constants[44]] = decryptBlank(fileNameParts[constants[69]], fileNameParts[constants[6]]);
        strings[constants[50]] = decryptBlank(fileNameParts[constants[70]], fileNameParts[constants[71]]);
        strings[constants[51]] = decodeXorAlt(fileNameParts[constants[72]], fileNameParts[constants[73]]);
        strings[constants[52]] = decryptBlank(fileNameParts[constants[26]], fileNameParts[constants[74]]);
        strings[constants[42]] = decryptDes(fileNameParts[constants[75]], fileNameParts[constants[76]]);
        strings[constants[53]] = decryptBlank(fileNameParts[constants[77]], "");
        strings[constants[56]] = decodeXorAlt("", "");
        strings[constants[57]] = decryptBlank("", "");
        strings[constants[58]] = decodeXorAlt("", "");

        // No more strings will need to be used after this call, so the array can be discarded
        fileNameParts = null;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Hashes the key text, then uses Arrays.copyOf to cut or zero-pad the digest to constants[21]
     * bytes, the length a DES key must have. The Base64-decoded input then goes through a DES
     * cipher in the mode given by constants[11]. Any exception, such as an unknown algorithm, a
     * bad key or bad padding, is printed and yields null.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest
                                    .getInstance("")
                                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[21]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[11], keySpec);
            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))
                    ), StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Fills 78 ints from fixed expressions over literals and the lengths of space-only strings. It
     * reads no other table, so it must run first, and every later index into constants must stay
     * below 78. For example, constants[11] is 1 shifted left once, giving 2, and constants[2] is
     * the length of three spaces, giving 3.
     */
    private static void initConstants() {
        constants = new int[78];
        constants[0] = " ".length();
        constants[1] = ((5 ^ 0x24) << " ".length()) & (~((0 ^ 0x21) << " ".length()));
        constants[2] = "   ".length();
        constants[3] = 0xc4 ^ 0xbf;
        constants[4] = (0xc6 ^ 0xc1) << "   ".length() ^ (0xca ^ 0xa7);
        constants[5] = (124 + 43 - 68 + 28 ^ (0xe ^ 5) << "   ".length());
        constants[6] = 0x8f ^ 0xa6;
        constants[7] = (0xad ^ 0x9a) << (" ".length() << " ".length());
        constants[8] = (0xdb ^ 0x98) << " ".length();
        constants[9] = 204 + 73 - 160 + 92;
        constants[10] = 130 + 21 - 14 + 34;
        constants[11] = " ".length() << " ".length();
        constants[12] = " ".length() << (" ".length() << " ".length());
        constants[13] = 0xbb ^ 0x88;
        constants[14] = (2 ^ 5) << (" ".length() << " ".length()) ^ (0x68 ^ 0x1f);
        constants[15] = ((0x43 ^ 0x70) << (" ".length() << " ".length())) + ((0x80 ^ 0x8f) << " ".length())
                - (68 + 12 - -7 + 50) +
                ((0x25 ^ 4) << (" ".length() << " ".length()));
        constants[16] = ((0x53 ^ 0x46) << "   ".length()) + (0xac ^ 0xb3) - ((0x6c ^ 0x5b) << " ".length())
                +
                ((0x79 ^ 0x60) << (" ".length() << " ".length()));
        constants[17] = -" ".length();
        constants[18] = 0x8e ^ 0x8b;
        constants[19] = "   ".length() << " ".length();
        constants[20] = 0x5b ^ 0x5c;
        constants[21] = " ".length() << "   ".length();
        constants[22] = 0x3d ^ 0x34;
        constants[23] = (0x71 ^ 0x74) << " ".length();
        constants[24] = (0x40 ^ 0x37) +
                (0x88 ^ 0x97) -
                (5 ^ 0x3e) +
                ((0xb ^ 0x36) << " ".length());
        constants[25] = ((0x6b ^ 0x54) << " ".length() ^ (0xeb ^ 0xa4)) << (" ".length() << " ".length());
        constants[26] = (0x5c ^ 0x4b) << " ".length();
        constants[27] = (0x8b ^ 0xc0) << " ".length();
        constants[28] = (0x25 ^ 8) +
                (0x63 ^ 0x50) -
                -(0xa5 ^ 0xb1) +
                (0xbe ^ 0xb1);
        constants[29] = (0x38 ^ 0x63) << " ".length() ^ (106 + 110 - 133 + 106);
        constants[30] = "   ".length() << (" ".length() << " ".length());
        constants[31] = (73 + 32 - -17 + 19) ^ " ".length() << (0x87 ^ 0x80);
        constants[32] = ((0x6d ^ 0x7a) << " ".length() ^ (0x72 ^ 0x5b)) << " ".length();
        constants[33] = 0x15 ^ 0x1a;
        constants[34] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[35] = 0x10 ^ 1;
        constants[36] = (0xa2 ^ 0xab) << " ".length();
        constants[37] = 0x98 ^ 0x8b;
        constants[38] = 0xfe ^ 0x9d;
        constants[39] = (0x79 ^ 0x72) << "   ".length();
        constants[40] = 0x14 ^ 0x4f;
        constants[41] = (0 ^ 9) << "   ".length();
        constants[42] = "   ".length() << "   ".length();
        constants[43] = (0x2a ^ 0x19) << " ".length();
        constants[44] = ((0x68 ^ 0x6f) << "   ".length() ^ (0xf ^ 0x32)) << (" ".length() << " ".length());
        constants[45] = (0x38 ^ 0x37) << (" ".length() << " ".length());
        constants[46] = ((0x7c ^ 0x79) << (0xb4 ^ 0xb1) ^ 56 + 72 - 96 + 111) << " ".length();
        constants[47] = 0x18 ^ 0x6f;
        constants[48] = 36 + 160 - 173 + 168;
        constants[49] = (2 ^ 0x11) << "   ".length();
        constants[50] = 0x80 ^ 0x95;
        constants[51] = (0x11 ^ 0x1a) << " ".length();
        constants[52] = 0x77 ^ 0x60;
        constants[53] = 0x1b ^ 0x52 ^ (0x7c ^ 0x79) << (" ".length() << (" ".length() << " ".length()));
        constants[54] = 172 + 161 - 301 + 155;
        constants[55] = (0xf ^ 0x4e) << " ".length();
        constants[56] = (0x84 ^ 0x89) << " ".length();
        constants[57] = 0x4d ^ 0x56;
        constants[58] = (0x66 ^ 0x61) << (" ".length() << " ".length());
        constants[59] = (0x7a ^ 0x3d) << " ".length() ^ (137 + 8 - 30 + 32);
        constants[60] = (0x12 ^ 0xd ^ (" ".length() << (" ".length() << (" ".length() << " ".length())))) << " ".length();
        constants[61] = 0xdb ^ 0xaa ^ (0xa2 ^ 0x95) << " ".length();
        constants[62] = " ".length() << (0xa6 ^ 0xa3);
        constants[63] = 0x52 ^ 0x73;
        constants[64] = (0x6b ^ 0x7a) << " ".length();
        constants[65] = (0x2f ^ 0x20) << "   ".length() ^ (0x13 ^ 0x48);
        constants[66] = ((0x8c ^ 0x87) << (" ".length() << " ".length()) ^ (0x35 ^ 0x10)) << (" ".length() << " ".length());
        constants[67] = 0x98 ^ 0xbd;
        constants[68] = (41 + 5 - 0 + 87 ^ (0xd9 ^ 0x92) << " ".length()) << " ".length();
        constants[69] = ((0xbd ^ 0xac) << "   ".length() ^ 92 + 98 - 90 + 41) << "   ".length();
        constants[70] = (" ".length() << (0x25 ^ 0x20) ^ (0xb1 ^ 0x84)) << " ".length();
        constants[71] = (12 + 98 - 45 + 62 ^ (0x53 ^ 0x46) << (" ".length() << " ".length()));
        constants[72] = ((0x54 ^ 0x41) << (" ".length() << " ".length()) ^ (0x28 ^ 0x77)) << (" ".length() << " ".length());
        constants[73] = ((0xdc ^ 0x99) << " ".length() ^ 74 + 45 - 54 + 102);
        constants[74] = 0x2b ^ 4;
        constants[75] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[76] = 2 ^ 0x33;
        constants[77] = (0x95 ^ 0xb6 ^ (0xbf ^ 0xa2) << " ".length()) << " ".length();
    }

    /**
     * Works like decryptBlank, but takes the digest name, key algorithm and cipher transformation
     * from strings entries and the mode from values. It can therefore run only after initStrings
     * and initValues. The full digest is used as the key.
     */
    private static String decryptWithDigest(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest
                            .getInstance(strings[constants[56]])
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    strings[constants[57]]);
            Cipher cipher = Cipher.getInstance(strings[constants[58]]);
            cipher.init(values[constants[11]], keySpec);
            return new String(
                    cipher.doFinal(
                            Base64
                            .getDecoder()
                            .decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sizes the table at constants[2] entries and fills three of them. Two come straight from
     * lengths of decoded strings, so a string whose decoding returned null would throw here during
     * class initialisation.
     */
    private static void initValues() {
        values = new int[constants[2]];
        values[constants[1]] = (constants[3] ^ constants[4] ^ (constants[5] ^ constants[6])) & ((constants[7] ^ constants[8] ^ (constants[9] ^ constants[10])) ^ -strings[constants[1]].length());
        values[constants[0]] = strings[constants[0]].length();
        values[constants[11]] = strings[constants[11]].length();
    }

    /**
     * Performs the same Base64-then-XOR decoding as decodeXor, but the key position starts at
     * constants[1], so initStrings can use it before values exists. For example, starting at 0
     * with a three-character key, decoded characters 0, 1, 2 and 3 are XORed with key characters
     * 0, 1, 2 and then 0 again.
     */
    private static String decodeXorAlt(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(

                encoded.getBytes(StandardCharsets.UTF_8)

        ), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();

        char[] keyChars = key.toCharArray();

        int keyIndex = constants[1];

        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));

            // Returns null when this fixed integer comparison is false, dropping the partial
            // result.
            if (!(((0x2d ^ 0x28) << (" ".length() << " ".length()) & (~((0xa ^ 0xf) << (" ".length() << " ".length())))) == ((0xdd ^ 0x8a) & (~(0x1f ^ 0x48))))) return null;
        }

        return String.valueOf(result);
    }

    /**
     * Hashes the key text and uses the whole digest as the key, Base64-decodes the input and runs
     * it through a cipher in the mode given by constants[11]. Failures print a trace and return
     * null, which initStrings stores without checking.
     */
    private static String decryptBlank(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest
                            .getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[11], keySpec);
            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same test as isNull, used where the resolved target class may be missing.
     */
    private static boolean isAbsent(Object obj) {
        return isNull(obj);
    }
}
