/*
 * Supplies build version constants (a version string, a version number, a build number and an mc
 * version string), all fixed once when the class initializes. The static block first fills an int
 * table of numbers, indexes and cipher settings. It then fills a string table by Base64-decoding
 * and decrypting embedded ciphertexts, each keyed by the MD5 digest of a passphrase.
 */
package wellevia.common;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public class SMCVersion {
    public static final String versionString;
    public static final int versionNumber;
    public static final int buildNumber;
    public static final String mcVersion;
    private static String[] stringTable;
    private static int[] intTable;

    /**
     * The 16-byte MD5 digest of s2 is cut to intTable[5], 8 bytes, as DES needs, and mode
     * intTable[4] is 2, Cipher.DECRYPT_MODE. Any failure prints the trace and returns null.
     */
    private static String decryptDes(String s, String s2) {
        try {
            javax.crypto.spec.SecretKeySpec skeySpec = new javax.crypto.spec.SecretKeySpec(Arrays.copyOf(java.security.MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), intTable[5]), "DES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(intTable[4], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the DES variant, the full 16-byte digest is the Blowfish key.
     */
    private static String decryptBlowfish(String s, String s2) {
        try {
            javax.crypto.spec.SecretKeySpec skeySpec = new javax.crypto.spec.SecretKeySpec(java.security.MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("Blowfish");
            cipher.init(intTable[4], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        stringTable = new String[intTable[4]];
        stringTable[intTable[0]] = decryptBlowfish("1eu37HKMtnA=", "KohKB");
        stringTable[intTable[3]] = decryptDes("bsjQzG4917Q=", "Fqxvp");
    }

    private static void initIntTable() {
        intTable = new int[6];
        // versionString index
        intTable[0] = 0;
        // versionNumber
        intTable[1] = 132108;
        // buildNumber
        intTable[2] = 83;
        // mcVersion index
        intTable[3] = 1;
        // string table size, also Cipher.DECRYPT_MODE
        intTable[4] = 2;
        // DES key length in bytes
        intTable[5] = 8;
    }

    static {
        // Must run first, because decryption reads the cipher mode and key length from intTable,
        // and initStringTable sizes its array from it.
        initIntTable();
        initStringTable();
        versionString = stringTable[intTable[0]];
        versionNumber = intTable[1];
        buildNumber = intTable[2];
        mcVersion = stringTable[intTable[3]];
    }
}
