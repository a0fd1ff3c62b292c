package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AntiKnockbackModule extends Module{

    public AntiKnockbackModule() {
        super(decryptedStrings[intConstants8[0]], intConstants8[0], ModuleCategory.COMBAT);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.COMBAT, NotificationType.INFO
                , decryptedStrings[intConstants8[3]], decryptedStrings[intConstants8[4]]
                , intConstants8[1]));
    }

    @Override
    public void onDisable() {
        super.onDisable();
        Client.instance.notif.show(new Notification(NotificationIcon.COMBAT, NotificationType.INFO
                , decryptedStrings[intConstants8[1]], decryptedStrings[intConstants8[2]]
                , intConstants8[1]));
    }

    @UpdateListener
    public void onAntiKB(CancelableEventOne event){
       event.setCancelled(intConstants8[1] != 0);
    }

    private static String decryptDes(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants8[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants8[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants8[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    // Small integers used as array sizes, indices, cipher mode and key length
    private static int[] intConstants8;
    static {
        initIntConstants6();
    }
    private static void initIntConstants6(){
        intConstants8 = new int[7];
        intConstants8[0] = ("   ".length() << "   ".length() ^ (0x86 ^ 0x91)) << " ".length() & (((0x94 ^ 0xb3) << (" ".length() << " ".length()) ^ 82 + 13 - 74 + 126) << " ".length() ^ -" ".length());
        intConstants8[1] = " ".length();
        intConstants8[2] = " ".length() << " ".length();
        intConstants8[3] = "   ".length();
        intConstants8[4] = " ".length() << (" ".length() << " ".length());
        intConstants8[5] = (0x65 ^ 0x74) << " ".length() ^ (0xb4 ^ 0x93);
        intConstants8[6] = " ".length() << "   ".length();
    }

    private static void initStringConstants(){
        decryptedStrings = new String[intConstants8[5]];
        decryptedStrings[intConstants8[0]] = decryptDes("", "");
        decryptedStrings[intConstants8[1]] = decryptDes("", "");
        decryptedStrings[intConstants8[2]] = decryptBlowfish("", "");
        decryptedStrings[intConstants8[3]] = decryptDes("", "");
        decryptedStrings[intConstants8[4]] = decryptDes("", "gsWEB");
    }
    private static String[] decryptedStrings;

    static {
        initStringConstants();
    }


}
