/*
 * Represents a shader option read from a source line that fully matches PATTERN_CONST, whose
 * groups 1 to 3 give the name, value and description. parseOption turns such a line into a hidden
 * option and strips a fixed prefix from its path. matchesLine tests whether another line names
 * this option, and getSourceLine rebuilds a line from the name and value. Static setup runs in a
 * fixed order: the index table, then the decoded text pieces, then the pattern compiled from
 * strings[0].
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionSwitchConst
extends ShaderOptionSwitch {
    private static String[] strings;
    /**
     * Table holding 0, 1, 2, 3, 4, 5 and 8. Slot 0 doubles as the false value for checkUsed,
     * setVisible and matchesLine.
     */
    private static int[] intConstants;
    private static final Pattern PATTERN_CONST;

    static {
        ShaderOptionSwitchConst.initIntConstants();
        ShaderOptionSwitchConst.initStrings();
        // Depends on both calls above, because the pattern source sits in strings[0].
        PATTERN_CONST = Pattern.compile(strings[intConstants[0]]);
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    // Values: 0, 1, 2, 3, 4, 5, 8
    private static void initIntConstants() {
        intConstants = new int[7];
        ShaderOptionSwitchConst.intConstants[0] = (0xf0 ^ 0xbf) & ~(0xf1 ^ 0xbe);
        ShaderOptionSwitchConst.intConstants[1] = " ".length();
        ShaderOptionSwitchConst.intConstants[2] = " ".length() << " ".length();
        ShaderOptionSwitchConst.intConstants[3] = "   ".length();
        ShaderOptionSwitchConst.intConstants[4] = " ".length() << " ".length() << " ".length();
        // 0x83 ^ 0x88 is 0x0b, and shifted left by 3 it gives 0x58. 0x5c ^ 1 is 0x5d, and 0x58 ^
        // 0x5d is 5, the size of strings.
        ShaderOptionSwitchConst.intConstants[5] = (0x83 ^ 0x88) << "   ".length() ^ (0x5c ^ 1);
        ShaderOptionSwitchConst.intConstants[6] = " ".length() << "   ".length();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Decrypts Base64 data with a key derived from the digest of the given key text; returns null on failure.
    private static String decryptAes(String data, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    @Override
    public boolean checkUsed() {
        // intConstants[0] is 0, so this always returns false.
        return intConstants[0] != 0;
    }

    public static ShaderOption parseOption(String line, String path) {
        Matcher matcher = PATTERN_CONST.matcher(line);
        // matches requires the whole line to fit the pattern, so a partial match returns null.
        if (ShaderOptionSwitchConst.isZero(matcher.matches() ? 1 : 0)) {
            return null;
        }
        String name = matcher.group(intConstants[1]);
        String value = matcher.group(intConstants[2]);
        String description = matcher.group(intConstants[3]);
        // An absent or empty name group yields null, so only lines with a name become options.
        if (ShaderOptionSwitchConst.isNotNull(name) && ShaderOptionSwitchConst.isPositive(name.length())) {
            // The prefix held in strings[4] is removed from the path before it is stored.
            path = StrUtils.removePrefix(path, strings[intConstants[4]]);
            // The argument order differs from the group order: description is passed before value.
            ShaderOptionSwitchConst shaderOptionSwitchConst = new ShaderOptionSwitchConst(name, description, value, path);
            // Options parsed here start hidden, because intConstants[0] is 0.
            shaderOptionSwitchConst.setVisible(intConstants[0] != 0);
            return shaderOptionSwitchConst;
        }
        return null;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    @Override
    public String getSourceLine() {
        // Joins strings[1], the name, strings[2], the value, strings[3] and the value again, so
        // the current value appears twice in the rebuilt line.
        return String.valueOf(new StringBuilder(strings[intConstants[1]]).append(this.getName()).append(strings[intConstants[2]]).append(this.getValue()).append(strings[intConstants[3]]).append(this.getValue()));
    }

    // Decodes Base64 text and XORs each character with the repeating key.
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[0];
        while (ShaderOptionSwitchConst.isLess(index, length)) {
            char current = chars[index];
            stringBuilder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initStrings() {
        // Five slots: slot 0 holds the pattern source, slots 1 to 3 the pieces used by
        // getSourceLine, and slot 4 the path prefix removed in parseOption.
        strings = new String[intConstants[5]];
        ShaderOptionSwitchConst.strings[intConstants[0]] = decryptAes("", "");
        ShaderOptionSwitchConst.strings[intConstants[1]] = xorDecode("", "");
        ShaderOptionSwitchConst.strings[intConstants[2]] = decryptAes("", "");
        ShaderOptionSwitchConst.strings[intConstants[3]] = decryptDes("", "");
        ShaderOptionSwitchConst.strings[intConstants[4]] = decryptAes("", "");
    }

    @Override
    public boolean matchesLine(String line) {
        Matcher matcher = PATTERN_CONST.matcher(line);
        if (ShaderOptionSwitchConst.isZero(matcher.matches() ? 1 : 0)) {
            // A line that does not fit the pattern never matches this option.
            return intConstants[0] != 0;
        }
        String name = matcher.group(intConstants[1]);
        // The option's own name is used as a regular expression here, so any characters in the
        // name that have regex meaning change what it matches.
        return name.matches(this.getName());
    }

    // Decrypts Base64 data with DES, using the first 8 bytes of the key text's digest as the key.
    private static String decryptDes(String data, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            // intConstants[6] is 8, and Arrays.copyOf cuts the digest to that length, which is the
            // key size DES expects.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public ShaderOptionSwitchConst(String name, String description, String value, String path) {
        super(name, description, value, path);
    }
}
