/*
 * Reads optional strings, floats, booleans and fixed-length int and float arrays from Gson trees,
 * returning a caller-supplied default when the element is Java null. A static initializer first
 * fills a table of int constants, then decodes strings from parts of this class's source file
 * name, derives index values from some of those strings and finally decrypts the six error-message
 * pieces used by the array parsers. Each init step reads arrays filled by the steps before it, so
 * their order in the static block is required. Comparisons go through small predicate helpers that
 * turn a test into 1 or 0 from the constant table and back into a boolean.
 */
package optifine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Json
{
    /**
     * Filled by initDecodedStrings. Later entries name the digest, key and cipher algorithms for
     * decryptStoredString, supply the ciphertexts and keys for initErrorMessages, and give lengths
     * to initIndexes.
     */
    private static String[] decodedStrings;
    /**
     * Only set during static initialization: loadFileNameParts fills it and initDecodedStrings
     * sets it back to null after its last read.
     */
    private static String[] encodedParts;
    /**
     * Used in place of integer literals almost everywhere. Index 0 holds 0 and index 10 holds 1,
     * which the flag helpers use as false and true.
     */
    private static int[] constants;
    /**
     * Six message pieces. Entries reached through indexes 0 to 2 frame the parseFloatArray
     * exception, and the next three frame the parseIntArray one.
     */
    private static String[] errorMessages;
    /**
     * Seven positions used to index errorMessages, to start loops and as a cipher mode. Entries 1
     * to 3 are lengths of decoded strings, so they are known only after initDecodedStrings
     * succeeds.
     */
    private static int[] indexes;

    /**
     * Must run before anything else in the class, because every other initializer and helper
     * indexes this table. Before it runs, the array is null and any lookup throws a
     * NullPointerException.
     */
    private static void initConstants()
    {
        constants = new int[64];
        Json.constants[0] = 0;
        Json.constants[1] = 210;
        Json.constants[2] = 153;
        Json.constants[3] = 140;
        Json.constants[4] = 199;
        Json.constants[5] = -1;
        Json.constants[6] = 63;
        Json.constants[7] = 59;
        Json.constants[8] = 176;
        Json.constants[9] = 180;
        Json.constants[10] = 1;
        Json.constants[11] = 6;
        Json.constants[12] = 2;
        Json.constants[13] = 3;
        Json.constants[14] = 4;
        Json.constants[15] = 5;
        Json.constants[16] = 7;
        Json.constants[17] = 8;
        Json.constants[18] = 9;
        Json.constants[19] = 10;
        Json.constants[20] = 11;
        Json.constants[21] = 12;
        Json.constants[22] = 13;
        Json.constants[23] = 14;
        Json.constants[24] = 15;
        Json.constants[25] = 79;
        Json.constants[26] = 20;
        Json.constants[27] = 69;
        Json.constants[28] = 30;
        Json.constants[29] = 16;
        Json.constants[30] = 17;
        Json.constants[31] = 18;
        Json.constants[32] = 232;
        Json.constants[33] = 146;
        Json.constants[34] = 119;
        Json.constants[35] = 115;
        Json.constants[36] = 118;
        Json.constants[37] = 77;
        Json.constants[38] = 234;
        Json.constants[39] = 169;
        Json.constants[40] = 19;
        Json.constants[41] = 21;
        Json.constants[42] = 22;
        Json.constants[43] = 23;
        Json.constants[44] = 24;
        Json.constants[45] = 25;
        Json.constants[46] = 26;
        Json.constants[47] = 27;
        Json.constants[48] = 148;
        Json.constants[49] = 159;
        Json.constants[50] = 111;
        Json.constants[51] = 100;
        Json.constants[52] = 28;
        Json.constants[53] = 29;
        Json.constants[54] = 120;
        Json.constants[55] = 125;
        Json.constants[56] = 31;
        Json.constants[57] = 32;
        Json.constants[58] = 33;
        Json.constants[59] = 34;
        Json.constants[60] = 35;
        Json.constants[61] = 36;
        Json.constants[62] = 37;
        Json.constants[63] = 38;
    }

    // Splits the source file name of this class into the encoded string parts
    private static void loadFileNameParts()
    {
        // Frame 0 of a freshly created exception's stack trace is this method's own frame, so this
        // yields the source file name recorded for this class.
        String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        // Cuts the name between the first and last delimiter positions and splits the rest into
        // the pieces that initDecodedStrings consumes in pairs.
        encodedParts = fileName.substring(fileName.indexOf("") + constants[10], fileName.lastIndexOf("")).split("");
    }

    /**
     * Each entry comes from one of three decoders applied to a ciphertext piece and a key piece,
     * and the decoder chosen for each slot is fixed. Any DES or digest failure leaves a null
     * entry.
     */
    private static void initDecodedStrings()
    {
        decodedStrings = new String[constants[28]];
        decodedStrings[constants[0]] = xorDecode(encodedParts[constants[0]], encodedParts[constants[10]]);
        decodedStrings[constants[10]] = decryptDes(encodedParts[constants[12]], encodedParts[constants[13]]);
        decodedStrings[constants[12]] = decryptWithDigest(encodedParts[constants[14]], encodedParts[constants[15]]);
        decodedStrings[constants[13]] = decryptWithDigest(encodedParts[constants[11]], encodedParts[constants[16]]);
        decodedStrings[constants[14]] = decryptWithDigest(encodedParts[constants[17]], encodedParts[constants[18]]);
        decodedStrings[constants[15]] = xorDecode(encodedParts[constants[19]], encodedParts[constants[20]]);
        decodedStrings[constants[11]] = xorDecode(encodedParts[constants[21]], encodedParts[constants[22]]);
        decodedStrings[constants[16]] = decryptWithDigest(encodedParts[constants[23]], encodedParts[constants[24]]);
        decodedStrings[constants[17]] = xorDecode(encodedParts[constants[29]], encodedParts[constants[30]]);
        decodedStrings[constants[18]] = decryptDes(encodedParts[constants[31]], encodedParts[constants[40]]);
        decodedStrings[constants[19]] = xorDecode(encodedParts[constants[26]], encodedParts[constants[41]]);
        decodedStrings[constants[20]] = decryptDes(encodedParts[constants[42]], encodedParts[constants[43]]);
        decodedStrings[constants[21]] = decryptDes(encodedParts[constants[44]], encodedParts[constants[45]]);
        decodedStrings[constants[22]] = decryptDes(encodedParts[constants[46]], encodedParts[constants[47]]);
        decodedStrings[constants[23]] = decryptDes(encodedParts[constants[52]], encodedParts[constants[53]]);
        decodedStrings[constants[24]] = xorDecode(encodedParts[constants[28]], encodedParts[constants[56]]);
        decodedStrings[constants[29]] = decryptDes(encodedParts[constants[57]], encodedParts[constants[58]]);
        decodedStrings[constants[30]] = xorDecode(encodedParts[constants[59]], encodedParts[constants[60]]);
        decodedStrings[constants[31]] = xorDecode(encodedParts[constants[61]], encodedParts[constants[62]]);
        // From here on, one or both arguments are literals in the code rather than file-name
        // pieces.
        decodedStrings[constants[40]] = decryptWithDigest(encodedParts[constants[63]], "");
        decodedStrings[constants[26]] = decryptWithDigest("", "");
        decodedStrings[constants[41]] = decryptDes("", "");
        decodedStrings[constants[42]] = decryptDes("", "");
        decodedStrings[constants[43]] = xorDecode("", "");
        decodedStrings[constants[44]] = decryptWithDigest("", "");
        decodedStrings[constants[45]] = xorDecode("", "");
        decodedStrings[constants[46]] = xorDecode("", "");
        decodedStrings[constants[47]] = decryptWithDigest("", "");
        decodedStrings[constants[52]] = xorDecode("", "");
        decodedStrings[constants[53]] = xorDecode("", "");
        // Drops the file-name pieces once every entry that needs them has been decoded.
        encodedParts = null;
    }

    /**
     * If any of the three decoded strings read here is null because its decryption failed,
     * length() throws and class initialization fails.
     */
    private static void initIndexes()
    {
        indexes = new int[constants[16]];
        indexes[constants[0]] = 0;
        indexes[constants[10]] = decodedStrings[constants[29]].length();
        indexes[constants[12]] = decodedStrings[constants[30]].length();
        indexes[constants[13]] = decodedStrings[constants[31]].length();
        indexes[constants[14]] = 4;
        indexes[constants[15]] = 5;
        indexes[constants[11]] = 6;
    }

    /**
     * Must follow initIndexes, because both the array size and every slot position come from
     * indexes, and decryptStoredString also reads the cipher mode from it.
     */
    private static void initErrorMessages()
    {
        errorMessages = new String[indexes[constants[11]]];
        errorMessages[indexes[constants[0]]] = decryptStoredString(decodedStrings[constants[10]], decodedStrings[constants[12]]);
        errorMessages[indexes[constants[10]]] = decryptStoredString(decodedStrings[constants[13]], decodedStrings[constants[14]]);
        errorMessages[indexes[constants[12]]] = decryptStoredString(decodedStrings[constants[15]], decodedStrings[constants[11]]);
        errorMessages[indexes[constants[13]]] = xorDecodeIndexed(decodedStrings[constants[16]], decodedStrings[constants[17]]);
        errorMessages[indexes[constants[14]]] = decryptStoredString(decodedStrings[constants[18]], decodedStrings[constants[19]]);
        errorMessages[indexes[constants[15]]] = xorDecodeIndexed(decodedStrings[constants[20]], decodedStrings[constants[21]]);
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String xorDecode(String encoded, String key)
    {
        // The Base64 bytes are read as UTF-8 text before XOR, so the key is applied to characters,
        // not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = constants[0]; lessThan(i, length); ++i)
        {
            char c = chars[i];
            // keyIndex advances with i, so the key repeats: with a 3-character key, character 4 is
            // XORed with key character 1. An empty key makes the modulo throw an
            // ArithmeticException.
            c = (char)(c ^ keyArray[keyIndex % keyArray.length]);
            sb.append(c);
            ++keyIndex;
        }

        return String.valueOf(sb);
    }

    /**
     * Same algorithm as xorDecode, but the start value and loop test come from indexes and
     * lessThanFlag. It therefore works only after initIndexes, and it is called only from
     * initErrorMessages.
     */
    private static String xorDecodeIndexed(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = indexes[constants[0]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = indexes[constants[0]]; lessThanFlag(i, length); ++i)
        {
            char c = chars[i];
            c = (char)(c ^ keyArray[keyIndex % keyArray.length]);
            sb.append(c);
            ++keyIndex;
        }

        return String.valueOf(sb);
    }

    private static String decryptDes(String encrypted, String password)
    {
        try
        {
            // The digest of the password is cut to constants[17] entries by Arrays.copyOf, which
            // pads with zeros if the digest is shorter. DES keys are 8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[12] is 2, the value of Cipher.DECRYPT_MODE, so the cipher only decrypts.
            cipher.init(constants[12], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // Failures are printed and turned into null. Callers that later call length() on the
            // result or XOR it will throw.
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigest(String encrypted, String password)
    {
        try
        {
            // Unlike decryptDes, the whole digest becomes the key, so the key length equals the
            // digest length.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[12], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // Digest, key algorithm and cipher names come from the already decoded strings
    private static String decryptStoredString(String encrypted, String password)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[constants[42]]).digest(password.getBytes(StandardCharsets.UTF_8)), decodedStrings[constants[43]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[constants[44]]);
            // The mode is indexes[constants[12]], the length of a decoded string, not a fixed
            // constant. This only works when that length equals a valid cipher mode.
            cipher.init(indexes[constants[12]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String getString(JsonObject node, String name)
    {
        // With no default given, a missing member yields null.
        return getString(node, name, null);
    }

    public static String getString(JsonObject node, String name, String defaultValue)
    {
        JsonElement element = node.get(name);
        // The ternary and isNonZero reduce to element == null. Only a Java null falls back to the
        // default. A present element, including a JSON null, goes to Gson's conversion, which
        // throws when the value cannot be read as a string.
        return isNonZero(isNullFlag(element) ? constants[10] : constants[0]) ? defaultValue : element.getAsString();
    }

    public static float getFloat(JsonObject node, String name, float defaultValue)
    {
        JsonElement element = node.get(name);
        // Same missing-member test as getString. A present element that Gson cannot read as a
        // float throws rather than returning the default.
        return isNonZero(isNullFlag(element) ? constants[10] : constants[0]) ? defaultValue : element.getAsFloat();
    }

    public static boolean getBoolean(JsonObject node, String name, boolean defaultValue)
    {
        JsonElement element = node.get(name);
        // A present element is converted by Gson's boolean rules, so a missing member is the only
        // case that returns defaultValue.
        return isNonZero(isNullFlag(element) ? constants[10] : constants[0]) ? defaultValue : element.getAsBoolean();
    }

    public static int[] parseIntArray(JsonElement element, int expectedLength)
    {
        // A null element returns null here.
        return parseIntArray(element, expectedLength, null);
    }

    public static int[] parseIntArray(JsonElement element, int expectedLength, int[] defaultValue)
    {
        // A null element returns the default without checking expectedLength, so the default may
        // have any length.
        if (isNonZero(isNullFlag(element) ? constants[10] : constants[0]))
        {
            return defaultValue;
        }
        else
        {
            // Gson throws an IllegalStateException if the element is not a JSON array.
            JsonArray arrayElement = element.getAsJsonArray();
            if (isNonZero(notEqualFlag(arrayElement.size(), expectedLength) ? constants[10] : constants[0]))
            {
                // For expected length 3 and input [1,2], the message joins errorMessages pieces
                // around 2, then 3, then the array's JSON text [1,2].
                throw new JsonParseException(new StringBuilder(errorMessages[indexes[constants[13]]]).append(arrayElement.size()).append(errorMessages[indexes[constants[14]]]).append(expectedLength).append(errorMessages[indexes[constants[15]]]).append(arrayElement).toString());
            }
            else
            {
                int[] result = new int[arrayElement.size()];
                int i = indexes[constants[0]];

                // The negated greaterOrEqualFlag makes this an ordinary i < length loop from 0. A
                // non-numeric element makes getAsInt throw partway through.
                for (int length = result.length; !isNonZero(greaterOrEqualFlag(i, length) ? constants[10] : constants[0]); ++i)
                {
                    result[i] = arrayElement.get(i).getAsInt();
                }

                return result;
            }
        }
    }

    public static float[] parseFloatArray(JsonElement element, int expectedLength)
    {
        return parseFloatArray(element, expectedLength, null);
    }

    /**
     * Same contract as parseIntArray, but values are read with getAsFloat and the message uses the
     * first three errorMessages entries.
     */
    public static float[] parseFloatArray(JsonElement element, int expectedLength, float[] defaultValue)
    {
        if (isNonZero(isNullFlag(element) ? constants[10] : constants[0]))
        {
            return defaultValue;
        }
        else
        {
            JsonArray arrayElement = element.getAsJsonArray();
            if (isNonZero(notEqualFlag(arrayElement.size(), expectedLength) ? constants[10] : constants[0]))
            {
                // For expected length 2 and input [0.5], the message is built from the pieces
                // around 1, then 2, then [0.5].
                throw new JsonParseException(new StringBuilder(errorMessages[indexes[constants[0]]]).append(arrayElement.size()).append(errorMessages[indexes[constants[10]]]).append(expectedLength).append(errorMessages[indexes[constants[12]]]).append(arrayElement).toString());
            }
            else
            {
                float[] result = new float[arrayElement.size()];
                int i = indexes[constants[0]];

                // Walks every index from 0 to size minus one. A length mismatch has already been
                // rejected, so result always has exactly expectedLength entries.
                for (int length = result.length; !isNonZero(greaterOrEqualFlag(i, length) ? constants[10] : constants[0]); ++i)
                {
                    result[i] = arrayElement.get(i).getAsFloat();
                }

                return result;
            }
        }
    }

    /**
     * Turns the 1 or 0 produced by the ternaries in the getters and parsers back into a boolean.
     */
    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean greaterOrEqual(int a, int b)
    {
        return a >= b;
    }

    private static boolean lessThan(int a, int b)
    {
        return a < b;
    }

    private static boolean isNonPositive(int value)
    {
        return value <= 0;
    }

    private static boolean notEqual(int a, int b)
    {
        return a != b;
    }

    private static boolean lessThanFlag(int a, int b)
    {
        // Gives the same answer as lessThan, but through the constant table, so it throws if
        // called before initConstants.
        return lessThan(a, b) ? constants[10] != 0 : constants[0] != 0;
    }

    private static boolean greaterOrEqualFlag(int a, int b)
    {
        // Returns true exactly when a >= b. The parser loops negate it to keep going while i is
        // below the length.
        return greaterOrEqual(a, b) ? constants[10] != 0 : constants[0] != 0;
    }

    private static boolean notEqualFlag(int a, int b)
    {
        // Returns true exactly when the sizes differ, which sends the parsers to their
        // JsonParseException branch.
        return notEqual(a, b) ? constants[10] != 0 : constants[0] != 0;
    }

    private static boolean isNullFlag(Object obj)
    {
        // The getters and parsers use this for their missing-element test. Only a Java null
        // counts; a Gson JsonNull object does not.
        return isNull(obj) ? constants[10] != 0 : constants[0] != 0;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    /**
     * The order is fixed. Constants come first, then the file-name pieces, then the decoded
     * strings that use both, then the indexes built from decoded lengths, and finally the
     * messages, which need all of them.
     */
    static
    {
        initConstants();
        loadFileNameParts();
        initDecodedStrings();
        initIndexes();
        initErrorMessages();
    }
}
