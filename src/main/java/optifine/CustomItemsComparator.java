/*
 * Orders CustomItemProperties objects by weight, highest first, then by basePath, then by name. A
 * static initializer fills a table of integer constants, reads string parts from the class's
 * source file name, and turns pairs of those parts into ten strings with Blowfish, DES or a
 * repeating-key XOR. These steps must run in that order because each one reads an array the step
 * before it fills. compare reads the resulting decodedStrings only through length() calls inside
 * its weight and basePath branches, so a null result from a failed decryption throws
 * NullPointerException when those branches run.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CustomItemsComparator implements Comparator
{
    private static String[] encodedParts;
    private static String[] decodedStrings;
    private static int[] constants;
    private static void initConstants()
    {
        // Each entry is computed from constant expressions. For example, constants[0] is
        // (0x5C^0x49)<<2 & ~((0x26^0x33)<<2) = 84 & ~84 = 0, constants[1] is 1, constants[2] is
        // 1<<1 = 2, and constants[20] is 1<<3 = 8.
        constants = new int[42];
        constants[0] = (0x5C ^ 0x49) << (" ".length() << " ".length()) & ~((0x26 ^ 0x33) << (" ".length() << " ".length()));
        constants[1] = " ".length();
        constants[2] = " ".length() << " ".length();
        constants[3] = (0xFB ^ 0xAE) << " ".length() ^ 118 + 185 - 216 + 106;
        constants[4] = (0x45 ^ 0x36) << " ".length() ^ 25 + 14 - -56 + 64;
        constants[5] = (0xD4 ^ 0x83) << " ".length();
        constants[6] = (0xEB ^ 0x90 ^ (0x38 ^ 0x2F) << "  ".length()) << " ".length();
        constants[7] = " ".length() << ("   ".length() << " ".length());
        constants[8] = (0x3A ^ 0x3D) << (" ".length() << (" ".length() << " ".length()));
        constants[9] = (0xA6 ^ 0xB3) + (0x63 ^ 0x50) - ((0x1E ^ 0x11) << " ".length()) + (0xEC ^ 0xBB);
        constants[10] = (0xA8 ^ 0x93) << " ".length();
        constants[11] = (0x9D ^ 0x92 ^ (0 ^ 0x13) << " ".length()) << " ".length();
        constants[12] = 0xEC ^ 0x8B;
        constants[13] = ((0x5E ^ 0x33) << " ".length() ^ 45 + 155 - 150 + 149) << (" ".length() << " ".length());
        constants[14] = "   ".length() << (0x86 ^ 0x83);
        constants[15] = "   ".length();
        constants[16] = " ".length() << "  ".length();
        constants[17] = 7 ^ 2;
        constants[18] = "   ".length() << " ".length();
        constants[19] = 0x6A ^ 0x6D;
        constants[20] = " ".length() << "   ".length();
        constants[21] = (0x52 ^ 0x6B) << " ".length();
        constants[22] = 0x62 ^ 0x4D;
        constants[23] = 0x52 ^ 0x33;
        constants[24] = (0x94 ^ 0x8D) << (" ".length() << " ".length());
        constants[25] = 51 + 23 - 72 + 131 + ((0xB0 ^ 0xB7) << "   ".length()) - (0xE9 ^ 0xAC) + (0xB ^ 0x1A);
        constants[26] = ((0x72 ^ 0x51) << (" ".length() << " ".length())) + (114 + 102 - 166 + 95) - ((0xDE ^ 0xBB) << " ".length()) + ((0x36 ^ 0x1B) << " ".length());
        constants[27] = 13 + 80 - 25 + 75;
        constants[28] = (0x6F ^ 0x6A) << " ".length();
        constants[29] = (0x70 ^ 0x6F) << (" ".length() << " ".length());
        constants[30] = (5 ^ 2) << "   ".length();
        constants[31] = (0xC3 ^ 0x80 ^ (0xA8 ^ 0xAF) << "  ".length());
        constants[32] = (0x14 ^ 0x13) << " ".length();
        constants[33] = 0x53 ^ 0x5A;
        constants[34] = (0x33 ^ 0x22) << " ".length() ^ (0xAA ^ 0x83);
        constants[35] = "   ".length() << (" ".length() << " ".length());
        constants[36] = 79 + 33 - 41 + 86 ^ (5 ^ 0xC) << (" ".length() << (" ".length() << " ".length()));
        constants[37] = 1 ^ 0x4C ^ (0xAB ^ 0x8A) << " ".length();
        constants[38] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[39] = " ".length() << ("   ".length() << " ".length()) ^ (0xD ^ 0x5C);
        constants[40] = ((0x70 ^ 0x3B) << " ".length() ^ 45 + 29 - 34 + 119) << " ".length();
        constants[41] = "   ".length() << (0x61 ^ 0x64) ^ (0x11 ^ 0x62);
    }
    
    // The encoded string parts and their keys are carried in this class's source file name
    private static void loadFileNameParts()
    {
        // Index constants[0] is 0, so the frame read is this method's own, and getFileName gives
        // the source file name recorded for this class.
        final String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        // Keeps the text after the first "ä" up to the last "ü" and splits it on "ö". A missing
        // "ä" makes indexOf return -1, so the start becomes 0. A missing "ü" makes the end -1, and
        // substring then throws.
        CustomItemsComparator.encodedParts = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö");
    }
    
    /**
     * Uses the 16-byte MD5 digest of the key's UTF-8 bytes directly as the Blowfish key,
     * Base64-decodes the input and returns the plaintext read as UTF-8. Any exception is printed
     * and turns into a null result.
     */
    private static String decryptBlowfish(final String encodedString, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode constants[2] is 2, which is Cipher.DECRYPT_MODE.
            cipher.init(constants[2], keySpec);
            final byte[] decodedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Follows the same flow as decryptBlowfish, but a DES key takes 8 bytes, so the MD5 digest is
     * cut to its first constants[20] = 8 bytes.
     */
    private static String decryptDes(final String encodedString, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[20]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Base64-decodes the input, reads it as UTF-8 text and XORs each char with the key char at the
     * same position modulo the key length. An empty key makes the modulo throw
     * ArithmeticException.
     */
    private static String xorDecode(String encodedString, final String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decodedBuilder = new StringBuilder();
        final char[] keyCharArray = key.toCharArray();
        int keyIndex = constants[0];
        final char[] chars;
        final int length = (chars = encodedString.toCharArray()).length;
        int index = constants[0];
        while (index < length) {
            final char character = chars[index];
            // With key "ab" and decoded text "xyz", the three chars are XORed with a, b and a in
            // turn.
            decodedBuilder.append((char)(character ^ keyCharArray[keyIndex % keyCharArray.length]));
            ++keyIndex;
            ++index;
            // Both sides of this test reduce to 0, so 0 < 0 is false and the loop always runs to
            // the end of the text.
            if (((0xB9 ^ 0xA6) << " ".length() & ~((0x24 ^ 0x3B) << " ".length())) < ((0x3B ^ 0x2A) & ~(0x8D ^ 0x9C) & ~(" ".length() << " ".length() & ~(" ".length() << " ".length())))) {
                return null;
            }
        }
        return String.valueOf(decodedBuilder);
    }
    
    private static void initDecodedStrings()
    {
        // constants[28] is 10, giving ten slots, which are indexed through constants 0, 1, 2, 15
        // to 20 and 33 (values 0, 1, 2, 3 to 8 and 9).
        CustomItemsComparator.decodedStrings = new String[constants[28]];
        // Each call pairs an encoded part with a key part. A part index beyond the split array
        // throws ArrayIndexOutOfBoundsException during class initialization.
        CustomItemsComparator.decodedStrings[constants[0]] = decryptBlowfish(CustomItemsComparator.encodedParts[constants[0]], CustomItemsComparator.encodedParts[constants[1]]);
        CustomItemsComparator.decodedStrings[constants[1]] = decryptBlowfish(CustomItemsComparator.encodedParts[constants[2]], CustomItemsComparator.encodedParts[constants[15]]);
        CustomItemsComparator.decodedStrings[constants[2]] = xorDecode(CustomItemsComparator.encodedParts[constants[16]], CustomItemsComparator.encodedParts[constants[17]]);
        CustomItemsComparator.decodedStrings[constants[15]] = decryptDes(CustomItemsComparator.encodedParts[constants[18]], CustomItemsComparator.encodedParts[constants[19]]);
        CustomItemsComparator.decodedStrings[constants[16]] = decryptBlowfish(CustomItemsComparator.encodedParts[constants[20]], CustomItemsComparator.encodedParts[constants[33]]);
        CustomItemsComparator.decodedStrings[constants[17]] = decryptBlowfish(CustomItemsComparator.encodedParts[constants[28]], CustomItemsComparator.encodedParts[constants[34]]);
        CustomItemsComparator.decodedStrings[constants[18]] = xorDecode(CustomItemsComparator.encodedParts[constants[35]], CustomItemsComparator.encodedParts[constants[36]]);
        CustomItemsComparator.decodedStrings[constants[19]] = decryptBlowfish(CustomItemsComparator.encodedParts[constants[32]], CustomItemsComparator.encodedParts[constants[37]]);
        CustomItemsComparator.decodedStrings[constants[20]] = decryptDes(CustomItemsComparator.encodedParts[constants[38]], CustomItemsComparator.encodedParts[constants[39]]);
        CustomItemsComparator.decodedStrings[constants[33]] = decryptDes(CustomItemsComparator.encodedParts[constants[40]], CustomItemsComparator.encodedParts[constants[41]]);
        // The parts are dropped once all ten strings are built, so nothing later can read
        // encodedParts.
        CustomItemsComparator.encodedParts = null;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }
    
    private static boolean isLessOrEqual(final int left, final int right) {
        return left <= right;
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    /**
     * Traced case by case: for value 0 the inner test is 3 >= 4, which fails, so the final return
     * gives constants[1] & 1 = 1, true. For any other value it returns constants[0] & 1 = 0,
     * false. In effect it returns value == 0.
     */
    private static boolean selectFlag(final int value) {
        if (isZero(value)) {
            if ("   ".length() >= " ".length() << (" ".length() << " ".length())) {
                return ((0x3B ^ 0x2) & ~(0x68 ^ 0x51) & " ".length()) != 0x0;
            }
        }
        else {
            return (constants[0] & " ".length()) != 0x0;
        }
        return (constants[1] & " ".length()) != 0x0;
    }
    
    /**
     * For unequal inputs the inner test reduces to (2 & 226) ^ -1 = -3 >= 4, which fails, so the
     * final return gives true. Equal inputs give constants[0] & 1 = 0, false. In effect it returns
     * left != right.
     */
    private static boolean notEqualFlag(final int left, final int right) {
        if (isNotEqual(left, right)) {
            if ((" ".length() << " ".length() & ((0xF ^ 0x1E) << " ".length() ^ (0xC6 ^ 0xB5) & (0x1C ^ 0x4F)) << " ".length() ^ -" ".length()) >= " ".length() << " ".length() << " ".length()) {
                return ("   ".length() << " ".length() << " ".length() & ("   ".length() << " ".length() << " ".length() ^ -" ".length()) & " ".length()) != 0x0;
            }
        }
        else {
            return (constants[0] & " ".length()) != 0x0;
        }
        return (constants[1] & " ".length()) != 0x0;
    }
    
    static {
        // The later two steps index through constants, and initDecodedStrings reads the
        // encodedParts that loadFileNameParts fills.
        initConstants();
        loadFileNameParts();
        initDecodedStrings();
    }
    
    @Override
    public int compare(final Object a, final Object b) {
        // Both arguments must be CustomItemProperties, or the casts throw ClassCastException.
        final CustomItemProperties p1 = (CustomItemProperties)a;
        final CustomItemProperties p2 = (CustomItemProperties)b;
        int comp;
        // Differing weights decide first, and p2 minus p1 puts the higher weight first. For
        // example, p1 weight 5 and p2 weight 2 give 2 - 5 = -3, so p1 sorts before p2.
        if (isNonZero(notEqualFlag(p1.weight, p2.weight) ? 1 : 0)) {
            comp = p2.weight - p1.weight;
            CustomItemsComparator.decodedStrings[constants[0]].length();
            // A string length is never negative, so the left side is at least 0 and the right side
            // at most 0. The test is therefore never true, and the weight difference in comp is
            // what compare returns.
            if (isLessThan(CustomItemsComparator.decodedStrings[constants[1]].length(), -CustomItemsComparator.decodedStrings[constants[2]].length())) {
                return (constants[3] + constants[4] - constants[5] + constants[6] ^ constants[7] + constants[8] - constants[9] + constants[10]) & (constants[11] ^ constants[12] ^ (constants[13] ^ constants[14]) ^ -CustomItemsComparator.decodedStrings[constants[15]].length());
            }
        }
        else if (isNonZero(selectFlag(Config.equals(p1.basePath, p2.basePath) ? 1 : 0) ? 1 : 0)) {
            // Reached when the weights match and Config.equals returns false for the base paths,
            // since selectFlag inverts that result. String.compareTo then orders the base paths
            // lexicographically.
            comp = p1.basePath.compareTo(p2.basePath);
            CustomItemsComparator.decodedStrings[constants[16]].length();
            // Only decoded string lengths feed this test. When it holds, the value returned is
            // built from constants and the length of the string at index 9 rather than from comp.
            if (isLessOrEqual(CustomItemsComparator.decodedStrings[constants[17]].length() & (CustomItemsComparator.decodedStrings[constants[18]].length() ^ -CustomItemsComparator.decodedStrings[constants[19]].length()), -CustomItemsComparator.decodedStrings[constants[20]].length())) {
                return (constants[21] + constants[22] - constants[23] + constants[24] ^ constants[25] + constants[26] - constants[27] + constants[28]) & (constants[29] ^ constants[30] ^ (constants[31] ^ constants[32]) ^ -CustomItemsComparator.decodedStrings[constants[33]].length());
            }
        }
        else {
            // Reached when the weights match and Config.equals reports the base paths equal. A
            // null name on either side makes String.compareTo throw NullPointerException.
            comp = p1.name.compareTo(p2.name);
        }
        return comp;
    }
}
