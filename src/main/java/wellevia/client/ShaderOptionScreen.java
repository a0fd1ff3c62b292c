/*
 * Builds the display texts for a named shader option screen by joining decoded text pieces with
 * the option's name and passing them to Shaders.translate. The static initializer fills
 * intConstants first and then strings, because strings is sized and indexed through that table.
 * The constructor passes the name to the parent class together with a one-element array.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShaderOptionScreen
extends ShaderOption {
    /**
     * Table of small indexes and counts (1, 0, 2, 3) that the other members read in place of
     * literals.
     */
    private static int[] intConstants;
    private static String[] strings;

    static {
        // Must run before initStrings, which sizes its array and picks its slots from
        // intConstants.
        ShaderOptionScreen.initIntConstants();
        ShaderOptionScreen.initStrings();
    }

    // Decrypts Base64 data with a key derived from the digest of the given key text; returns null on failure.
    private static String decryptString(String data, String shift) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(messageDigest.digest(shift.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and XORs each character with the repeating key.
    private static String xorDecode2(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Both indexes start at intConstants[1], which is 0, and the key index wraps by modulo, so
        // with key "ab" the characters at positions 0, 1 and 2 are XORed with 'a', 'b' and 'a'.
        int keyIndex = intConstants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[1];
        while (ShaderOptionScreen.isLess(index, length)) {
            char current = chars[index];
            stringBuilder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static void initStrings() {
        // Three slots: slot 0 is the name prefix, and slots 1 and 2 are the description prefix and
        // suffix read by the two text getters.
        strings = new String[intConstants[3]];
        ShaderOptionScreen.strings[intConstants[1]] = ShaderOptionScreen.decryptString("", "");
        ShaderOptionScreen.strings[intConstants[0]] = ShaderOptionScreen.decryptString("", "");
        ShaderOptionScreen.strings[intConstants[2]] = ShaderOptionScreen.xorDecode2("", "");
    }

    @Override
    public String getDescriptionText() {
        // The key is strings[1] + name + strings[2], and null is passed as the default value.
        return Shaders.translate(String.valueOf(new StringBuilder(strings[intConstants[0]]).append(this.getName()).append(strings[intConstants[2]])), null);
    }

    @Override
    public String getNameText() {
        // The key is strings[0] + name, with the raw name passed as the default value.
        return Shaders.translate(String.valueOf(new StringBuilder(strings[intConstants[1]]).append(this.getName())), this.getName());
    }

    // Values: 1, 0, 2, 3
    private static void initIntConstants() {
        intConstants = new int[4];
        ShaderOptionScreen.intConstants[0] = " ".length();
        // 0x70 ^ 0x5b is 0x2b, and 0x2b & ~0x2b is 0.
        ShaderOptionScreen.intConstants[1] = (0x70 ^ 0x5b) & ~(0x2b ^ 0);
        ShaderOptionScreen.intConstants[2] = " ".length() << " ".length();
        ShaderOptionScreen.intConstants[3] = "   ".length();
    }

    public ShaderOptionScreen(String name) {
        // intConstants[0] is 1, so the parent receives a one-element array whose only entry is
        // null.
        super(name, null, null, new String[intConstants[0]], null, null);
    }
}
