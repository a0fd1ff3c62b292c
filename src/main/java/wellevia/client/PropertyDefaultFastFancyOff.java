/*
 * Defines a Property whose integer value picks one of four states, tested by isDefault, isFast,
 * isFancy and isOff for values 0 through 3. The static initializer fills the shared constants
 * table first, then decodes ten entries into decodedStrings, and finally copies entries 0–3 into
 * PROPERTY_VALUES and entries 4–7 into USER_VALUES, which every constructor call hands to
 * Property. setPropertyValue swaps one incoming string (entry 8) for another (entry 9) before
 * delegating. Constants, then strings, then arrays is a required order, since every later step
 * indexes through constants.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;

public class PropertyDefaultFastFancyOff extends Property
{
    /**
     * Four entries copied from decodedStrings[0..3], so the array index matches the value the is*
     * methods test; passed to the Property constructor alongside USER_VALUES.
     */
    public static final String[] PROPERTY_VALUES;
    /**
     * Parallel to PROPERTY_VALUES and filled from decodedStrings[4..7], so USER_VALUES[k] sits at
     * the same index as PROPERTY_VALUES[k].
     */
    public static final String[] USER_VALUES;
    
    /**
     * Ten decoded entries (indices 0–9); slots 8 and 9 are read only by setPropertyValue.
     */
    private static String[] decodedStrings;
    /**
     * Index and size table built by initConstants; it must be filled before any other static code
     * reads it.
     */
    private static int[] constants;
    
    /**
     * constants[2] is 1 and constants[1] evaluates to 0, so this returns true exactly when
     * getValue() is 0 and false for every other value.
     */
    public boolean isDefault() {
        if (isZero(this.getValue())) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    /**
     * Same pattern as isDefault, but matches value 1 (constants[2]).
     */
    public boolean isFast() {
        if (isEqual(this.getValue(), PropertyDefaultFastFancyOff.constants[2])) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    /**
     * Matches value 2, since constants[3] is 1 << 1.
     */
    public boolean isFancy() {
        if (isEqual(this.getValue(), PropertyDefaultFastFancyOff.constants[3])) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    /**
     * Matches value 3, since constants[4] is the length of a three-space string.
     */
    public boolean isOff() {
        if (isEqual(this.getValue(), PropertyDefaultFastFancyOff.constants[4])) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    @Override
    public boolean setPropertyValue(String propertyValue) {
        // If the text matches decodedStrings[8] under Config.equals, it is replaced by
        // decodedStrings[9] before Property handles it; any other text passes through unchanged.
        if (isNonZero(Config.equals(propertyValue, PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[8]]) ? 1 : 0)) {
            propertyValue = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[9]];
        }
        return super.setPropertyValue(propertyValue);
    }
    
    public PropertyDefaultFastFancyOff(final String name, final String def, final int value) {
        // All instances share the same static value arrays; only the name, default and initial
        // value differ.
        super(name, PROPERTY_VALUES, def, USER_VALUES, value);
    }
    
    private static void initStrings() {
        // The size comes from constants[10]: (149 ^ (9 << 4)) << 1 = (149 ^ 144) << 1 = 5 << 1 =
        // 10, covering the indices 0 through 9 assigned below.
        PropertyDefaultFastFancyOff.decodedStrings = new String[constants[10]];
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[1]] = decryptDesValue("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[2]] = xorDecode("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[3]] = decryptDesValue("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[4]] = xorDecode("", "");
        // constants[0] is 4 (1 << (1 << 1)), so this fills slot 4, the first user value; slots 5
        // through 9 follow through constants[5..9].
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[0]] = decryptDigestValue("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[5]] = decryptDesValue("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[6]] = decryptDesValue("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[7]] = xorDecode("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[8]] = decryptDigestValue("", "");
        PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[9]] = decryptDigestValue("", "");
    }
    
    private static void initConstants() {
        // Eleven slots, each evaluated once here. For example, constants[7] = 0xbd ^ 0x98 ^ (0x11
        // << 1) = 0x25 ^ 0x22 = 7, and constants[9] = 0x93 ^ 0x9a = 9.
        PropertyDefaultFastFancyOff.constants = new int[11];
        PropertyDefaultFastFancyOff.constants[0] = " ".length() << (" ".length() << " ".length());
        // The left side reduces to 0x29 ^ 0x0E = 0x27 and the right to 0x3F ^ 0x18 ^ -1 = ~0x27,
        // so the & gives 0. That 0 is the first index and the false result throughout.
        PropertyDefaultFastFancyOff.constants[1] = (0x5f ^ 0x76 ^ (0xbb ^ 0xbc) << " ".length()) & (0xfa ^ 0xc5 ^ "   ".length() << "   ".length() ^ -" ".length());
        PropertyDefaultFastFancyOff.constants[2] = " ".length();
        PropertyDefaultFastFancyOff.constants[3] = " ".length() << " ".length();
        PropertyDefaultFastFancyOff.constants[4] = "   ".length();
        PropertyDefaultFastFancyOff.constants[5] = 0x93 ^ 0x96;
        PropertyDefaultFastFancyOff.constants[6] = "   ".length() << " ".length();
        PropertyDefaultFastFancyOff.constants[7] = 0xbd ^ 0x98 ^ (0x14 ^ 5) << " ".length();
        PropertyDefaultFastFancyOff.constants[8] = " ".length() << "   ".length();
        PropertyDefaultFastFancyOff.constants[9] = 0x93 ^ 0x9a;
        PropertyDefaultFastFancyOff.constants[10] = (67 + 122 - 45 + 5 ^ (0xc9 ^ 0xc0) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
    }
    
    // Decrypts a Base64 value with a key taken from the full digest of the given key.
    private static String decryptDigestValue(String value, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set up to
            // decrypt.
            cipher.init(PropertyDefaultFastFancyOff.constants[3], secretKey);
            // The Base64 text is decoded to bytes and decrypted, and the plaintext bytes are read
            // back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as an unknown algorithm, a bad key, bad padding or bad Base64, is
            // printed and yields a null entry rather than throwing out of the static initializer.
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decodes a Base64 value and XORs it with the repeating key.
    private static String xorDecode(String value, final String key) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // n indexes the key and i the value. Both start at constants[1], which is 0, and advance
        // together, so n % key length wraps the key: with a 3-char key, value char 4 uses key char
        // 4 % 3 = 1.
        int n = PropertyDefaultFastFancyOff.constants[1];
        final char[] chars = value.toCharArray();
        final int length = chars.length;
        int i = PropertyDefaultFastFancyOff.constants[1];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The XOR works per UTF-16 char of the text that was decoded from the Base64 bytes as
            // UTF-8.
            sb.append((char)(c ^ keyChars[n % keyChars.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (((0x23 ^ 0x42) & ~(0xd7 ^ 0xb6)) >= " ".length() << " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    // Decrypts a Base64 value with DES, using the first 8 digest bytes of the key.
    private static String decryptDesValue(String value, final String key) {
        try {
            // Arrays.copyOf cuts the digest to constants[8] = 1 << 3 = 8 bytes, the key size DES
            // takes.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PropertyDefaultFastFancyOff.constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 again, so the cipher decrypts.
            cipher.init(PropertyDefaultFastFancyOff.constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // As in decryptDigestValue, a failure leaves a null entry instead of propagating.
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    static {
        // initConstants must run first, because initStrings sizes its array from constants[10] and
        // the decoders read constants[1], [3] and [8].
        initConstants();
        initStrings();
        // constants[0] is 4, giving four slots indexed 0 through 3 via constants[1..4].
        PROPERTY_VALUES = new String[PropertyDefaultFastFancyOff.constants[0]];
        PropertyDefaultFastFancyOff.PROPERTY_VALUES[PropertyDefaultFastFancyOff.constants[1]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[1]];
        PropertyDefaultFastFancyOff.PROPERTY_VALUES[PropertyDefaultFastFancyOff.constants[2]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[2]];
        PropertyDefaultFastFancyOff.PROPERTY_VALUES[PropertyDefaultFastFancyOff.constants[3]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[3]];
        PropertyDefaultFastFancyOff.PROPERTY_VALUES[PropertyDefaultFastFancyOff.constants[4]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[4]];
        USER_VALUES = new String[PropertyDefaultFastFancyOff.constants[0]];
        // User labels come from slots 4–7 of decodedStrings, in the same order as the property
        // values above.
        PropertyDefaultFastFancyOff.USER_VALUES[PropertyDefaultFastFancyOff.constants[1]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[0]];
        PropertyDefaultFastFancyOff.USER_VALUES[PropertyDefaultFastFancyOff.constants[2]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[5]];
        PropertyDefaultFastFancyOff.USER_VALUES[PropertyDefaultFastFancyOff.constants[3]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[6]];
        PropertyDefaultFastFancyOff.USER_VALUES[PropertyDefaultFastFancyOff.constants[4]] = PropertyDefaultFastFancyOff.decodedStrings[PropertyDefaultFastFancyOff.constants[7]];
    }
}
