package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RenderModule extends Module{

    public RenderModule() {
        super(decryptedStrings[intConstants9[0]], intConstants9[0], ModuleCategory.RENDER);
    }
    // Small integers used as array sizes, indices, cipher mode and key length
    private static int[] intConstants9;
    static {
        initIntConstants7();
    }
    private static void initIntConstants7(){

        intConstants9 = new int[7];
        intConstants9[0] = " ".length() << "   ".length() & ~(" ".length() << "   ".length());
        intConstants9[1] = " ".length();
        intConstants9[2] = " ".length() << " ".length();
        intConstants9[3] = "   ".length();
        intConstants9[4] = " ".length() << (" ".length() << " ".length());
        intConstants9[5] = 0x80 ^ 0x85;
        intConstants9[6] = " ".length() << "   ".length();
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    private static String decryptDes(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants9[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants9[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String input, final String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants9[0];
        final char[] inputChars = input.toCharArray();
        for (int inputLength = inputChars.length, i = intConstants9[0]; isLessThan(i, inputLength); ++i) {
            final char inputChar = inputChars[i];
            final char keyChar = keyChars[keyIndex % keyChars.length];
            sb.append((char) (inputChar ^ keyChar));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }

    private static String decryptAes(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants9[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static String[] decryptedStrings;

    static {
        initStringConstants();
    }

    private static void initStringConstants(){
        decryptedStrings = new String[intConstants9[5]];
        decryptedStrings[intConstants9[0]] = decryptDes("", "");
        decryptedStrings[intConstants9[1]] = decryptAes("", "");
        decryptedStrings[intConstants9[2]] = decodeXor("", "");
        decryptedStrings[intConstants9[3]] = decryptDes("", "");
        decryptedStrings[intConstants9[4]] = decryptAes("", "");
    }

    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO
                , decryptedStrings[intConstants9[1]], decryptedStrings[intConstants9[2]]
                , intConstants9[1]));
    }

    @Override
    public void onDisable() {
        super.onDisable();
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO
                , decryptedStrings[intConstants9[3]], decryptedStrings[intConstants9[4]]
                , intConstants9[1]));
    }
}
