/*
 * Reads, through reflection, the private primitive boolean field of a Chunk that
 * chunk.setHasEntities writes, and returns its value for a given chunk. The field is not found by
 * name: findFieldHasEntities calls setHasEntities twice with different arguments, reads every
 * boolean field after each call, keeps the one whose values follow the change, and the result is
 * cached in fieldHasEntities. The static initializer must run its init methods in a fixed order
 * because each reads tables the previous one filled: constantInts, then fileNameParts, then
 * cipherStrings, then intConstants, then decodedStrings. Algorithm names, key material and warning
 * texts are produced at class load by the decrypt and xorDecode helpers and later looked up by
 * index.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.world.chunk.Chunk;

public class ChunkUtils
{
    /**
     * Table of 58 fixed ints filled by initConstantInts; nearly every index and numeric argument
     * in the class is read from it, e.g. constantInts[0] is 1 and constantInts[1] is 0.
     */
    private static int[] constantInts;
    /**
     * Cached result of findFieldHasEntities; null until a lookup succeeds, and kept once found
     * even if a later read fails.
     */
    private static Field fieldHasEntities;
    /**
     * Six values built in initIntConstants; slot 0 works out to 0, slot 4 to 4 and slot 5 to 8,
     * while slots 1 to 3 are lengths of decrypted cipherStrings entries.
     */
    private static int[] intConstants;
    /**
     * Only initCipherStrings reads this, and it sets it to null when done.
     */
    private static String[] fileNameParts;
    /**
     * 29 decrypted strings, sized by constantInts[40]; they supply algorithm names, keys and
     * values whose lengths are read elsewhere, and a slot is null if its decryption failed.
     */
    private static String[] cipherStrings;
    /**
     * When true, hasEntities skips the lookup and returns its default; it starts false because
     * intConstants[0] is 0.
     */
    private static boolean fieldHasEntitiesMissing;
    /**
     * Warning texts for Config.warn, built by initDecodedStrings from cipherStrings pairs.
     */
    private static String[] decodedStrings;
    
    /**
     * Looks the field up only while fieldHasEntities is null; if the lookup finds nothing or the
     * read throws, it stores intConstants[1] != 0 in fieldHasEntitiesMissing and returns that same
     * value instead of a field value.
     */
    public static boolean hasEntities(final Chunk chunk) {
        if (isNonZero(isNull(ChunkUtils.fieldHasEntities) ? 1 : 0)) {
            // isZeroFlag is true for a nonzero argument, so this branch runs when
            // fieldHasEntitiesMissing is already true and avoids repeating the lookup.
            if (isNonZero(isZeroFlag(ChunkUtils.fieldHasEntitiesMissing ? 1 : 0) ? 1 : 0)) {
                return ChunkUtils.intConstants[ChunkUtils.constantInts[0]] != 0;
            }
            // The lookup changes the passed chunk's state through setHasEntities, so it probes the
            // very chunk being asked about.
            ChunkUtils.fieldHasEntities = findFieldHasEntities(chunk);
            if (isNonZero(isNull(ChunkUtils.fieldHasEntities) ? 1 : 0)) {
                ChunkUtils.fieldHasEntitiesMissing = (ChunkUtils.intConstants[ChunkUtils.constantInts[0]] != 0);
                return ChunkUtils.intConstants[ChunkUtils.constantInts[0]] != 0;
            }
        }
        try {
            // Reached when the field is cached or was just found; any reflective failure is
            // handled below.
            return ChunkUtils.fieldHasEntities.getBoolean(chunk);
        }
        catch (Exception exception) {
            // Two warnings: the fixed text in decodedStrings[0], then the exception class name
            // joined to decodedStrings[intConstants[1]] and the message.
            Config.warn(ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[1]]]);
            Config.warn(String.valueOf(new StringBuilder(String.valueOf(exception.getClass().getName())).append(ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[0]]]).append(exception.getMessage())));
            // fieldHasEntities is not cleared here, so later calls still go straight to getBoolean
            // whatever this flag holds.
            ChunkUtils.fieldHasEntitiesMissing = (ChunkUtils.intConstants[ChunkUtils.constantInts[0]] != 0);
            return ChunkUtils.intConstants[ChunkUtils.constantInts[0]] != 0;
        }
    }
    
    /**
     * Reference comparison; used with field.getType() and Boolean.TYPE, so only primitive boolean
     * fields match, never Boolean wrapper fields.
     */
    private static boolean isSameType(final Object o1, final Object o2) {
        return isSame(o1, o2);
    }
    
    /**
     * Base64-decodes encoded and decrypts it with a key made from the digest of keyString cut to
     * intConstants[5] = 8 bytes; digest, key and cipher names come from cipherStrings slots 11, 12
     * and 13. Any exception prints a stack trace and yields null, which the caller stores as is.
     */
    private static String decryptAesTruncated(final String encoded, final String keyString) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ChunkUtils.cipherStrings[ChunkUtils.constantInts[20]]).digest(keyString.getBytes(StandardCharsets.UTF_8)), ChunkUtils.intConstants[ChunkUtils.constantInts[5]]), ChunkUtils.cipherStrings[ChunkUtils.constantInts[21]]);
            final Cipher instance = Cipher.getInstance(ChunkUtils.cipherStrings[ChunkUtils.constantInts[22]]);
            // The mode is intConstants[2], which initIntConstants sets to the length of
            // cipherStrings[9].
            instance.init(ChunkUtils.intConstants[ChunkUtils.constantInts[3]], key);
            // The decrypted bytes are read as UTF-8 text.
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isSame(final Object o1, final Object o2) {
        return o1 == o2;
    }
    
    /**
     * Same steps as decryptAesTruncated, but the DES algorithm is fixed in code and the digest is
     * cut to constantInts[13] = 8 bytes, the DES key size; mode constantInts[3] is 2,
     * Cipher.DECRYPT_MODE.
     */
    private static String decryptDes(final String encoded, final String keyString) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), ChunkUtils.constantInts[13]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ChunkUtils.constantInts[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isEqualCount(final int left, final int right) {
        return isEqualInt(left, right);
    }
    
    private static boolean isEqualInt(final int left, final int right) {
        return left == right;
    }
    
    private static boolean isLess(final int left, final int right) {
        return left < right;
    }
    
    /**
     * Uses the whole digest of keyString as the key, so the key length equals the digest output
     * length; algorithm names come from cipherStrings slots 26, 27 and 28 (constantInts[37] to
     * [39]).
     */
    private static String decryptAesDigest(final String encoded, final String keyString) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(ChunkUtils.cipherStrings[ChunkUtils.constantInts[37]]).digest(keyString.getBytes(StandardCharsets.UTF_8)), ChunkUtils.cipherStrings[ChunkUtils.constantInts[38]]);
            final Cipher instance = Cipher.getInstance(ChunkUtils.cipherStrings[ChunkUtils.constantInts[39]]);
            instance.init(ChunkUtils.intConstants[ChunkUtils.constantInts[3]], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    static {
        // Each init reads tables filled before it: initIntConstants takes lengths of cipherStrings
        // entries, and initDecodedStrings sizes its array from intConstants[4].
        initConstantInts();
        initFileNameParts();
        initCipherStrings();
        initIntConstants();
        initDecodedStrings();
        // No lookup has run yet; the first hasEntities call starts one.
        ChunkUtils.fieldHasEntities = null;
        // intConstants[0] is (44 ^ 108) & (131 ^ 195 ^ -1) = 64 & ~64 = 0, so the flag starts
        // false.
        ChunkUtils.fieldHasEntitiesMissing = (ChunkUtils.intConstants[ChunkUtils.constantInts[1]] != 0);
    }
    
    // Reads the encoded string parts from this class's source file name.
    private static void initFileNameParts() {
        // Frame 0 of a fresh exception's stack trace is this method, so getFileName gives the
        // source file name recorded for this class.
        final String fileName = new Exception().getStackTrace()[ChunkUtils.constantInts[1]].getFileName();
        ChunkUtils.fileNameParts = fileName.substring(fileName.indexOf("") + ChunkUtils.constantInts[0], fileName.lastIndexOf("")).split("");
    }
    
    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isAtLeast(final int left, final int right) {
        return left >= right;
    }
    
    private static void initDecodedStrings() {
        // Size is intConstants[4] = 116 ^ 112 = 4.
        ChunkUtils.decodedStrings = new String[ChunkUtils.intConstants[ChunkUtils.constantInts[2]]];
        // Indices come from intConstants[0] (= 0) through intConstants[3]; each text is decrypted
        // using another cipherStrings entry as the key.
        ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[1]]] = decryptAesTruncated(ChunkUtils.cipherStrings[ChunkUtils.constantInts[1]], ChunkUtils.cipherStrings[ChunkUtils.constantInts[0]]);
        ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[0]]] = decryptAesDigest(ChunkUtils.cipherStrings[ChunkUtils.constantInts[3]], ChunkUtils.cipherStrings[ChunkUtils.constantInts[4]]);
        ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[3]]] = decryptAesTruncated(ChunkUtils.cipherStrings[ChunkUtils.constantInts[2]], ChunkUtils.cipherStrings[ChunkUtils.constantInts[5]]);
        ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[4]]] = decryptAesTruncated(ChunkUtils.cipherStrings[ChunkUtils.constantInts[6]], ChunkUtils.cipherStrings[ChunkUtils.constantInts[7]]);
    }
    
    private static void initIntConstants() {
        // Six slots, since constantInts[6] is 6.
        ChunkUtils.intConstants = new int[ChunkUtils.constantInts[6]];
        // 44 ^ 108 = 64 and 131 ^ 195 ^ -1 = ~64, so this slot is 64 & ~64 = 0.
        ChunkUtils.intConstants[ChunkUtils.constantInts[1]] = (ChunkUtils.constantInts[8] ^ ChunkUtils.constantInts[9]) & (ChunkUtils.constantInts[10] ^ ChunkUtils.constantInts[11] ^ ChunkUtils.constantInts[12]);
        // Slots 1 to 3 are lengths of cipherStrings[8], [9] and [10], so this must run after
        // initCipherStrings; a null entry there throws NullPointerException during class
        // initialization.
        ChunkUtils.intConstants[ChunkUtils.constantInts[0]] = ChunkUtils.cipherStrings[ChunkUtils.constantInts[13]].length();
        ChunkUtils.intConstants[ChunkUtils.constantInts[3]] = ChunkUtils.cipherStrings[ChunkUtils.constantInts[14]].length();
        ChunkUtils.intConstants[ChunkUtils.constantInts[4]] = ChunkUtils.cipherStrings[ChunkUtils.constantInts[15]].length();
        // 116 ^ 112 = 4, the size of decodedStrings.
        ChunkUtils.intConstants[ChunkUtils.constantInts[2]] = ChunkUtils.constantInts[16] ^ ChunkUtils.constantInts[17];
        // 169 ^ 161 = 8, the key length used by decryptAesTruncated.
        ChunkUtils.intConstants[ChunkUtils.constantInts[5]] = ChunkUtils.constantInts[18] ^ ChunkUtils.constantInts[19];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Returns true only when n is 0: zero picks constantInts[0] = 1, anything else picks
     * constantInts[1] = 0.
     */
    private static boolean isNonZeroFlag(final int n) {
        return (isZero(n) ? ChunkUtils.constantInts[0] : ChunkUtils.constantInts[1]) != 0;
    }
    
    /**
     * Returns true only when n is nonzero, by the same choice of 1 or 0.
     */
    private static boolean isZeroFlag(final int n) {
        return (isNonZero(n) ? ChunkUtils.constantInts[0] : ChunkUtils.constantInts[1]) != 0;
    }
    
    /**
     * True exactly when o is null, by the same choice of 1 or 0.
     */
    private static boolean isNull(final Object o) {
        return (isNullCheck(o) ? ChunkUtils.constantInts[0] : ChunkUtils.constantInts[1]) != 0;
    }
    
    /**
     * Like decryptAesDigest, uses the full digest of keyString as the key, but its digest, key and
     * cipher names are literals rather than cipherStrings entries; failures print a stack trace
     * and return null.
     */
    private static String decryptUnkeyed(final String encoded, final String keyString) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ChunkUtils.constantInts[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isNullCheck(final Object o) {
        return o == null;
    }
    
    /**
     * Entries 8 to 12, 16 to 19, 28 and 29 serve as XOR operands in initIntConstants and
     * findFieldHasEntities; most of the others are small counters used as indices into the other
     * tables.
     */
    private static void initConstantInts() {
        (ChunkUtils.constantInts = new int[58])[0] = 1;
        ChunkUtils.constantInts[1] = 0;
        ChunkUtils.constantInts[2] = 4;
        ChunkUtils.constantInts[3] = 2;
        ChunkUtils.constantInts[4] = 3;
        ChunkUtils.constantInts[5] = 5;
        ChunkUtils.constantInts[6] = 6;
        ChunkUtils.constantInts[7] = 7;
        ChunkUtils.constantInts[8] = 44;
        ChunkUtils.constantInts[9] = 108;
        ChunkUtils.constantInts[10] = 131;
        ChunkUtils.constantInts[11] = 195;
        ChunkUtils.constantInts[12] = -1;
        ChunkUtils.constantInts[13] = 8;
        ChunkUtils.constantInts[14] = 9;
        ChunkUtils.constantInts[15] = 10;
        ChunkUtils.constantInts[16] = 116;
        ChunkUtils.constantInts[17] = 112;
        ChunkUtils.constantInts[18] = 169;
        ChunkUtils.constantInts[19] = 161;
        ChunkUtils.constantInts[20] = 11;
        ChunkUtils.constantInts[21] = 12;
        ChunkUtils.constantInts[22] = 13;
        ChunkUtils.constantInts[23] = 14;
        ChunkUtils.constantInts[24] = 15;
        ChunkUtils.constantInts[25] = 16;
        ChunkUtils.constantInts[26] = 17;
        ChunkUtils.constantInts[27] = 18;
        ChunkUtils.constantInts[28] = 151;
        ChunkUtils.constantInts[29] = 147;
        ChunkUtils.constantInts[30] = 19;
        ChunkUtils.constantInts[31] = 20;
        ChunkUtils.constantInts[32] = 21;
        ChunkUtils.constantInts[33] = 22;
        ChunkUtils.constantInts[34] = 23;
        ChunkUtils.constantInts[35] = 24;
        ChunkUtils.constantInts[36] = 25;
        ChunkUtils.constantInts[37] = 26;
        ChunkUtils.constantInts[38] = 27;
        ChunkUtils.constantInts[39] = 28;
        ChunkUtils.constantInts[40] = 29;
        ChunkUtils.constantInts[41] = 30;
        ChunkUtils.constantInts[42] = 31;
        ChunkUtils.constantInts[43] = 32;
        ChunkUtils.constantInts[44] = 33;
        ChunkUtils.constantInts[45] = 34;
        ChunkUtils.constantInts[46] = 35;
        ChunkUtils.constantInts[47] = 36;
        ChunkUtils.constantInts[48] = 37;
        ChunkUtils.constantInts[49] = 38;
        ChunkUtils.constantInts[50] = 39;
        ChunkUtils.constantInts[51] = 40;
        ChunkUtils.constantInts[52] = 41;
        ChunkUtils.constantInts[53] = 42;
        ChunkUtils.constantInts[54] = 43;
        ChunkUtils.constantInts[55] = 45;
        ChunkUtils.constantInts[56] = 46;
        ChunkUtils.constantInts[57] = 47;
    }
    
    /**
     * Each slot is decoded from two fileNameParts entries, the first as data and the second as
     * key, by decryptUnkeyed, xorDecode or decryptDes; the last five slots take literal arguments
     * instead.
     */
    private static void initCipherStrings() {
        (ChunkUtils.cipherStrings = new String[ChunkUtils.constantInts[40]])[ChunkUtils.constantInts[1]] = decryptUnkeyed(ChunkUtils.fileNameParts[ChunkUtils.constantInts[1]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[0]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[0]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[3]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[4]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[3]] = decryptDes(ChunkUtils.fileNameParts[ChunkUtils.constantInts[2]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[5]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[4]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[6]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[7]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[2]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[13]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[14]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[5]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[15]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[20]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[6]] = decryptDes(ChunkUtils.fileNameParts[ChunkUtils.constantInts[21]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[22]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[7]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[23]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[24]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[13]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[25]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[26]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[14]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[27]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[30]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[15]] = decryptDes(ChunkUtils.fileNameParts[ChunkUtils.constantInts[31]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[32]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[20]] = decryptUnkeyed(ChunkUtils.fileNameParts[ChunkUtils.constantInts[33]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[34]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[21]] = decryptDes(ChunkUtils.fileNameParts[ChunkUtils.constantInts[35]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[36]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[22]] = decryptUnkeyed(ChunkUtils.fileNameParts[ChunkUtils.constantInts[37]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[38]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[23]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[39]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[40]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[24]] = decryptDes(ChunkUtils.fileNameParts[ChunkUtils.constantInts[41]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[42]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[25]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[43]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[44]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[26]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[45]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[46]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[27]] = decryptUnkeyed(ChunkUtils.fileNameParts[ChunkUtils.constantInts[47]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[48]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[30]] = decryptUnkeyed(ChunkUtils.fileNameParts[ChunkUtils.constantInts[49]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[50]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[31]] = decryptUnkeyed(ChunkUtils.fileNameParts[ChunkUtils.constantInts[51]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[52]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[32]] = decryptDes(ChunkUtils.fileNameParts[ChunkUtils.constantInts[53]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[54]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[33]] = xorDecode(ChunkUtils.fileNameParts[ChunkUtils.constantInts[8]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[55]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[34]] = decryptDes(ChunkUtils.fileNameParts[ChunkUtils.constantInts[56]], ChunkUtils.fileNameParts[ChunkUtils.constantInts[57]]);
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[35]] = decryptUnkeyed("", "");
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[36]] = decryptDes("", "");
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[37]] = decryptDes("", "");
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[38]] = xorDecode("", "");
        ChunkUtils.cipherStrings[ChunkUtils.constantInts[39]] = decryptUnkeyed("", "");
        // Released once read; nothing after this point may use fileNameParts.
        ChunkUtils.fileNameParts = null;
    }
    
    /**
     * Base64-decodes encoded, reads the bytes as UTF-8, then XORs each char with the key char at
     * the same position modulo the key length; with a three-char key, char 4 uses key char 1 (4 %
     * 3). n and i advance together, so n always equals i.
     */
    private static String xorDecode(String encoded, final String keyString) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = keyString.toCharArray();
        int n = ChunkUtils.constantInts[1];
        final char[] dataChars = encoded.toCharArray();
        for (int length = dataChars.length, i = ChunkUtils.constantInts[1]; isLess(i, length); ++i, ++n) {
            sb.append((char)(dataChars[i] ^ keyChars[n % keyChars.length]));
        }
        return String.valueOf(sb);
    }
    
    // Finds the boolean field of Chunk that backs setHasEntities by toggling the flag and comparing field values.
    private static Field findFieldHasEntities(final Chunk chunk) {
        try {
            // list and originalValues stay index-aligned: entry k of each describes the same
            // field.
            final ArrayList<Field> list = new ArrayList<Field>();
            final ArrayList<Boolean> originalValues = new ArrayList<Boolean>();
            // Only fields declared by Chunk itself are scanned, not inherited ones.
            final Field[] declaredFields = Chunk.class.getDeclaredFields();
            int i = ChunkUtils.intConstants[ChunkUtils.constantInts[1]];
            // These discarded length() calls only read cipherStrings entries; a null entry throws
            // NullPointerException, which the catch below handles.
            ChunkUtils.cipherStrings[ChunkUtils.constantInts[23]].length();
            // isNotNull(null) is false, so this return is never taken; the same holds for the
            // check after the second probe.
            if (isNotNull(null)) {
                return null;
            }
            // isBelow returns left >= right, so the negated test keeps looping while i <
            // declaredFields.length.
            while (!isNonZero(isBelow(i, declaredFields.length) ? 1 : 0)) {
                final Field field = declaredFields[i];
                // Non-boolean fields are skipped; boolean ones are made accessible and their
                // current values saved so the chosen field can be restored.
                if (!isNonZero(isSameType(field.getType(), Boolean.TYPE) ? 1 : 0)) {
                    ++i;
                }
                else {
                    field.setAccessible(ChunkUtils.intConstants[ChunkUtils.constantInts[0]] != 0);
                    list.add(field);
                    ChunkUtils.cipherStrings[ChunkUtils.constantInts[24]].length();
                    originalValues.add((Boolean)field.get(chunk));
                    ChunkUtils.cipherStrings[ChunkUtils.constantInts[25]].length();
                    ++i;
                }
            }
            // First probe: intConstants[0] is 0, so this calls setHasEntities(false), then every
            // candidate field is read.
            chunk.setHasEntities(ChunkUtils.intConstants[ChunkUtils.constantInts[1]] != 0);
            final List<Object> firstValues = new ArrayList<Object>();
            final Iterator<Field> iterator = list.iterator();
            ChunkUtils.cipherStrings[ChunkUtils.constantInts[26]].length();
            // Returns null without either warning when cipherStrings[18] has at least 151 ^ 147 =
            // 4 chars.
            if (isAtLeast(ChunkUtils.cipherStrings[ChunkUtils.constantInts[27]].length(), ChunkUtils.constantInts[28] ^ ChunkUtils.constantInts[29])) {
                return null;
            }
            // isNonZeroFlag is true for 0, so the double negation loops while hasNext() is true.
            while (!isNonZero(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                firstValues.add(iterator.next().get(chunk));
                ChunkUtils.cipherStrings[ChunkUtils.constantInts[30]].length();
            }
            // Second probe with intConstants[1] != 0 as the argument; the fields are then read
            // again in the same order, keeping the value lists aligned with list.
            chunk.setHasEntities(ChunkUtils.intConstants[ChunkUtils.constantInts[0]] != 0);
            final List<Object> secondValues = new ArrayList<Object>();
            final Iterator<Field> secondIterator = list.iterator();
            ChunkUtils.cipherStrings[ChunkUtils.constantInts[31]].length();
            if (isNotNull(null)) {
                return null;
            }
            while (!isNonZero(isNonZeroFlag(secondIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                secondValues.add(secondIterator.next().get(chunk));
                ChunkUtils.cipherStrings[ChunkUtils.constantInts[32]].length();
            }
            final ArrayList<Field> matchingFields = new ArrayList<Field>();
            int j = ChunkUtils.intConstants[ChunkUtils.constantInts[1]];
            ChunkUtils.cipherStrings[ChunkUtils.constantInts[33]].length();
            // Returns null without a warning when cipherStrings[23] and cipherStrings[24] differ
            // in length.
            if (isNotEqual(ChunkUtils.cipherStrings[ChunkUtils.constantInts[34]].length(), ChunkUtils.cipherStrings[ChunkUtils.constantInts[35]].length())) {
                return null;
            }
            // Same loop form as above: runs while j < list.size().
            while (!isNonZero(isBelow(j, list.size()) ? 1 : 0)) {
                final Field candidate = list.get(j);
                final Boolean first = (Boolean)firstValues.get(j);
                final Boolean second = (Boolean)secondValues.get(j);
                // A field matches when it read false after the first probe and true after the
                // second; a field that stays false, or reads true after the first probe, is left
                // out.
                if (isNonZero(isNonZeroFlag(first ? 1 : 0) ? 1 : 0)) {
                    if (isNonZero(isZeroFlag(second ? 1 : 0) ? 1 : 0)) {
                        matchingFields.add(candidate);
                        ChunkUtils.cipherStrings[ChunkUtils.constantInts[36]].length();
                        // Only matched fields are written back to their saved values; the others
                        // keep what the probes left in them.
                        candidate.set(chunk, originalValues.get(j));
                    }
                }
                ++j;
            }
            // The match count is compared with intConstants[1]; on equality the first match is
            // returned, otherwise execution falls through to the warning and null.
            if (isNonZero(isEqualCount(matchingFields.size(), ChunkUtils.intConstants[ChunkUtils.constantInts[0]]) ? 1 : 0)) {
                return matchingFields.get(ChunkUtils.intConstants[ChunkUtils.constantInts[1]]);
            }
        }
        catch (Exception ex) {
            // Exceptions from reflection or the probes log the class name,
            // decodedStrings[intConstants[2]] and the message, then also reach the warning below.
            Config.warn(String.valueOf(new StringBuilder(String.valueOf(ex.getClass().getName())).append(ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[3]]]).append(ex.getMessage())));
        }
        // Logged for every null result except the early returns inside the try block.
        Config.warn(ChunkUtils.decodedStrings[ChunkUtils.intConstants[ChunkUtils.constantInts[4]]]);
        return null;
    }
    
    /**
     * Returns left >= right; the loops in findFieldHasEntities negate it to iterate while the
     * index is below the bound.
     */
    private static boolean isBelow(final int left, final int right) {
        return isAtLeast(left, right);
    }
}
