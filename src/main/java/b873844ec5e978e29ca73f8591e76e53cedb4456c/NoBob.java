package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NoBob extends Module
{
    private static String[] strings;
    private static int[] ints;

   private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    @UpdateListener
    public void onUpdate(final UpdateEvent updateEvent) {
        NoBob.mc.thePlayer.distanceWalkedModified = 0.0f;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, NoBob.strings[NoBob.ints[3]], NoBob.strings[NoBob.ints[4]], NoBob.ints[1]));
    }

    @Override
    public void onEnable() {
        super.onEnable();
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, NoBob.strings[NoBob.ints[1]], NoBob.strings[NoBob.ints[2]], NoBob.ints[1]));
    }
    
    private static void initIntTable() {
        (ints = new int[7])[0] = (2 ^ 0x77 ^ (3 ^ 0x3E) << " ".length()) << (" ".length() << " ".length()) & ((25 + 75 - 65 + 110 ^ (9 ^ 0x46) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
        NoBob.ints[1] = " ".length();
        NoBob.ints[2] = " ".length() << " ".length();
        NoBob.ints[3] = "   ".length();
        NoBob.ints[4] = " ".length() << (" ".length() << " ".length());
        NoBob.ints[5] = 0x7B ^ 0x7E;
        NoBob.ints[6] = " ".length() << "  ".length() + "  ".length() - " ".length();
    }
    
    // Decodes the obfuscated string table
    private static void initStringTable() {
        (strings = new String[NoBob.ints[5]])[NoBob.ints[0]] = decryptDes("", "");
        NoBob.strings[NoBob.ints[1]] = decryptDes("", "");
        NoBob.strings[NoBob.ints[2]] = decryptDes("", "");
        NoBob.strings[NoBob.ints[3]] = decryptAes("", "");
        NoBob.strings[NoBob.ints[4]] = xorDecode("", "");
    }
    
    static {
        initIntTable();
        initStringTable();
    }
    
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = NoBob.ints[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = NoBob.ints[0]; isLessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }
    
    public NoBob() {
        super(NoBob.strings[NoBob.ints[0]], NoBob.ints[0], ModuleCategory.RENDER);
    }
    
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init("  ".length(), secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), NoBob.ints[6]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init("  ".length(), secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
