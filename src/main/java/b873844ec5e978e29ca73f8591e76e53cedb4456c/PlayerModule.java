package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlayerModule extends Module{

    public PlayerModule() {
        super(decryptedStrings[intConstants7[0]], intConstants7[0], ModuleCategory.PLAYER);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        Client.instance.notif.show(new Notification(NotificationIcon.PLAYER, NotificationType.INFO
                , decryptedStrings[intConstants7[3]], decryptedStrings[intConstants7[4]]
                , intConstants7[1]));
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event){
        mc.thePlayer.isUser();
    }

    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.PLAYER, NotificationType.INFO
                , decryptedStrings[intConstants7[1]], decryptedStrings[intConstants7[2]]
                , intConstants7[1]));
    }

    // Small integers used as array sizes, indices and cipher mode
    private static int[] intConstants7;
    static {
        initIntConstants5();
    }
    private static void initIntConstants5(){
        intConstants7 = new int[6];
        intConstants7[0] = ((0x61 ^ 0xc) << " ".length() ^ 63 + 85 - 44 + 39) & ((0x75 ^ 0x7e) << " ".length() ^ (0x6d ^ 0x2e) ^ -" ".length());
        intConstants7[1] = " ".length();
        intConstants7[2] = " ".length() << " ".length();
        intConstants7[3] = "   ".length();
        intConstants7[4] = " ".length() << (" ".length() << " ".length());
        intConstants7[5] = 0x47 ^ 0x74 ^ (0x8e ^ 0x95) << " ".length();
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decryptXorPlaceholder(String input, final String key) {
       input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants7[0];
        final char[] inputChars = input.toCharArray();
        for (int inputLength = inputChars.length, i = intConstants7[0]; isLessThan(i, inputLength); ++i) {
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
            cipher.init(intConstants7[2], key);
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
        decryptedStrings = new String[intConstants7[5]];
        decryptedStrings[intConstants7[0]] = decryptXorPlaceholder("", "");
        decryptedStrings[intConstants7[1]] = decryptAes("", "");
        decryptedStrings[intConstants7[2]] = decryptXorPlaceholder("", "");
        decryptedStrings[intConstants7[3]] = decryptAes("", "");
        decryptedStrings[intConstants7[4]] = decryptXorPlaceholder("", "");
    }
}
