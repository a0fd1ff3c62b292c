/*
 * Walks an axis-aligned box as a Guava AbstractIterator, one position per call, stepping x until
 * it reaches max x, then resetting x to min and stepping y, then resetting x and y and stepping z.
 * The only per-iterator state is theBlockPosM: null before the first call, then the one object
 * that each later call moves with setXyz. BlockPosM$1 creates one instance per iterator() call, so
 * separate loops keep separate positions. A static initializer fills lookup tables in a fixed
 * order, integer constants first, before any instance can run, and every branch and array index in
 * this class reads those tables.
 */
package optifine;

import com.google.common.collect.AbstractIterator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.math.BlockPos;

/**
 * Iterator over every position of the box from min to max, both corners included. It
 * hands out one shared BlockPosM, so stored results must go through toImmutable.
 */
class BlockPosM$1$1 extends AbstractIterator
{
    /**
     * Null means iteration has not started; after the first call it is the single object returned
     * on every step.
     */
    private BlockPosM theBlockPosM;
    /**
     * Iterable that created this iterator.
     */
    final BlockPosM$1 this$1;
    /**
     * Box corners; min must not exceed max on any axis, as getAllInBoxMutable ensures, or the walk
     * cannot reach max.
     */
    private final BlockPos min;
    private final BlockPos max;
    /**
     * Filled from the source file name by initSplitStrings and set to null once initDecodedStrings
     * has consumed it.
     */
    private static String[] encodedStrings;
    private static String[] decodedStrings;
    /**
     * Index and operand table read by almost every statement, so it must be built before any other
     * static table.
     */
    private static int[] intConstants;
    /**
     * One-entry table whose value becomes the level of the position created on the first call.
     */
    private static int[] lengthCache;
    
    BlockPosM$1$1(final BlockPosM$1 this$1, final BlockPos min, final BlockPos max) {
        this.theBlockPosM = null;
        this.this$1 = this$1;
        this.min = min;
        this.max = max;
    }
    
    // Walks the box x first, then y, then z, reusing one mutable position
    protected BlockPosM computeNext0() {
        // First call: create the shared position at min and return it, so min is yielded even when
        // min equals max; the call after that then ends the walk.
        if (isNonZero(isNullFlag(this.theBlockPosM) ? 1 : 0)) {
            return this.theBlockPosM = new BlockPosM(this.min.getX(), this.min.getY(), this.min.getZ(), BlockPosM$1$1.lengthCache[BlockPosM$1$1.intConstants[0]]);
        }
        // Checked before stepping, so max is yielded exactly once and the following call ends the
        // walk. Example for (0,0,0)..(1,1,0): (0,0,0), (1,0,0), (0,1,0), (1,1,0), then endOfData.
        if (isNonZero(isNonZeroFlag(this.theBlockPosM.equals(this.max) ? 1 : 0) ? 1 : 0)) {
            return (BlockPosM)this.endOfData();
        }
        int x = this.theBlockPosM.getX();
        int y = this.theBlockPosM.getY();
        int z = this.theBlockPosM.getZ();
        // x has room: advance only x and leave y and z as they are.
        if (isNonZero(isLessThanFlag(x, this.max.getX()) ? 1 : 0)) {
            ++x;
            BlockPosM$1$1.decodedStrings[BlockPosM$1$1.intConstants[0]].length();
            "".length();
            if (isNegative(BlockPosM$1$1.decodedStrings[BlockPosM$1$1.intConstants[1]].length())) {
                return null;
            }
        }
        else if (isNonZero(isLessThanFlag(y, this.max.getY()) ? 1 : 0)) {
            x = this.min.getX();
            ++y;
            BlockPosM$1$1.decodedStrings[BlockPosM$1$1.intConstants[2]].length();
            "".length();
            if (isNotEqual(BlockPosM$1$1.decodedStrings[BlockPosM$1$1.intConstants[3]].length(), BlockPosM$1$1.decodedStrings[BlockPosM$1$1.intConstants[4]].length())) {
                return null;
            }
        }
        else if (isNonZero(isLessThanFlag(z, this.max.getZ()) ? 1 : 0)) {
            x = this.min.getX();
            y = this.min.getY();
            ++z;
        }
        // Moves the shared object in place, so a position returned earlier now reads the new
        // coordinates.
        this.theBlockPosM.setXyz(x, y, z);
        return this.theBlockPosM;
    }
    
