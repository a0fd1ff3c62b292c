/*
 * Shows an info notification each time the module is turned on or off, taking its title and
 * message texts from a static string table. The static initializer fills an int table first and
 * then the string table, whose entries come from decrypting or XOR-decoding Base64 inputs. The
 * constructor also reads that table for the module's name. Java runs the static block before any
 * construction, so the texts are decoded once before first use.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ToggleNotifyModule extends Module {
    /**
     * Decoded texts indexed through entries of constants: one module name, an enable title and
     * message, and a disable title and message.
     */
    private static String[] strings;
    /**
     * Integer table used for array sizes, slot indexes, the cipher mode and the key length in
     * place of plain literals.
     */
    private static int[] constants;

    static {
        // Order matters: initStrings sizes and indexes its array through constants, so running it
        // first would throw a NullPointerException.
        ToggleNotifyModule.initConstants();
        ToggleNotifyModule.initStrings();
    }

    private static void initConstants() {
        ToggleNotifyModule.constants = new int[7];
        ToggleNotifyModule.constants[0] = (0x15 ^ 0x18) & ~(0xCA ^ 0xC7);
        ToggleNotifyModule.constants[1] = " ".length();
        ToggleNotifyModule.constants[2] = " ".length() << " ".length();
        ToggleNotifyModule.constants[3] = "   ".length();
        ToggleNotifyModule.constants[4] = " ".length() << " ".length() << " ".length();
        ToggleNotifyModule.constants[5] = 0x94 ^ 0x91;
        ToggleNotifyModule.constants[6] = " ".length() << "   ".length();
    }

    // Decrypts a Base64 DES payload with a key taken from the first 8 bytes of the digest of s2
    private static String decryptDes(String s, String s2) {
        try {
            // Arrays.copyOf truncates a longer digest, and would zero-pad a shorter one, to the
            // key length DES expects.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ToggleNotifyModule.constants[6]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ToggleNotifyModule.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure is printed and turned into null, so that table slot holds null and the
            // notification that uses it gets no text.
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        ToggleNotifyModule.strings = new String[ToggleNotifyModule.constants[5]];
        ToggleNotifyModule.strings[ToggleNotifyModule.constants[0]] = decryptCipher("", "");
        ToggleNotifyModule.strings[ToggleNotifyModule.constants[1]] = decryptCipher("", "");
        ToggleNotifyModule.strings[ToggleNotifyModule.constants[2]] = decryptCipher("", "");
        ToggleNotifyModule.strings[ToggleNotifyModule.constants[3]] = decryptDes("", "");
        ToggleNotifyModule.strings[ToggleNotifyModule.constants[4]] = decodeXor("", "");
    }

    @Override
    public void onDisable() {
        super.onDisable();
        // Uses the two slots filled by decryptDes and decodeXor, while onEnable uses two slots
        // filled by decryptCipher; both pass the same constants entry as the last argument.
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, ToggleNotifyModule.strings[ToggleNotifyModule.constants[3]], ToggleNotifyModule.strings[ToggleNotifyModule.constants[4]], ToggleNotifyModule.constants[1]));
    }

    // Decrypts a Base64 payload with a key made from the full digest of s2
    private static String decryptCipher(final String s, final String s2) {
        try {
            // Unlike decryptDes, the whole digest becomes the key, so its length must suit the
            // cipher; otherwise init throws and null is returned.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ToggleNotifyModule.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public ToggleNotifyModule() {
        // The name comes from the first decryptCipher slot; the same constants entry is also
        // passed as the second argument.
        super(ToggleNotifyModule.strings[ToggleNotifyModule.constants[0]], ToggleNotifyModule.constants[0], ModuleCategory.RENDER);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, ToggleNotifyModule.strings[ToggleNotifyModule.constants[1]], ToggleNotifyModule.strings[ToggleNotifyModule.constants[2]], ToggleNotifyModule.constants[1]));
    }

    // Base64-decodes s, then XORs it with the repeating key s2
    private static String decodeXor(String s, final String s2) {
        // The bytes are turned back into UTF-8 characters before XOR, so the key is applied per
        // character rather than per byte.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ToggleNotifyModule.constants[0];
        final char[] array = s.toCharArray();
        final int length = array.length;
        for (int i = ToggleNotifyModule.constants[0]; isLessThan(i, length); ++i) {
            // n % charArray.length wraps the key, so with key "ab" position 2 uses 'a' again.
            sb.append((char)(array[i] ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    /**
     * Used as the loop bound check in decodeXor.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
}
