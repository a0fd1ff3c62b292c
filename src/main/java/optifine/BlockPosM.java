/*
 * Acts as a mutable BlockPos: the super constructor gets table placeholders, while the real
 * coordinates live in posX/posY/posZ and are exposed through overridden getX/getY/getZ.
 * offset(facing) caches neighbour BlockPosM objects per facing, each with a level reduced by a
 * table entry, so chained offsets reuse objects until a level is at most zero, where plain
 * BlockPos objects take over. setXyz moves the position and flags the cache, and update re-aligns
 * the cached neighbours lazily on the next offset. getAllInBoxMutable normalises two corners and
 * hands back a box iterable. A static initializer builds integer, string and int tables in a fixed
 * order before any instance exists.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class BlockPosM extends BlockPos
{
    /**
     * The real coordinates; getters read these, not the values stored by the superclass.
     */
    private int posX;
    private int posY;
    private int posZ;
    /**
     * Depth budget for the neighbour cache: at or below zero, offset stops caching and builds
     * plain BlockPos objects.
     */
    private int level;
    // Cached neighbour positions, one per facing, refreshed lazily after a move
    private BlockPosM[] facings;
    /**
     * Set when the position has moved since the neighbours were last aligned; offset then calls
     * update before reading the cache.
     */
    private boolean needsUpdate;
    private static String[] encodedStrings;
    private static String[] decodedStrings;
    private static int[] intConstants;
    private static int[] intTable;

    /**
     * MathHelper.floor_double rounds toward negative infinity, so -0.5 becomes -1, not 0.
     */
    public BlockPosM(final double x, final double y, final double z) {
        this(MathHelper.floor_double(x), MathHelper.floor_double(y), MathHelper.floor_double(z));
    }
    
    public BlockPosM(final int x, final int y, final int z) {
        // Uses the default level held in intTable.
        this(x, y, z, BlockPosM.intTable[BlockPosM.intConstants[1]]);
    }
    
    public BlockPosM(final int posX, final int posY, final int posZ, final int level) {
        // All three superclass coordinates get the same table placeholder; only the overridden
        // getters report the real position.
        super(BlockPosM.intTable[BlockPosM.intConstants[1]], BlockPosM.intTable[BlockPosM.intConstants[1]], BlockPosM.intTable[BlockPosM.intConstants[1]]);
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.level = level;
    }
    
    @Override
    public int getX() {
        return this.posX;
    }
    
    @Override
    public int getY() {
        return this.posY;
    }
    
    @Override
    public int getZ() {
        return this.posZ;
    }
    
    @Override
    public BlockPos offset(final EnumFacing enumFacing, final int n) {
        BlockPos offset;
        // A step count equal to the intTable entry goes through the cached single-step offset; any
        // other count gets a new BlockPos from the superclass.
        if (isNonZero(isEqualFlag(n, BlockPosM.intTable[BlockPosM.intConstants[7]]) ? 1 : 0)) {
            offset = this.offset(enumFacing);
            BlockPosM.decodedStrings[BlockPosM.intConstants[7]].length();
            "".length();
            if (isLessOrEqual(BlockPosM.decodedStrings[BlockPosM.intConstants[8]].length(), (BlockPosM.intConstants[13] ^ BlockPosM.intConstants[14]) & (BlockPosM.intConstants[15] ^ BlockPosM.intConstants[16] ^ BlockPosM.intConstants[6]))) {
                return null;
            }
        }
        else {
            offset = super.offset(enumFacing, n);
        }
        return offset;
    }
    
    @Override
    public BlockPos offset(final EnumFacing enumFacing) {
        // Out of level: return an uncached plain BlockPos so the chain of cached neighbours stays
        // finite.
        if (isNonZero(isNonPositiveFlag(this.level) ? 1 : 0)) {
            return super.offset(enumFacing, BlockPosM.intTable[BlockPosM.intConstants[7]]);
        }
        if (isNonZero(isNullFlag(this.facings) ? 1 : 0)) {
            // Allocated on first use, with one slot per EnumFacing.
            this.facings = new BlockPosM[EnumFacing.values().length];
        }
        // Re-align stale neighbours before handing one out, so a moved position never returns an
        // old neighbour.
        if (isNonZero(isNonZeroFlag(this.needsUpdate ? 1 : 0) ? 1 : 0)) {
            this.update();
        }
        final int index = enumFacing.getIndex();
        BlockPosM neighbour = this.facings[index];
        // Each neighbour is created once per slot and then reused. Its level is lower, so its own
        // cache is built only while the level stays positive.
        if (isNonZero(isNullFlag(neighbour) ? 1 : 0)) {
            neighbour = new BlockPosM(this.posX + enumFacing.getFrontOffsetX(), this.posY + enumFacing.getFrontOffsetY(), this.posZ + enumFacing.getFrontOffsetZ(), this.level - BlockPosM.intTable[BlockPosM.intConstants[7]]);
            this.facings[index] = neighbour;
        }
        // The returned object is shared and moved later by update; callers that keep it must call
        // toImmutable.
        return neighbour;
    }
    
    @Override
    public BlockPos toImmutable() {
        // Snapshot as a plain BlockPos, unaffected by later setXyz calls.
        return new BlockPos(this.posX, this.posY, this.posZ);
    }
    
    public void setXyz(final double x, final double y, final double z) {
        this.setXyz(MathHelper.floor_double(x), MathHelper.floor_double(y), MathHelper.floor_double(z));
    }
    
    /**
     * Only flags the cache; the neighbours move lazily on the next offset, so repeated moves cost
     * nothing until a neighbour is asked for.
     */
    public void setXyz(final int posX, final int posY, final int posZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.needsUpdate = (BlockPosM.intTable[BlockPosM.intConstants[7]] != 0);
    }
    
    /**
     * Moves each cached neighbour to its new spot. Because that goes through the neighbour's own
     * setXyz, its cache is flagged in turn, so the refresh cascades lazily.
     */
    private void update() {
        int i = BlockPosM.intTable[BlockPosM.intConstants[1]];
        BlockPosM.decodedStrings[BlockPosM.intConstants[0]].length();
        "".length();
        if (isNonZero((BlockPosM.intConstants[17] ^ BlockPosM.intConstants[18] ^ (BlockPosM.intConstants[19] ^ BlockPosM.intConstants[20])) & (BlockPosM.intConstants[15] ^ BlockPosM.intConstants[21] ^ BlockPosM.decodedStrings[BlockPosM.intConstants[22]].length() ^ -BlockPosM.decodedStrings[BlockPosM.intConstants[23]].length()))) {
            return;
        }
        // The bounds come from intTable, and slot i is mapped back to a facing through
        // EnumFacing.values()[i], so slots match the ones offset fills only while getIndex follows
        // the enum's declaration order.
        for (; !isNonZero(isGreaterOrEqualFlag(i, BlockPosM.intTable[BlockPosM.intConstants[8]]) ? 1 : 0); ++i) {
            final BlockPosM blockPosM = this.facings[i];
            // Empty slots are skipped; they are created with the right coordinates when first
            // requested.
            if (isNonZero(isNotNullFlag(blockPosM) ? 1 : 0)) {
                final EnumFacing enumFacing = EnumFacing.values()[i];
                blockPosM.setXyz(this.posX + enumFacing.getFrontOffsetX(), this.posY + enumFacing.getFrontOffsetY(), this.posZ + enumFacing.getFrontOffsetZ());
            }
        }
        // Clears the stale flag from intTable so later offset calls skip this pass.
        this.needsUpdate = (BlockPosM.intTable[BlockPosM.intConstants[1]] != 0);
    }
    
    /**
     * Corners may be given in any order; for example (5,0,2) and (3,1,4) give min (3,0,2) and max
     * (5,1,4). The result can be iterated repeatedly.
     */
    public static Iterable getAllInBoxMutable(final BlockPos from, final BlockPos to) {
        final BlockPos min = new BlockPos(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()));
        final BlockPos max = new BlockPos(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
        return new BlockPosM$1(min, max);
    }
    
    /**
     * Thirty-entry table used as indices and operands by every other static table and branch, so
     * it is built first.
     */
    private static void initIntConstants() {
        final int[] intConstants = new int[30];
        intConstants[0] = "   ".length();
        intConstants[1] = (0x1A ^ 0x9) & ~(0x11 ^ 0x2) & ~((0xEC ^ 0xBD) & ~(0x6 ^ 0x57));
        intConstants[2] = (0x39 ^ 0x1C) << " ".length();
        intConstants[3] = (0xA0 ^ 0x91) << " ".length();
        intConstants[4] = (20 + 93 - -23 + 19 ^ (0xE ^ 0x23) << (" ".length() << " ".length())) << " ".length();
        intConstants[5] = (9 + 66 - -48 + 40 ^ (0xD4 ^ 0xC7) << "   ".length()) << " ".length();
        intConstants[6] = -" ".length();
        intConstants[7] = " ".length();
        intConstants[8] = " ".length() << " ".length();
        intConstants[9] = ((0x68 ^ 0x33) << " ".length() ^ 115 + 100 - 111 + 85) << " ".length();
        intConstants[10] = (0xE ^ 0x65) << " ".length() ^ 103 + 23 - 76 + 83;
        intConstants[11] = 33 + 103 - 79 + 70 << " ".length();
        intConstants[12] = 178 + 129 - 128 + 10;
        intConstants[13] = " ".length() << ("   ".length() << " ".length()) ^ (0xAB ^ 0xBC);
        intConstants[14] = 0x50 ^ 0x17;
        intConstants[15] = 141 + 37 - 136 + 167;
        intConstants[16] = (0x8F ^ 0x82) + ((0xAD ^ 0xB2) << (" ".length() << " ".length())) - -"   ".length() + (0xAB ^ 0x9E);
        intConstants[17] = 30 + 132 - -11 + 36 ^ "   ".length() << ("   ".length() << " ".length());
        intConstants[18] = (0x42 ^ 0x15 ^ (0x45 ^ 0x56) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        intConstants[19] = 23 + 149 - 67 + 54;
        intConstants[20] = 41 + 109 - 21 + 10 + (0x41 ^ 0x56) - ((0xA2 ^ 0x8D) << " ".length()) + (0x40 ^ 0x33);
        intConstants[21] = (0xE9 ^ 0xAA) << " ".length();
        intConstants[22] = " ".length() << (" ".length() << " ".length());
        intConstants[23] = 0x7 ^ 0x62 ^ "   ".length() << (0x51 ^ 0x54);
        intConstants[24] = "   ".length() << " ".length();
        intConstants[25] = 0xC2 ^ 0x9F ^ (0xA7 ^ 0x8A) << " ".length();
        intConstants[26] = " ".length() << "   ".length();
        intConstants[27] = 0xA6 ^ 0xAF;
        intConstants[28] = ((0x9 ^ 0x0) << (" ".length() << " ".length()) ^ (0x68 ^ 0x49)) << " ".length();
        intConstants[29] = (0x38 ^ 0x29) << (" ".length() << " ".length()) ^ (0x2D ^ 0x62);
        BlockPosM.intConstants = intConstants;
    }
    
    /**
     * Each slot is decoded from an (encoded text, key) pair of split-string entries with XOR,
     * Blowfish or DES. encodedStrings is then cleared, so this runs once, after initSplitStrings.
     */
    private static void initDecodedStrings() {
        final String[] decodedStrings = new String[BlockPosM.intConstants[24]];
        decodedStrings[BlockPosM.intConstants[1]] = decodeXorString(BlockPosM.encodedStrings[BlockPosM.intConstants[1]], BlockPosM.encodedStrings[BlockPosM.intConstants[7]]);
        decodedStrings[BlockPosM.intConstants[7]] = decryptBlowfish(BlockPosM.encodedStrings[BlockPosM.intConstants[8]], BlockPosM.encodedStrings[BlockPosM.intConstants[0]]);
        decodedStrings[BlockPosM.intConstants[8]] = decryptDes(BlockPosM.encodedStrings[BlockPosM.intConstants[22]], BlockPosM.encodedStrings[BlockPosM.intConstants[23]]);
        decodedStrings[BlockPosM.intConstants[0]] = decryptDes(BlockPosM.encodedStrings[BlockPosM.intConstants[24]], BlockPosM.encodedStrings[BlockPosM.intConstants[25]]);
        decodedStrings[BlockPosM.intConstants[22]] = decryptBlowfish(BlockPosM.encodedStrings[BlockPosM.intConstants[26]], BlockPosM.encodedStrings[BlockPosM.intConstants[27]]);
        decodedStrings[BlockPosM.intConstants[23]] = decryptBlowfish(BlockPosM.encodedStrings[BlockPosM.intConstants[28]], BlockPosM.encodedStrings[BlockPosM.intConstants[29]]);
        BlockPosM.decodedStrings = decodedStrings;
        BlockPosM.encodedStrings = null;
    }
    
    /**
     * Three entries, one of them the length of a decoded string, so this needs decodedStrings and
     * must run after initDecodedStrings.
     */
    private static void initIntTable() {
        final int[] intTable = new int[BlockPosM.intConstants[0]];
        intTable[BlockPosM.intConstants[1]] = ((BlockPosM.intConstants[2] ^ BlockPosM.intConstants[3]) & (BlockPosM.intConstants[4] ^ BlockPosM.intConstants[5] ^ BlockPosM.intConstants[6]));
        intTable[BlockPosM.intConstants[7]] = BlockPosM.decodedStrings[BlockPosM.intConstants[1]].length();
        intTable[BlockPosM.intConstants[8]] = (BlockPosM.intConstants[9] ^ BlockPosM.intConstants[10] ^ (BlockPosM.intConstants[11] ^ BlockPosM.intConstants[12]));
        BlockPosM.intTable = intTable;
    }
    
    // The encoded string table is taken from the class's source file name
    private static void initSplitStrings() {
        final String fileName = new Exception().getStackTrace()[BlockPosM.intConstants[1]].getFileName();
        BlockPosM.encodedStrings = fileName.substring(fileName.indexOf("\u00e4") + BlockPosM.intConstants[7], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }
    
    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }
    
    /**
     * Turns the comparison into a flag taken from intConstants and reports its low bit, so the
     * loop bound in update depends on those table values.
     */
    private static boolean isGreaterOrEqualFlag(final int left, final int right) {
        int flag;
        if (isGreaterOrEqual(left, right)) {
            flag = BlockPosM.intConstants[7];
            "".length();
            if ("   ".length() <= " ".length()) {
                return (((0x7A ^ 0x7D) << (0x70 ^ 0x75) ^ 7 + 140 - 71 + 85) & (58 + 127 - 159 + 107 ^ (0x2B ^ 0x1A) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM.intConstants[1];
        }
        return (flag & 0x1) != 0x0;
    }
    
    /**
     * Same flag scheme; it decides in offset whether the level has run out.
     */
    private static boolean isNonPositiveFlag(final int value) {
        int flag;
        if (isNonPositive(value)) {
            flag = BlockPosM.intConstants[7];
            "".length();
            if (-(0xAE ^ 0xAA) > 0) {
                return ((0xEE ^ 0xAD) & ~(0x8 ^ 0x4B) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM.intConstants[1];
        }
        return (flag & 0x1) != 0x0;
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    private static boolean isLessOrEqual(final int left, final int right) {
        return left <= right;
    }
    
    /**
     * Same flag scheme for equality; offset(facing, n) uses it to pick the cached path.
     */
    private static boolean isEqualFlag(final int left, final int right) {
        int flag;
        if (isEqual(left, right)) {
            flag = BlockPosM.intConstants[7];
            "".length();
            if ("   ".length() > " ".length() << (" ".length() << " ".length())) {
                return ((" ".length() << (" ".length() << (" ".length() << " ".length())) ^ " ".length()) << " ".length() & ((11 + 15 - -60 + 71 ^ (0x1E ^ 0x3D) << (" ".length() << " ".length())) << " ".length() ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM.intConstants[1];
        }
        return (flag & 0x1) != 0x0;
    }
    
    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }
    
    /**
     * Same flag scheme for non-null; update uses it to skip empty cache slots.
     */
    private static boolean isNotNullFlag(final Object o) {
        int flag;
        if (isNotNull(o)) {
            flag = BlockPosM.intConstants[7];
            "".length();
            if ((((0x75 ^ 0x70) << " ".length() ^ (0x32 ^ 0x15)) << " ".length() & ((0x57 ^ 0x3E ^ (0x28 ^ 0x39) << (" ".length() << " ".length())) << " ".length() ^ -" ".length())) > 0) {
                return ((125 + 107 - 71 + 52 ^ (0x2C ^ 0x4D) << " ".length()) & ((0xBB ^ 0xB0) << " ".length() ^ " ".length() ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM.intConstants[1];
        }
        return (flag & 0x1) != 0x0;
    }
    
    /**
     * Same flag scheme for null; offset uses it for the lazy array and for neighbour creation.
     */
    private static boolean isNullFlag(final Object o) {
        int flag;
        if (isNull(o)) {
            flag = BlockPosM.intConstants[7];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                return ((0x3E ^ 0x5D) & ~(0x46 ^ 0x25) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM.intConstants[1];
        }
        return (flag & 0x1) != 0x0;
    }
    
    /**
     * Same flag scheme for non-zero; offset uses it on the needsUpdate flag.
     */
    private static boolean isNonZeroFlag(final int value) {
        int flag;
        if (isNonZero(value)) {
            flag = BlockPosM.intConstants[7];
            "".length();
            if (" ".length() <= 0) {
                return ((0x4E ^ 0x19) & ~(0x5F ^ 0x8) & 1) != 0x0;
            }
        }
        else {
            flag = BlockPosM.intConstants[1];
        }
        return (flag & 0x1) != 0x0;
    }
    
    /**
     * Base64-decodes to UTF-8 text, then XORs each char with the key, cycling through key chars by
     * keyIndex modulo the key length. An empty key throws ArithmeticException from the modulo.
     */
    private static String decodeXorString(final String encoded, final String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = BlockPosM.intConstants[1];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = BlockPosM.intConstants[1];
        while (isLessThan(i, length)) {
            sb.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        decoded = String.valueOf(sb);
        return decoded;
    }
    
    private static String decryptBlowfish(final String encoded, final String key) {
        try {
            // The key is the MD5 digest of the key string. Failures are printed and return null,
            // which makes later length() calls on that entry throw NullPointerException.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(BlockPosM.intConstants[8], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The digest is cut to the length in intConstants[26]. A length DES rejects fails in
            // init and returns null through the catch.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), BlockPosM.intConstants[26]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BlockPosM.intConstants[8], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        // Order matters: each step reads the arrays built by the earlier ones, and intTable needs
        // decodedStrings, so reordering fails during class initialisation.
        initIntConstants();
        initSplitStrings();
        initDecodedStrings();
        initIntTable();
    }
}
