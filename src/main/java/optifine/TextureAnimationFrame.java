/*
 * Holds one animation frame's index and duration, plus a counter whose starting value is fixed
 * once for the class. The static initializer builds a 34-entry int table, reads text from this
 * class's stack-frame file name, turns six pieces of that text into three strings, and then folds
 * the table and the three strings' lengths into frameConstants[0]. Each step reads what the step
 * before set up, so their order cannot change. Every constructor call copies that single value
 * into counter.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TextureAnimationFrame {
    /**
     * Public and mutable; the constructor stores index and duration as given, with no range check.
     */
    public int index;
    public int duration;
    public int counter;

    private static int constants[];
    private static String strings[];
    private static String stringParts[];

    private static int frameConstants[];

    static {
        initIntConstants();
        loadStringParts();
        initStrings();
        initFrameConstants();
    }

    public TextureAnimationFrame(int index, int duration) {
        // counter starts from the value computed in initFrameConstants, which is the same for
        // every frame.
        this.counter = frameConstants[constants[1]];
        this.index = index;
        this.duration = duration;
    }

    private static void initIntConstants() {
        // The entries used as indices or parameters are [0] = 1, [1] = 0, [29] = 2, [30] = 3, [31]
        // = 4, [32] = 5 and [33] = 8; the rest feed only initFrameConstants.
        constants = new int[34];
        constants[0] = " ".length();
        // Both sides evaluate to 94, so 94 & ~94 leaves 0.
        constants[1] = (0x2c ^ 3) << " ".length() & ~((8 ^ 0x27) << " ".length());
        constants[2] = 79 + 126 - -26 + 10;
        constants[3] = (0xd1 ^ 0x84) + (121 + 85 - 69 + 10) - ((0x1e ^ 0x3b) << " ".length()) + " ".length();
        constants[4] = ("   ".length()) << (2 ^ 0);
        constants[5] = 0x1f ^ 0x2e ^ "   ".length() << " ".length();
        constants[6] = (0xa1 ^ 0x82) << (" ".length() << " ".length());
        constants[7] = (0x39 ^ 0x6a) << " ".length();
        constants[8] = 47 + 67 - 77 + 104 << " ".length();
        constants[9] = ((0xa3 ^ 0xb0) << "   ".length()) + (115 + 122 - 65 + 33) - (85 + 120 - 126 + 64)
                + (0x9d ^ 0x92);
        constants[10] = (0x83 ^ 0xa8) << (" ".length() << " ".length()) ^ 27 + 87 - 15 + 50;
        constants[11] = ((0x69 ^ 0x66) << " ".length()) + (0xe3 ^ 0xb8) - (0x9c ^ 0xbd) + (0x17 ^ 0x3a);
        constants[12] = (0x24 ^ 0x63) << " ".length();
        constants[13] = (0 ^ 0xf) << "   ".length();
        constants[14] = ((0xb3 ^ 0xb4) << (" ".length() << (" ".length() << " ".length()))) + (0xe5 ^ 0xa0)
                - (0xcb ^ 0xb2) + (0xd0 ^ 0x9b);
        constants[15] = 7 + 57 - -1 + 86;
        constants[16] = (0x9a ^ 0xbb) << (" ".length() << " ".length());
        constants[17] = (0x3a ^ 0x13) << " ".length();
        constants[18] = (17 + 19 - -82 + 25 ^ (0x12 ^ 0x33) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[19] = -((0x51 ^ 0x64) << " ".length() ^ (0xa ^ 0x4b));
        constants[20] = 0x5d ^ 0x60 ^ (0x9c ^ 0x81) << " ".length();
        constants[21] = " ".length() << (" ".length() << " ".length()) ^ (0x22 ^ 0x41);
        constants[22] = (0x39 ^ 0x2c ^ (0x7e ^ 0x77) << " ".length()) << (" ".length() << " ".length());
        constants[23] = (7 ^ 0x28) << " ".length() ^ (0x14 ^ 7);
        constants[24] = (0x53 ^ 0x78) << " ".length();
        constants[25] = 165 + 56 - 209 + 171 ^ (0x2f ^ 0xc) << (" ".length() << " ".length());
        constants[26] = 0x11 ^ 0x5a;
        constants[27] = 0xd0 ^ 0xc7;
        constants[28] = (0x20 ^ 0x27) << "   ".length();
        constants[29] = /*2*/" ".length() << " ".length();
        constants[30] = "   ".length();
        constants[31] = " ".length() << (" ".length() << " ".length());
        // Addition binds before shift, and shift before XOR: this is 133 ^ (1 << 7), which is 133
        // ^ 128, or 5.
        constants[32] = 27 + 14 - 37 + 129 ^ " ".length() << (0x94 ^ 0x93);
        constants[33] = " ".length() << "   ".length();
    }

    private static void loadStringParts() {
        final StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // constants[1] is 0, so the frame read is this method's own, which carries this class's
        // file name; the split must give at least six parts for initStrings.
        String info = stackTrace[constants[1]].getFileName();
        info = info.substring(info.indexOf("ä") + constants[0], info.lastIndexOf("ü"));
        stringParts = info.split("ö");
    }

    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The input is Base64-decoded and read as UTF-8, then XORed starting at key index 0 and
        // cycling through the key: with a 2-char key, input chars 0, 1, 2 use key chars 0, 1, 0.
        int k = constants[1];
        for (char c : input.toCharArray()) {
            builder.append((char) ((int) c ^ (int) keyChars[k++ % keyChars.length]));
            "".length();
        }
        return String.valueOf(builder);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String decryptDes(String strToDecrypt, String key) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            final byte[] digestixtureBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // Keeps the first 8 bytes of the MD5 digest, the key length DES requires.
            final byte[] keyBytes = Arrays.copyOf(digestixtureBytes, constants[33]);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            // constants[29] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[29], secretKeySpec);
            final byte[] dataBytes = strToDecrypt.getBytes(StandardCharsets.UTF_8);
            final byte[] data64Bytes = Base64.getDecoder().decode(dataBytes);
            final byte[] utf8Bytes = cipher.doFinal(data64Bytes);
            return new String(utf8Bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64 or bad padding, is printed and null is returned;
            // initFrameConstants then throws NullPointerException on that string's length, so
            // class initialization fails.
            e.printStackTrace();
        }
        return null;
    }

    private static void initFrameConstants() {
        // A single slot, since constants[0] is 1.
        frameConstants = new int[constants[0]];
        // Combines fixed table entries with the negated lengths of strings 0, 1 and 2, so the
        // result changes whenever a decoded string's length changes and cannot be worked out from
        // the int table alone.
        frameConstants[constants[1]] = (constants[2] ^ constants[3] ^ (constants[4] ^ constants[5])) &
                (constants[6] + constants[7] - constants[8] + constants[9] ^ constants[10] + constants[11] - constants[12] + constants[13] ^
                        -strings[constants[1]].length()) &
                (((constants[14] + constants[15] - constants[16] + constants[0] ^ constants[17] + constants[18] - constants[19] + constants[20]) &
                        (constants[21] + constants[22] - constants[23] + constants[24] ^ constants[25] + constants[26] - constants[27] + constants[28] ^
                                -strings[constants[0]].length()) ^
                        -strings[constants[29]].length()));
    }

    private static void initStrings() {
        // Three slots: DES results from parts 0 and 1 and from parts 2 and 3, then a XOR result
        // from part 4 keyed by part 5.
        strings = new String[constants[30]];
        strings[constants[1]] = decryptDes(stringParts[constants[1]], stringParts[constants[0]]);
        strings[constants[0]] = decryptDes(stringParts[constants[29]], stringParts[constants[30]]);
        strings[constants[29]] = decodeXor(stringParts[constants[31]], stringParts[constants[32]]);
        // The parts are dropped once used, since only this method reads them.
        stringParts = null;
    }

}