    @Override
    protected Object computeNext() {
        // Delegates so the typed method carries the logic; endOfData's null result is what tells
        // AbstractIterator to stop.
        return this.computeNext0();
    }
    
    /**
     * Builds the constant table that every later initializer and branch indexes into.
     */
    private static void initIntConstants() {
        final int[] intConstants = new int[0xA ^ 0x6];
        intConstants[0] = ("   ".length() << (" ".length() << " ".length()) & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()));
        intConstants[1] = " ".length();
        intConstants[2] = " ".length() << " ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = " ".length() << (" ".length() << " ".length());
        intConstants[5] = 0x8D ^ 0xC6 ^ (0x49 ^ 0x6E) << " ".length();
        intConstants[6] = "   ".length() << " ".length();
        intConstants[7] = 0x44 ^ 0x43;
        intConstants[8] = " ".length() << "   ".length();
        intConstants[9] = 65 + 52 - 104 + 140 ^ (0x2 ^ 0xB) << (" ".length() << (" ".length() << " ".length()));
        intConstants[10] = (0x8D ^ 0x86 ^ (0x5 ^ 0x2) << " ".length()) << " ".length();
        intConstants[11] = 0xA2 ^ 0xA9;
        BlockPosM$1$1.intConstants = intConstants;
    }
    
    // The encoded string table is taken from the class's source file name
    private static void initSplitStrings() {
        // The stack frame at the index in intConstants[0] supplies the file name. If a marker
        // character is missing, the index arithmetic can make substring throw, which fails
        // initialisation of the whole class.
        final String fileName = new Exception().getStackTrace()[BlockPosM$1$1.intConstants[0]].getFileName();
        BlockPosM$1$1.encodedStrings = fileName.substring(fileName.indexOf("\u00e4") + BlockPosM$1$1.intConstants[1], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }
    
    /**
     * Sized by intConstants[1] and read after initDecodedStrings, because its entry is the length
     * of one decoded string.
     */
    private static void initLengthCache() {
        final int[] lengthCache = new int[BlockPosM$1$1.intConstants[1]];
        lengthCache[BlockPosM$1$1.intConstants[0]] = BlockPosM$1$1.decodedStrings[BlockPosM$1$1.intConstants[5]].length();
        BlockPosM$1$1.lengthCache = lengthCache;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    /**
     * Turns the null test into an int flag drawn from intConstants and reports its low bit, so the
     * result depends on those table values as well as on o.
     */
    private static boolean isNullFlag(final Object o) {
        int flag;
        if (isNull(o)) {
            flag = BlockPosM$1$1.intConstants[1];
            "".length();
            if ((45 + 3 - 38 + 187 ^ "   ".length() << ("   ".length() << " ".length())) == 0x0) {
                return (((0x1A ^ 0x1D) << (" ".length() << (" ".length() << " ".length())) ^ (0xC7 ^ 0xA6)) & ((0x28 ^ 0x5) << (" ".length() << " ".length()) ^ 143 + 23 - 127 + 126 ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM$1$1.intConstants[0];
        }
        return (flag & 0x1) != 0x0;
    }
    
    /**
     * Same flag scheme as isNullFlag, applied to a non-zero test.
     */
    private static boolean isNonZeroFlag(final int value) {
        int flag;
        if (isNonZero(value)) {
            flag = BlockPosM$1$1.intConstants[1];
            "".length();
            if (((" ".length() << ("   ".length() << " ".length()) ^ (0x54 ^ 0x7)) << " ".length() & (((0xE9 ^ 0xC2) << (" ".length() << " ".length()) ^ 18 + 110 - 39 + 102) << " ".length() ^ -" ".length())) <= -" ".length()) {
                return (((0x44 ^ 0x41) << (" ".length() << (" ".length() << " ".length())) ^ (0x9E ^ 0xC5)) << "   ".length() & ((89 + 33 - 49 + 132 ^ (0x75 ^ 0x16) << " ".length()) << "   ".length() ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM$1$1.intConstants[0];
        }
        return (flag & 0x1) != 0x0;
    }
    
    /**
     * Same flag scheme, applied to left < right; computeNext0 uses it for each axis bound.
     */
    private static boolean isLessThanFlag(final int left, final int right) {
        int flag;
        if (isLessThan(left, right)) {
            flag = BlockPosM$1$1.intConstants[1];
            "".length();
            if ((((0x73 ^ 0x78) << "   ".length() ^ (0x64 ^ 0x7D)) & (0x12 ^ 0x45 ^ (0x5F ^ 0x54) << " ".length() ^ -" ".length())) > 0) {
                return (((0xC3 ^ 0xC4) << "   ".length() ^ (0x8 ^ 0x29)) & (13 + 110 - 95 + 109 ^ (0xB4 ^ 0xBD) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM$1$1.intConstants[0];
        }
        return (flag & 0x1) != 0x0;
    }
    
    /**
     * Base64-decodes to UTF-8 text, then XORs each char with the key, cycling through key chars
     * through keyIndex modulo the key length. An empty key makes the modulo divide by zero and
     * throw ArithmeticException.
     */
    private static String decodeXorString(final String encoded, final String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = BlockPosM$1$1.intConstants[0];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = BlockPosM$1$1.intConstants[0];
        while (isLessThan(i, length)) {
            sb.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() < -" ".length()) {
                return null;
            }
        }
        decoded = String.valueOf(sb);
        return decoded;
    }
    
    /**
     * The key is the MD5 digest of the key string. Any failure, such as bad Base64 or padding, is
     * printed and turns into null, and a null entry makes later length() calls throw
     * NullPointerException.
     */
    private static String decryptBlowfish(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(BlockPosM$1$1.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The MD5 digest is cut by Arrays.copyOf to the length in intConstants[8]. A length
            // the DES cipher rejects fails in init and lands in the catch.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), BlockPosM$1$1.intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BlockPosM$1$1.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Each slot is decoded from an (encoded text, key) pair of adjacent split-string entries.
     * Clearing encodedStrings afterwards means this must run once, after initSplitStrings and
     * before initLengthCache.
     */
    private static void initDecodedStrings() {
        final String[] decodedStrings = new String[BlockPosM$1$1.intConstants[6]];
        decodedStrings[BlockPosM$1$1.intConstants[0]] = decryptBlowfish(BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[0]], BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[1]]);
        decodedStrings[BlockPosM$1$1.intConstants[1]] = decryptDes(BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[2]], BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[3]]);
        decodedStrings[BlockPosM$1$1.intConstants[2]] = decryptBlowfish(BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[4]], BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[5]]);
        decodedStrings[BlockPosM$1$1.intConstants[3]] = decryptDes(BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[6]], BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[7]]);
        decodedStrings[BlockPosM$1$1.intConstants[4]] = decryptDes(BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[8]], BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[9]]);
        decodedStrings[BlockPosM$1$1.intConstants[5]] = decodeXorString(BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[10]], BlockPosM$1$1.encodedStrings[BlockPosM$1$1.intConstants[11]]);
        BlockPosM$1$1.decodedStrings = decodedStrings;
        BlockPosM$1$1.encodedStrings = null;
    }
    
    static {
        // Order matters: each step reads the arrays built by the earlier ones, so reordering fails
        // with NullPointerException during class initialisation.
        initIntConstants();
        initSplitStrings();
        initDecodedStrings();
        initLengthCache();
    }
}
