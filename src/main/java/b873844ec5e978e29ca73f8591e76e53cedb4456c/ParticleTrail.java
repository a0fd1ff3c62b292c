/*
 * Render-category module that spawns particles around the player on each update, picking kinds by
 * comparing setting values with pooled strings. Class load fills an int pool and then a 22-entry
 * string pool, each entry Base64-decoded and then either XOR-decoded or run through one of two
 * cipher helpers. setup registers one option setting, and onEnable and onDisable show
 * notifications. onUpdate steps a tick counter that drives a rising and falling height offset for
 * one particle pattern.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParticleTrail extends Module {
    private static int[] intPool;
    private static String[] stringPool;

    /**
     * Height added to the player's Y for the four corner particles; moves by 0.2 per tick and is
     * zeroed when tick resets.
     */
    private double offset = 0;
    /**
     * Position in a 20-tick cycle, counted up by onUpdate and set back to 0 on reaching
     * intPool[12] = 20.
     */
    private int tick = 0;

    static {
        // initInts must run first, because initStrings sizes and indexes the string pool from
        // intPool and both decoders read it.
        initInts();
        initStrings();
    }

    private static  void initStrings(){
        // Length is intPool[22] = 22; indices 0 to 21 are each written once, 12 and 15 last, so a
        // slot is null only if its decoder returned null.
        stringPool = new String[intPool[22]];
        stringPool[intPool[0]] = decodeXor("", "");
        stringPool[intPool[1]] = decryptDes("", "");
        stringPool[intPool[2]] = decryptAes("", "");
        stringPool[intPool[3]] = decryptDes("", "");
        stringPool[intPool[4]] = decodeXor("", "");
        stringPool[intPool[5]] = decodeXor("", "");
        stringPool[intPool[6]] = decryptAes("", "");
        stringPool[intPool[7]] = decryptAes("", "");
        stringPool[intPool[8]] = decodeXor("", "");
        stringPool[intPool[9]] = decryptAes("", "");
        stringPool[intPool[10]] = decodeXor("", "");
        stringPool[intPool[11]] = decryptDes("", "");
        stringPool[intPool[13]] = decodeXor("", "");
        stringPool[intPool[14]] = decodeXor("", "");
        stringPool[intPool[16]] = decryptAes("", "");
        stringPool[intPool[17]] = decryptDes("", "");
        stringPool[intPool[18]] = decryptAes("", "");
        stringPool[intPool[19]] = decryptDes("", "");
        stringPool[intPool[20]] = decryptDes("", "");
        stringPool[intPool[21]] = decodeXor("", "");
        stringPool[intPool[12]] = decodeXor("", "");
        stringPool[intPool[15]] = decryptAes("", "");
    }

    /**
     * Hashes the key, uses the whole digest as the secret key, Base64-decodes cipherText, decrypts
     * and reads the result as UTF-8. Any failure prints the stack trace and returns null, which
     * then lands in the pool.
     */
    private static String decryptAes(String cipherText, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec aesKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Override
    public void setup(){
        // Pool entries 1 to 5 in this order become the options; with entries 6 and 7 they go into
        // one Setting registered for this module.
        ArrayList<String> options = new ArrayList<>();
        options.add(stringPool[intPool[1]]);
        "".length();
        options.add(stringPool[intPool[2]]);
        "".length();
        options.add(stringPool[intPool[3]]);
        "".length();
        options.add(stringPool[intPool[4]]);
        "".length();
        options.add(stringPool[intPool[5]]);
        "".length();
        Client.instance.setmgr.rSetting(new Setting(stringPool[intPool[6]], this, stringPool[intPool[7]], options));
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    @Override
    public void onEnable(){
        super.onEnable();
        // Title and text are pool entries 8 and 9; the last argument is intPool[1] = 1.
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, stringPool[intPool[8]], stringPool[intPool[9]], intPool[1]));
    }

    @Override
    public void onDisable(){
        super.onDisable();
        // Same notification shape as onEnable, using pool entries 10 and 11.
        Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, stringPool[intPool[10]], stringPool[intPool[11]], intPool[1]));
    }

    @UpdateListener
    public void onUpdate(final UpdateEvent event) {
        // offset rises for ten ticks, then falls until the cycle restarts
        if (ParticleTrail.isLessOrEqual(tick, intPool[10])) {
            ++tick;
            offset += 0.2;
            "".length();
            // always false
            if (((2 ^ 0x43 ^ (0xa8 ^ 0x9b) & ~(0x45 ^ 0x76)) & (0xc8 ^ 0x81 ^ " ".length() << "   ".length() ^ -" ".length())) != (((0x1f ^ 0xc) << "   ".length() ^ 67 + 109 - 157 + 130) << (" ".length() << " ".length()) & ((0xf3 ^ 0xba ^ (0x8f ^ 0x9e) << (" ".length() << " ".length())) << (" ".length() << " ".length()) ^ -" ".length()))) {
                return;
            }
        } else {
            offset -= 0.2;
            ++tick;
            if (ParticleTrail.isEqual(tick, intPool[12])) {
                // At tick 20 both fields are set straight to 0, so the next tick starts again at
                // 0.2.
                tick = intPool[0];
                offset = 0;
            }
        }

        // Each check reads a setting by a pooled name and compares its value case-insensitively
        // with a pooled string; several can match in one tick and their particles add up.
        if (ParticleTrail.isNonZero(Client.instance.setmgr.getSettingByName(stringPool[intPool[13]]).getValString().equalsIgnoreCase(stringPool[intPool[14]]) ? 1 : 0)) {
            // Particle ID intPool[15] = 21 at four diagonal corners half a block from the player,
            // raised by offset, with zero velocity.
            mc.effectRenderer.spawnEffectParticle(intPool[15], mc.thePlayer.posX + 0.5, mc.thePlayer.posY + offset, mc.thePlayer.posZ + 0.5, 0, 0, 0, null);
            "".length();
            mc.effectRenderer.spawnEffectParticle(intPool[15], mc.thePlayer.posX - 0.5, mc.thePlayer.posY + offset, mc.thePlayer.posZ - 0.5, 0, 0, 0, null);
            "".length();
            mc.effectRenderer.spawnEffectParticle(intPool[15], mc.thePlayer.posX + 0.5, mc.thePlayer.posY + offset, mc.thePlayer.posZ - 0.5, 0, 0, 0, null);
            "".length();
            mc.effectRenderer.spawnEffectParticle(intPool[15], mc.thePlayer.posX - 0.5, mc.thePlayer.posY + offset, mc.thePlayer.posZ + 0.5, 0, 0, 0, null);
            "".length();
        }

        // The remaining checks each spawn one particle at the player's exact position without
        // offset, IDs 21, 20, 13 and 4 in turn.
        if (ParticleTrail.isNonZero(Client.instance.setmgr.getSettingByName(stringPool[intPool[16]]).getValString().equalsIgnoreCase(stringPool[intPool[17]]) ? 1 : 0)) mc.effectRenderer.spawnEffectParticle(intPool[15], mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, 0, 0, 0, null);

        if (ParticleTrail.isNonZero(Client.instance.setmgr.getSettingByName(stringPool[intPool[18]]).getValString().equalsIgnoreCase(stringPool[intPool[19]]) ? 1 : 0)) mc.effectRenderer.spawnEffectParticle(intPool[12], mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, 0, 0, 0, null);

        if (ParticleTrail.isNonZero(Client.instance.setmgr.getSettingByName(stringPool[intPool[20]]).getValString().equalsIgnoreCase(stringPool[intPool[21]]) ? 1 : 0)) mc.effectRenderer.spawnEffectParticle(intPool[14], mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, 0, 0, 0, null);

        if (ParticleTrail.isNonZero(Client.instance.setmgr.getSettingByName(stringPool[intPool[12]]).getValString().equalsIgnoreCase(stringPool[intPool[15]]) ? 1 : 0)) mc.effectRenderer.spawnEffectParticle(intPool[4], mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ, 0, 0, 0, null);
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static void initInts() {
        intPool = new int[23];
        // Each entry works out to its own index; here (0xd ^ 8) << 3 is 40, masked with ~40,
        // giving 0.
        intPool[0] = (0xd ^ 8) << "   ".length() & ~((0x1d ^ 0x18) << "   ".length());
        intPool[1] = " ".length();
        intPool[2] = " ".length() << " ".length();
        intPool[3] = "   ".length();
        intPool[4] = " ".length() << (" ".length() << " ".length());
        intPool[5] = 0xbe ^ 0xb3 ^ " ".length() << "   ".length();
        intPool[6] = "   ".length() << " ".length();
        intPool[7] = " ".length() << (0x48 ^ 0x4d) ^ (0x5e ^ 0x79);
        intPool[8] = " ".length() << "   ".length();
        intPool[9] = " ".length() ^ " ".length() << "   ".length();
        intPool[10] = (0x2a ^ 0x2f) << " ".length();
        intPool[11] = 0x90 ^ 0x9b;
        intPool[12] = (0x9a ^ 0x9f) << (" ".length() << " ".length());
        intPool[13] = "   ".length() << (" ".length() << " ".length());
        intPool[14] = 0x14 ^ 0x19;
        intPool[15] = 10 + 67 - -32 + 44 ^ (0xa9 ^ 0x8a) << (" ".length() << " ".length());
        intPool[16] = (0x24 ^ 0x23) << " ".length();
        intPool[17] = (0x15 ^ 6) << "   ".length() ^ 46 + 40 - 30 + 95;
        intPool[18] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intPool[19] = 66 + 158 - 42 + 7 ^ (0x45 ^ 0x6e) << (" ".length() << " ".length());
        intPool[20] = (0x51 ^ 0x58) << " ".length();
        intPool[21] = (0x85 ^ 0xba) << " ".length() ^ (0x44 ^ 0x29);
        intPool[22] = (2 ^ 9) << " ".length();
    }

    public ParticleTrail(){
        // The name is pool entry 0 and the second argument is intPool[0] = 0.
        super(stringPool[intPool[0]], intPool[0], ModuleCategory.RENDER);
    }

    private static boolean isLessOrEqual(int n, int n2) {
        return n <= n2;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length; with a three-character key, character 4 uses key
     * character 1. Non-empty input needs a non-empty key.
     */
    private static String decodeXor(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intPool[0];
        char[] stringChars;
        int length = (stringChars = string.toCharArray()).length;
        int i = intPool[0];
        while (ParticleTrail.isLess(i, length)) {
            char c = stringChars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() << " ".length() < -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String cipherText, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            // The digest is cut to its first intPool[8] = 8 bytes to form the DES key; decryption
            // and the null-on-failure path then match decryptAes.
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(md5.digest(key.getBytes(StandardCharsets.UTF_8)), intPool[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
