/*
 * Stores each module's key binding as lines of text and restores them. A static initializer fills
 * an int table, then a table of decrypted strings, then builds the bind list from the first
 * string. That order matters because the decryptors, the string table and the bind list all read
 * these tables. loadKeybinds splits each stored line into a name and a key code and gives the key
 * to every module whose name matches, ignoring case. saveKeybinds clears the list and writes one
 * line per module.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KeybindLoader {

    private static LineFile bindList;

    /**
     * Index table that initConstants sets to 0, 1, 2, 3, 4, 8, so constants[0] serves as the zero
     * for first indexes and start values.
     */
    private static int[] constants;
    private static String[] decodedStrings;

    static {
        // Constants must exist before initStrings, which indexes by them and passes constants[2]
        // as the cipher mode.
        initConstants();
        initStrings();
        KeybindLoader.bindList = new LineFile(KeybindLoader.decodedStrings[KeybindLoader.constants[0]]);
    }

    /**
     * Compares against constants[0], which is 0; loadKeybinds passes 1 on a name match, so a match
     * yields true.
     */
    private static boolean isNonZero(int intValue) {
        return intValue != KeybindLoader.constants[0];
    }

    /**
     * Hashes the key text and keeps the first constants[5] = 8 bytes as the DES key. It then
     * decrypts the Base64 input in mode 2 (Cipher.DECRYPT_MODE) and reads the result as UTF-8. Any
     * failure prints the stack trace and returns null.
     */
    private static String decryptDes(String encodedString, String keyString) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), KeybindLoader.constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(KeybindLoader.constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Loads bindings when the object is constructed; any exception is swallowed, so construction
     * does not fail.
     */
    public KeybindLoader() {
        try {
            loadKeybinds();
        } catch (Exception ex) {
        }
    }

        /**
         * Base64-decodes the input, then XORs each char with the key char at the same position
         * modulo the key length; with a 3-char key, the fourth char reuses key char 0.
         */
        private static String xorDecode(String input, String key) {
            // 将输入的字符串解码
            String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            // 使用 XOR 解码
            StringBuilder result = new StringBuilder();
            char[] keyArray = key.toCharArray();
            int keyIndex = KeybindLoader.constants[0];

            for (char currentChar : decoded.toCharArray()) {
                result.append((char) (currentChar ^ keyArray[keyIndex % keyArray.length]));
                keyIndex++;
            }
            return String.valueOf(result);
        }

    private static void initStrings() {
        // Size is constants[4] = 4, one slot for each entry filled below.
        KeybindLoader.decodedStrings = new String[KeybindLoader.constants[4]];
        
        KeybindLoader.decodedStrings[KeybindLoader.constants[0]] = decryptDes("", "");
        KeybindLoader.decodedStrings[KeybindLoader.constants[1]] = xorDecode("", "");
        KeybindLoader.decodedStrings[KeybindLoader.constants[2]] = decryptDes("", "");
        KeybindLoader.decodedStrings[KeybindLoader.constants[3]] = decryptCipher("", "");

    }

    private static void initConstants() {
        KeybindLoader.constants = new int[6];
        // Both XOR terms equal 0x13, so x & ~x gives 0.
        KeybindLoader.constants[0] = (0x3D ^ 0x2E) & ~(0x2C ^ 0x3F);
        KeybindLoader.constants[1] = " ".length();
        KeybindLoader.constants[2] = " ".length() << " ".length();
        KeybindLoader.constants[3] = "   ".length();
        KeybindLoader.constants[4] = " ".length() << (" ".length() << " ".length());
        KeybindLoader.constants[5] = " ".length() << "   ".length();
    }

    public static void loadKeybinds() {
        try {
            for(String strLine : KeybindLoader.bindList.read()) {
                for(Module m : ModuleManager.modules) {
                    // Takes the name from before separator decodedStrings[2] and parses the key
                    // from after separator decodedStrings[3]. A line without a separator or with a
                    // non-numeric key throws, and the catch ends the whole load, so later lines
                    // are not applied.
                    final String name = strLine.split(KeybindLoader.decodedStrings[KeybindLoader.constants[2]])[KeybindLoader.constants[0]];
                    final int key = Integer.parseInt(strLine.split(KeybindLoader.decodedStrings[KeybindLoader.constants[3]])[KeybindLoader.constants[1]]);
                    if(isNonZero(m.name.equalsIgnoreCase(name) ? 1 : 0))
                        m.setKey(key);
                }
            }
        } catch (Exception e) {
            return;
        }
    }
    
    public static void saveKeybinds() {
        try {
            // Clearing first leaves only current bindings; each line written is the name, then
            // decodedStrings[1], then the key code.
            KeybindLoader.bindList.clear();
            for(Module m : ModuleManager.modules)
                KeybindLoader.bindList.write(String.valueOf(new StringBuilder(String.valueOf(m.name)).append(KeybindLoader.decodedStrings[KeybindLoader.constants[1]]).append(String.valueOf(m.key))));
        } catch (Exception e) {
        }
        
    }

    /**
     * Works like decryptDes but uses the whole digest as the key instead of an 8-byte prefix; mode
     * constants[2] decrypts, and any failure prints a trace and returns null.
     */
    private static String decryptCipher(String encodedString, String keyString) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(KeybindLoader.constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
