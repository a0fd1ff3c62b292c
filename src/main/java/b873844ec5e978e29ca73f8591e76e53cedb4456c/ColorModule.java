/*
 * Declares a render-category module whose enable action shows a notification, opens the client's
 * click GUI and then calls toggle(), while disabling shows a second notification. setup registers
 * one mode setting with two options and three numeric settings in the range 0 to 255. All names
 * and texts come from the static strings table, which is indexed through the static ints table.
 * Both tables are filled once in the static initializer, and the ints table must be built first.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ColorModule extends Module {
    /**
     * After initInts this holds 0 and 54 in slots 0 and 1, and ints[i] equals i - 1 for i from 2
     * to 13, so strings[ints[k]] reads strings[k - 1].
     */
    private static int[] ints;
    /**
     * Has twelve entries, sized by ints[13] = 12, and is shared by every instance.
     */
    private static String[] strings;

    @Override
    public void onEnable() {
        super.onEnable();
        "".length();
        // The title and body are strings[10] and strings[11], and the last argument is ints[2],
        // which is 1.
        NotificationManager.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, ColorModule.strings[ColorModule.ints[11]], ColorModule.strings[ColorModule.ints[12]], ColorModule.ints[2]));
        mc.displayGuiScreen(Client.instance.clickGui);
        this.toggle();
    }

    static {
        // initStrings reads ints for the array size and every index, so swapping these two calls
        // would hit a null ints array.
        ColorModule.initInts();
        ColorModule.initStrings();
    }

    /**
     * Base64-decodes s into UTF-8 text, then XORs each char with the key char at the same
     * position, wrapping around the key. A non-empty input with an empty key fails on the modulo
     * by zero.
     */
    private static String xorDecode(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = ColorModule.ints[0];
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        int j = ColorModule.ints[0];
        while (isLess(j, length)) {
            // With a two-char key, input char 2 uses key char 0, since 2 % 2 = 0.
            sb.append((char)(charArray2[j] ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            ++j;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Hashes the key text and uses the digest as the secret key. Mode ints[3] = 2 is
     * Cipher.DECRYPT_MODE, and the Base64-decoded input is decrypted into UTF-8. Any exception is
     * printed and turns into null.
     */
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ColorModule.ints[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String s2) {
        String s3;
        try {
            // The digest is cut to ints[9] = 8 bytes, the key length DES takes.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ColorModule.ints[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ColorModule.ints[3], key);
            s3 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            s3 = null;
        }
        return s3;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        "".length();
        NotificationManager.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, ColorModule.strings[ColorModule.ints[9]], ColorModule.strings[ColorModule.ints[10]], ColorModule.ints[2]));
    }

    public ColorModule() {
        // Passes the name strings[0], the number 54 and the RENDER category.
        super(ColorModule.strings[ColorModule.ints[0]], ColorModule.ints[1], ModuleCategory.RENDER);
    }

    @Override
    public void setup() {
        final ArrayList<String> list = new ArrayList<String>();
        // strings[1] and strings[2] become the two options of the mode setting, which is named
        // strings[3] with strings[4] as its default.
        list.add(ColorModule.strings[ColorModule.ints[2]]);
        "".length();
        list.add(ColorModule.strings[ColorModule.ints[3]]);
        "".length();
        Client.instance.setmgr.rSetting(new Setting(ColorModule.strings[ColorModule.ints[4]], this, ColorModule.strings[ColorModule.ints[5]], list));
        // These three settings, named strings[5] to strings[7], default to 255, 26 and 42. Each
        // passes true as its flag, since ints[2] is 1.
        Client.instance.setmgr.rSetting(new Setting(ColorModule.strings[ColorModule.ints[6]], this, 255.0, 0.0, 255.0, ColorModule.ints[2] != 0));
        Client.instance.setmgr.rSetting(new Setting(ColorModule.strings[ColorModule.ints[7]], this, 26.0, 0.0, 255.0, ColorModule.ints[2] != 0));
        Client.instance.setmgr.rSetting(new Setting(ColorModule.strings[ColorModule.ints[8]], this, 42.0, 0.0, 255.0, ColorModule.ints[2] != 0));
    }

    // Decodes the string constants used by this module.
    private static void initStrings() {
        (ColorModule.strings = new String[ColorModule.ints[13]])[ColorModule.ints[0]] = xorDecode("", "");
        // The slot written is always one less than the ints index used, so slots 0 to 11 fill the
        // whole array.
        ColorModule.strings[ColorModule.ints[2]] = xorDecode("", "");
        ColorModule.strings[ColorModule.ints[3]] = decryptAes("", "");
        ColorModule.strings[ColorModule.ints[4]] = decryptDes("", "");
        ColorModule.strings[ColorModule.ints[5]] = decryptAes("", "");
        ColorModule.strings[ColorModule.ints[6]] = xorDecode("", "");
        ColorModule.strings[ColorModule.ints[7]] = decryptAes("", "");
        ColorModule.strings[ColorModule.ints[8]] = decryptDes("", "");
        ColorModule.strings[ColorModule.ints[9]] = decryptAes("", "");
        ColorModule.strings[ColorModule.ints[10]] = xorDecode("", "");
        ColorModule.strings[ColorModule.ints[11]] = decryptAes("", "");
        ColorModule.strings[ColorModule.ints[12]] = decryptAes("", "");
    }

    // Builds the integer constant table used as indices and parameters.
    private static void initInts() {
        (ColorModule.ints = new int[14])[0] = ((0xF3 ^ 0xA0) << " ".length() ^ 77 + 64 - 45 + 91) & (0x13 ^ 6 ^ " ".length() << "   ".length() ^ -" ".length());
        // ints[0] above comes to 0, because (83 << 1) ^ 187 = 29, and 29 is masked with 29 ^ -1,
        // its complement. This line gives 27 << 1 = 54.
        ColorModule.ints[1] = (0x69 ^ 0x72) << " ".length();
        ColorModule.ints[2] = " ".length();
        ColorModule.ints[3] = " ".length() << " ".length();
        ColorModule.ints[4] = "   ".length();
        ColorModule.ints[5] = " ".length() << (" ".length() << " ".length());
        ColorModule.ints[6] = (0xB ^ 0x2C) << " ".length() ^ (0xF2 ^ 0xB9);
        ColorModule.ints[7] = "   ".length() << " ".length();
        ColorModule.ints[8] = 0x81 ^ 0x86;
        ColorModule.ints[9] = " ".length() << "   ".length();
        ColorModule.ints[10] = 0x5B ^ 0x52;
        // Addition binds before the shift and the shift before XOR, so (23 << 3) ^ 189 = 184 ^ 189
        // = 5, and shifting once gives 10.
        ColorModule.ints[11] = ((0x66 ^ 0x71) << "   ".length() ^ 103 + 5 - -71 + 10) << " ".length();
        ColorModule.ints[12] = 0x24 ^ 0x2F;
        // 3 << (1 << 1) = 3 << 2 = 12, the size of the strings array.
        ColorModule.ints[13] = "   ".length() << (" ".length() << " ".length());
    }
}
