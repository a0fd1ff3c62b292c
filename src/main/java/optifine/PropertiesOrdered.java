/*
 * A Properties table that remembers the order in which keys were first put and returns them in
 * that order from keySet() and keys(). Each put records the key in a LinkedHashSet next to the
 * inherited table, keySet() trims that set to the keys the table still holds and returns a
 * read-only view, and keys() enumerates that same view. A static initializer fills an int table,
 * reads text from this class's stack-frame file name, and turns its pieces into two strings, in
 * that order, because each step reads what the one before set up.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PropertiesOrdered extends Properties {
    private static int constants[];
    private static String strings[];
    private static String stringParts[];


    /**
     * Insertion-ordered copy of the keys: a key put twice keeps its first position, and a key
     * removed from the table stays here until keySet() prunes it.
     */
    private Set<Object> keysOrdered = new LinkedHashSet<>();

    static {
        // initConstants must run first, since the other two steps index into constants;
        // initStrings then uses stringParts and clears it.
        initConstants();
        loadStringParts();
        initStrings();
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(keySet());
    }

    private static void initStrings() {
        // Two slots: slot 0 comes from a XOR decode of parts 0 and 1, slot 1 from a DES decrypt of
        // parts 2 and 3, so fewer than four parts makes class initialization fail.
        strings = new String[constants[2]];
        strings[constants[0]] = decodeXor(stringParts[constants[0]], stringParts[constants[1]]);
        strings[constants[1]] = decryptDes(stringParts[constants[2]], stringParts[constants[3]]);
        stringParts = null;
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        this.keysOrdered.add(key);
        strings[constants[0]].length();
        return super.put(key, value);
    }

    private static void loadStringParts() {
        final StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // Frame 0 is this method, so the file name is the one recorded for this class; the text
        // between the first opening marker and the last closing marker is split on the separator.
        String info = stackTrace[constants[0]].getFileName();
        info = info.substring(info.indexOf("ä") + constants[1], info.lastIndexOf("ü"));
        stringParts = info.split("ö");
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String decryptDes(String strToDecrypt, String key) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            final byte[] digestixtureBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES needs an 8-byte key (constants[4] is 8), so only the first 8 bytes of the MD5
            // digest are kept.
            final byte[] keyBytes = Arrays.copyOf(digestixtureBytes, constants[4]);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKeySpec);
            final byte[] dataBytes = strToDecrypt.getBytes(StandardCharsets.UTF_8);
            final byte[] data64Bytes = Base64.getDecoder().decode(dataBytes);
            final byte[] utf8Bytes = cipher.doFinal(data64Bytes);
            return new String(utf8Bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the trace is printed and null is returned instead of a string.
            e.printStackTrace();
        }
        return null;
    }

    private static void initConstants() {
        constants = new int[5];
        // x & ~x is always 0, so this entry is 0; the next four are 1, 2, 3 and 8.
        constants[0] = (0x4c ^ 0x1f) & ~(0x40 ^ 0x13);
        constants[1] = " ".length();
        constants[2] = " ".length() << (" ".length());
        constants[3] = "   ".length();
        constants[4] = " ".length() << "   ".length();
    }

    @Override
    public Set<Object> keySet() {
        Set<Object> keys = super.keySet();
        // retainAll drops keys the table no longer has, for example after remove(), so the view
        // matches the current contents in first-put order.
        this.keysOrdered.retainAll(keys);
        strings[constants[1]].length();
        return Collections.unmodifiableSet(this.keysOrdered);
    }

    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key index starts at 0 and wraps: with a 3-char key, input chars 0, 1, 2, 3 use key
        // chars 0, 1, 2, 0; an empty key with non-empty input divides by zero.
        int k = constants[0];
        for (char c : input.toCharArray()) {
            builder.append((char) ((int) c ^ (int) keyChars[k++ % keyChars.length]));
            "".length();
        }
        return String.valueOf(builder);
    }
}
