/*
 * A world-category module whose enable, disable and packet handlers do nothing beyond the base
 * class. The static initializer runs initKeys before initStrings, since initStrings sizes its
 * one-slot array from keys[1], stores at keys[0] and decrypts with mode keys[2]. The constructor
 * then reads its display name from strings[0].
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WorldModule extends Module {
    private static int[] keys;
    private static String[] strings;
    
    // Decrypts a Base64 string with a Blowfish key derived from a digest of the second argument
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(WorldModule.keys[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure in digest, key setup or decryption prints the stack trace and returns
            // null, which then becomes the module name.
            ex.printStackTrace();
            return null;
        }
    }
    
    @Override
    public void onEnable() {
        super.onEnable();
    }
    
    @Override
    public void onDisable() {
        super.onDisable();
    }
    
    private static void initStrings() {
        (WorldModule.strings = new String[WorldModule.keys[1]])[WorldModule.keys[0]] = decryptBlowfish("", "");
    }
    
    @UpdateListener
    public void onPacket(final PacketEvent packetEvent) throws IOException {
    }
    
    public WorldModule() {
        // The second argument is keys[0], which is 0.
        super(WorldModule.strings[WorldModule.keys[0]], WorldModule.keys[0], ModuleCategory.WORLD);
    }
    
    private static void initKeys() {
        (WorldModule.keys = new int[3])[0] = 0;
        WorldModule.keys[1] = 1;
        // Cipher.DECRYPT_MODE
        WorldModule.keys[2] = 2;
    }
    
    static {
        initKeys();
        initStrings();
    }
}
