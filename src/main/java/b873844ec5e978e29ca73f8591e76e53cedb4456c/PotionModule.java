/*
 * Keeps a potion effect on the local player while enabled and shows notifications on enable and
 * disable. The static initializer runs initKeys before initStrings because initStrings sizes its
 * array from keys[8] and picks slots through keys. The decrypt helpers also read the cipher mode
 * from keys[2] and the DES key length from keys[9]. The constructor then takes its display name
 * from strings[0]. onUpdate re-applies the effect on each update event, and onDisable removes the
 * same potion id.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class PotionModule extends Module
{
    private static int[] keys;
    private static String[] strings;

    public PotionModule() {
        // keys[1] ^ 1 is 1 ^ 1 = 0, so the name is strings[0] and the second argument is 0.
        super(PotionModule.strings[PotionModule.keys[1] ^ " ".length()], PotionModule.keys[1] ^ " ".length(), ModuleCategory.RENDER);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        // The title and body are strings[1] and strings[2], and the last argument is keys[1],
        // which is 1.
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, PotionModule.strings[PotionModule.keys[1]], PotionModule.strings[PotionModule.keys[2]], PotionModule.keys[1]));
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initStrings() {
        (PotionModule.strings = new String[PotionModule.keys[8]])[PotionModule.keys[0]] = decryptDes("", "");
        PotionModule.strings[PotionModule.keys[1]] = decryptCipher("", "");
        PotionModule.strings[PotionModule.keys[2]] = decodeXor("", "");
        PotionModule.strings[PotionModule.keys[6]] = decryptDes("", "");
        PotionModule.strings[PotionModule.keys[7]] = decryptDes("", "");
    }

    // Base64-decodes the first argument and XORs it with the characters of the second
    private static String decodeXor(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = PotionModule.keys[0];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = PotionModule.keys[0]; isLessThan(i, length); ++i) {
            // The key repeats cyclically: with a three-character key, the fourth data character is
            // XORed with key character 0 again.
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static void initKeys() {
        (PotionModule.keys = new int[0xA])[1] = " ".length();
        // effect duration in ticks
        PotionModule.keys[4] = 860;
        // potion id
        PotionModule.keys[3] = 16;
        // effect amplifier
        PotionModule.keys[5] = 10;
        PotionModule.keys[6] = "   ".length();
        // Derived slots: keys[2] = 1 << 1 = 2 (Cipher.DECRYPT_MODE), keys[7] = 1 << 2 = 4, keys[0]
        // = 0x0D & ~0x0D = 0, and keys[9] = 1 << 3 = 8.
        PotionModule.keys[2] = PotionModule.keys[1] << PotionModule.keys[1];
        PotionModule.keys[7] = PotionModule.keys[1] << PotionModule.keys[2];
        PotionModule.keys[8] = 5;
        PotionModule.keys[0] = (0x76 ^ 0x7B) & ~(0xEC ^ 0xE1);
        PotionModule.keys[9] = PotionModule.keys[1] << PotionModule.keys[6];
    }

    @UpdateListener
    public void onUpdate(final UpdateEvent updateEvent) {
        // Adds a fresh effect on every update event with a duration of 860 ticks and amplifier 10,
        // so it is renewed long before it could run out while the module stays enabled.
        mc.thePlayer.addPotionEffect(new PotionEffect(Potion.getPotionById(PotionModule.keys[3]), PotionModule.keys[4], PotionModule.keys[5]));
    }

    @Override
    public void onDisable() {
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, PotionModule.strings[PotionModule.keys[6]], PotionModule.strings[PotionModule.keys[7]], PotionModule.keys[1]));
        // Also restores the game timer speed to 1.0 before removing the effect under the same id
        // used in onUpdate.
        mc.timer.timerSpeed = 1.0f;
        mc.thePlayer.removePotionEffect(Potion.getPotionById(PotionModule.keys[3]));
        super.onDisable();
    }

    private static String decryptCipher(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode keys[2] is 2, Cipher.DECRYPT_MODE; the key is the full digest of the second
            // argument.
            instance.init(PotionModule.keys[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and turns into null, which initStrings stores as it is.
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // The digest is truncated to keys[9] = 8 bytes, the key size DES takes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), PotionModule.keys[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(PotionModule.keys[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        initKeys();
        initStrings();
    }
}
