/*
 * Keeps a fixed-size int buffer with a write position and a limit that records the highest
 * position or index written. The put methods store into the backing array and raise limit, while
 * position, clear and the getters let callers rewind and read back. Class initialization builds
 * integer constants, then string parts cut from the stack frame's file name, then decoded strings,
 * then sizeTable. The sizeTable entries set the starting position and the step that each
 * sequential put advances by.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IntArray
{
    private int[] array;
    private int position;
    private int limit;
    private static int[] intConstants;
    private static String[] decodedStrings;
    private static String[] nameParts;
    private static int[] sizeTable;
    
    static {
        // Order matters: each initializer reads the array built by the one before it, and
        // initDecodedStrings nulls nameParts, so reordering these calls throws
        // NullPointerException during class loading.
        initIntConstants();
        initNameParts();
        initDecodedStrings();
        initSizeTable();
    }
    
    public int get(final int n) {
        return this.array[n];
    }
    
    // Splits the encoded string parts out of the source file name
    private static void initNameParts() {
        // Takes the file name of a stack frame from a fresh exception; if that frame has no file
        // name, the following substring call fails with NullPointerException.
        final String fileName = new Exception().getStackTrace()[IntArray.intConstants[1]].getFileName();
        IntArray.nameParts = fileName.substring(fileName.indexOf("\u00e4") + IntArray.intConstants[0], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    public int[] getArray() {
        return this.array;
    }
    
    private static void initIntConstants() {
        (IntArray.intConstants = new int[17])[0] = " ".length();
        IntArray.intConstants[1] = ((0x62 ^ 0x61) << " ".length() & ~((0x80 ^ 0x87) << " ".length()));
        IntArray.intConstants[2] = " ".length() << " ".length();
        IntArray.intConstants[3] = (0x16 ^ 0x1B) << (" ".length() << " ".length()) ^ (0x31 ^ 0x18);
        IntArray.intConstants[4] = (0x9B ^ 0xA0) << " ".length();
        IntArray.intConstants[5] = (0xE6 ^ 0xBF) << " ".length();
        IntArray.intConstants[6] = 78 + 90 - 145 + 116;
        IntArray.intConstants[7] = 143 + 66 - 111 + 53;
        IntArray.intConstants[8] = 126 + 65 - 129 + 97 + (0x47 ^ 0x3E) - ((0x29 ^ 0x6C) << " ".length()) + (0x4E ^ 0x6D);
        IntArray.intConstants[9] = 0xF8 ^ 0x9F;
        IntArray.intConstants[10] = 0x5F ^ 0x4C;
        IntArray.intConstants[11] = (0x32 ^ 0x7F) << " ".length();
        IntArray.intConstants[12] = (0x79 ^ 0x6E) << "   ".length();
        IntArray.intConstants[13] = (0x6F ^ 0x44) << (" ".length() << " ".length());
        IntArray.intConstants[14] = "   ".length();
        IntArray.intConstants[15] = " ".length() << (" ".length() << " ".length());
        IntArray.intConstants[16] = 0xC ^ 0x9;
    }
    
    private static void initDecodedStrings() {
        (IntArray.decodedStrings = new String[IntArray.intConstants[14]])[IntArray.intConstants[1]] = decryptBlowfish(IntArray.nameParts[IntArray.intConstants[1]], IntArray.nameParts[IntArray.intConstants[0]]);
        IntArray.decodedStrings[IntArray.intConstants[0]] = decryptBlowfish(IntArray.nameParts[IntArray.intConstants[2]], IntArray.nameParts[IntArray.intConstants[14]]);
        IntArray.decodedStrings[IntArray.intConstants[2]] = decodeXor(IntArray.nameParts[IntArray.intConstants[15]], IntArray.nameParts[IntArray.intConstants[16]]);
        // The parts are no longer needed once decoded, so the reference is dropped.
        IntArray.nameParts = null;
    }
    
    /**
     * Copies the source elements in order to consecutive slots starting at position. The backing
     * array is never grown, so an overflow throws mid-copy and leaves the earlier writes and the
     * advanced position in place.
     */
    public void put(final int[] array) {
        final int length = array.length;
        int i = IntArray.sizeTable[IntArray.intConstants[1]];
        IntArray.decodedStrings[IntArray.intConstants[2]].length();
        "".length();
        if (isNonPositive(IntArray.intConstants[11] ^ IntArray.intConstants[6] ^ (IntArray.intConstants[12] ^ IntArray.intConstants[13]))) {
            return;
        }
        while (!isNonZero(isAtLeast(i, length) ? 1 : 0)) {
            this.array[this.position] = array[i];
            this.position += IntArray.sizeTable[IntArray.intConstants[0]];
            ++i;
        }
        // limit only ever rises, so rewinding position and writing again never shrinks it.
        if (isNonZero(lessThan(this.limit, this.position) ? 1 : 0)) {
            this.limit = this.position;
        }
    }
    
    /**
     * True exactly when n < n2. The comparison selects intConstants[0] or [1], and bit 0 of that
     * constant gives the result.
     */
    private static boolean lessThan(final int n, final int n2) {
        int intConstant;
        if (isLess(n, n2)) {
            intConstant = IntArray.intConstants[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < -" ".length()) {
                return (((0x2F ^ 0x38) & ~(0x3A ^ 0x31)) & " ".length()) != 0x0;
            }
        }
        else {
            intConstant = IntArray.intConstants[1];
        }
        return (intConstant & " ".length()) != 0x0;
    }
    
    /**
     * Appends one value at position and advances by the sizeTable step, throwing when position is
     * past the end of the backing array.
     */
    public void put(final int n) {
        this.array[this.position] = n;
        this.position += IntArray.sizeTable[IntArray.intConstants[0]];
        if (isNonZero(lessThan(this.limit, this.position) ? 1 : 0)) {
            this.limit = this.position;
        }
    }
    
    public void position(final int position) {
        this.position = position;
    }
    
    public int getPosition() {
        return this.position;
    }
    
    /**
     * Writes at an absolute index without moving position; limit is raised to that index itself
     * when it is larger.
     */
    public void put(final int n, final int n2) {
        this.array[n] = n2;
        if (isNonZero(lessThan(this.limit, n) ? 1 : 0)) {
            this.limit = n;
        }
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Turns a Base64 text into a string with a Blowfish Cipher in the mode given by
     * intConstants[2]. On any failure it prints the stack trace and returns null, which later
     * makes initSizeTable throw on .length().
     */
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            // The key is the 16-byte MD5 digest of the UTF-8 key text, so a key text of any length
            // yields a fixed-size key.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(IntArray.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Resets both position and limit to the sizeTable start value; the stored ints are left
     * untouched.
     */
    public void clear() {
        this.limit = (this.position = IntArray.sizeTable[IntArray.intConstants[1]]);
    }
    
    public IntArray(final int n) {
        this.position = IntArray.sizeTable[IntArray.intConstants[1]];
        this.limit = IntArray.sizeTable[IntArray.intConstants[1]];
        this.array = new int[n];
    }
    
    /**
     * Entry 0 is the start value for position and limit, computed from constants and the length of
     * decodedStrings[0]; entry 1, the put step, is the length of decodedStrings[1].
     */
    private static void initSizeTable() {
        (IntArray.sizeTable = new int[IntArray.intConstants[2]])[IntArray.intConstants[1]] = (IntArray.intConstants[3] ^ IntArray.intConstants[4] ^ (IntArray.intConstants[5] ^ IntArray.intConstants[6])) & (IntArray.intConstants[7] ^ IntArray.intConstants[8] ^ (IntArray.intConstants[9] ^ IntArray.intConstants[10]) ^ -IntArray.decodedStrings[IntArray.intConstants[1]].length());
        IntArray.sizeTable[IntArray.intConstants[0]] = IntArray.decodedStrings[IntArray.intConstants[0]].length();
    }
    
    /**
     * True exactly when n >= n2, through the same constant-and-bit-0 scheme as lessThan.
     */
    private static boolean isAtLeast(final int n, final int n2) {
        int intConstant;
        if (isGreaterOrEqual(n, n2)) {
            intConstant = IntArray.intConstants[0];
            "".length();
            if (null != null) {
                return (((0xB3 ^ 0x8C) & ~(0x9C ^ 0xA3)) & " ".length()) != 0x0;
            }
        }
        else {
            intConstant = IntArray.intConstants[1];
        }
        return (intConstant & " ".length()) != 0x0;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * Base64-decodes s into a UTF-8 string and XORs each char with the key chars, cycling through
     * the key. An empty key makes the modulo divide by zero when the text is non-empty.
     */
    private static String decodeXor(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = IntArray.intConstants[1];
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        for (int i = IntArray.intConstants[1]; isLess(i, length); ++i) {
            // n % charArray.length wraps the key; with a three-char key, text chars 0 to 4 use key
            // chars 0, 1, 2, 0, 1.
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (" ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
