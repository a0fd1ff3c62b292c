/*
 * Defines a Property with three states, value 0, 1 or 2, tested by isDefault, isTrue and isFalse.
 * The static initializer builds the constants table, decodes six entries into strings, and splits
 * them into PROPERTY_VALUES (entries 0–2) and USER_VALUES (entries 3–5) for the Property
 * constructor. For those three values, getUserValue returns Lang labels instead, and it falls back
 * to Property's own getUserValue for any other value.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Lang;

public class PropertyDefaultTrueFalse extends Property
{
    /**
     * Three entries from strings[0..2], indexed by the value the is* methods test.
     */
    public static final String[] PROPERTY_VALUES;
    /**
     * Parallel to PROPERTY_VALUES, built from strings[3], [4] and [5].
     */
    public static final String[] USER_VALUES;
    
    /**
     * Six decoded entries, sized by constants[6] = 3 << 1.
     */
    private static String[] strings;
    private static int[] constants;
    
    /**
     * constants[2] is 1 and constants[1] evaluates to 0, so this is true exactly when getValue()
     * is 0.
     */
    public boolean isDefault() {
        if (isZero(this.getValue())) {
            return PropertyDefaultTrueFalse.constants[2] != 0;
        }
        return PropertyDefaultTrueFalse.constants[1] != 0;
    }
    
    /**
     * Matches value 1 (constants[2]).
     */
    public boolean isTrue() {
        if (isEqual(this.getValue(), PropertyDefaultTrueFalse.constants[2])) {
            return PropertyDefaultTrueFalse.constants[2] != 0;
        }
        return PropertyDefaultTrueFalse.constants[1] != 0;
    }
    
    /**
     * Matches value 2, since constants[3] is 1 << 1.
     */
    public boolean isFalse() {
        if (isEqual(this.getValue(), PropertyDefaultTrueFalse.constants[3])) {
            return PropertyDefaultTrueFalse.constants[2] != 0;
        }
        return PropertyDefaultTrueFalse.constants[1] != 0;
    }
    
    @Override
    public String getUserValue() {
        // Each test matches a distinct value, so at most one branch fires; values other than 0, 1
        // and 2 reach super.getUserValue().
        if (isNonZero(this.isDefault() ? 1 : 0)) {
            return Lang.getDefault();
        }
        if (isNonZero(this.isTrue() ? 1 : 0)) {
            return Lang.getOn();
        }
        if (isNonZero(this.isFalse() ? 1 : 0)) {
            return Lang.getOff();
        }
        return super.getUserValue();
    }
    
    public PropertyDefaultTrueFalse(final String name, final String defaultValue, final int value) {
        super(name, PROPERTY_VALUES, defaultValue, USER_VALUES, value);
    }
    
    // Decrypts a Base64 value with a key taken from the full digest of the given key.
    private static String decryptDigestValue(String value, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(PropertyDefaultTrueFalse.constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // A failure prints a stack trace and leaves a null entry instead of throwing out of
            // the static initializer.
            ex.printStackTrace();
            return null;
        }
    }
    
    private static void initStrings() {
        // The size comes from constants[6] = 6, covering slots 0–5.
        PropertyDefaultTrueFalse.strings = new String[constants[6]];
        PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[1]] = decryptDesValue("", "");
        PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[2]] = decryptDesValue("", "");
        PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[3]] = xorDecode("", "");
        // constants[0] is 3, so this fills slot 3 out of index order, before slots 4 and 5.
        PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[0]] = xorDecode("", "");
        PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[4]] = xorDecode("", "");
        PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[5]] = decryptDigestValue("", "");
    }
    
    private static void initConstants() {
        // Eight slots. For example, constants[5] = ((0x21 ^ 8) << 2) ^ (105 + 6 - 104 + 154) = 164
        // ^ 161 = 5, because + binds before << and << binds before ^.
        PropertyDefaultTrueFalse.constants = new int[8];
        PropertyDefaultTrueFalse.constants[0] = "   ".length();
        // 0x40 ^ 0x67 is 0x27, and 7 & ~0x27 clears every set bit of 7, giving 0; that 0 is the
        // first index and the false result.
        PropertyDefaultTrueFalse.constants[1] = (0xD ^ 0xA) & ~(0x40 ^ 0x67);
        PropertyDefaultTrueFalse.constants[2] = " ".length();
        PropertyDefaultTrueFalse.constants[3] = " ".length() << " ".length();
        PropertyDefaultTrueFalse.constants[4] = " ".length() << (" ".length() << " ".length());
        PropertyDefaultTrueFalse.constants[5] = (0x21 ^ 8) << (" ".length() << " ".length()) ^ 105 + 6 - 104 + 154;
        PropertyDefaultTrueFalse.constants[6] = "   ".length() << " ".length();
        PropertyDefaultTrueFalse.constants[7] = " ".length() << "   ".length();
    }
    
    // Decrypts a Base64 value with DES, using the first 8 digest bytes of the key.
    private static String decryptDesValue(String value, final String key) {
        try {
            // The digest is cut to constants[7] = 1 << 3 = 8 bytes, the DES key size.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PropertyDefaultTrueFalse.constants[7]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(PropertyDefaultTrueFalse.constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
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
    
    // Decodes a Base64 value and XORs it with the repeating key.
    private static String xorDecode(String value, final String key) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key index n and the value index i start at 0 and rise together, and n % key length
        // wraps the key: a 2-char key is used as chars 0, 1, 0, 1.
        int n = PropertyDefaultTrueFalse.constants[1];
        final char[] chars = value.toCharArray();
        final int length = chars.length;
        int i = PropertyDefaultTrueFalse.constants[1];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The XOR is applied per UTF-16 char of the text decoded from the Base64 bytes.
            sb.append((char)(c ^ keyChars[n % keyChars.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (-" ".length() > " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    static {
        // Constants must exist before initStrings, because it sizes its array from constants[6]
        // and the decoders read constants[1], [3] and [7].
        initConstants();
        initStrings();
        // constants[0] is 3, giving slots 0–2 indexed via constants[1..3].
        PROPERTY_VALUES = new String[PropertyDefaultTrueFalse.constants[0]];
        PropertyDefaultTrueFalse.PROPERTY_VALUES[PropertyDefaultTrueFalse.constants[1]] = PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[1]];
        PropertyDefaultTrueFalse.PROPERTY_VALUES[PropertyDefaultTrueFalse.constants[2]] = PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[2]];
        PropertyDefaultTrueFalse.PROPERTY_VALUES[PropertyDefaultTrueFalse.constants[3]] = PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[3]];
        USER_VALUES = new String[PropertyDefaultTrueFalse.constants[0]];
        // USER_VALUES takes strings[3], [4] and [5], reached through constants[0], [4] and [5].
        PropertyDefaultTrueFalse.USER_VALUES[PropertyDefaultTrueFalse.constants[1]] = PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[0]];
        PropertyDefaultTrueFalse.USER_VALUES[PropertyDefaultTrueFalse.constants[2]] = PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[4]];
        PropertyDefaultTrueFalse.USER_VALUES[PropertyDefaultTrueFalse.constants[3]] = PropertyDefaultTrueFalse.strings[PropertyDefaultTrueFalse.constants[5]];
    }
}
