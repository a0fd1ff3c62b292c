/*
 * Keeps one reusable context per thread for rendering a single block: the world access, block
 * state and position, plus scratch buffers (quad bounds, a bounds BitSet, an ambient-occlusion
 * face, border flags and a mutable colorizer position). getInstance hands each thread its
 * instance, and reset points it at a new block and puts the lazily computed block id, metadata and
 * breaking-animation flag back to a sentinel, so the getters recompute them on the next request.
 * Static setup runs in a fixed chain: an integer index table, string pieces taken from the source
 * file name, a decrypted string table, and then lengthConstants. That last table supplies the
 * sentinels, sizes and indexes every instance reads.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.BitSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BakedQuadRetextured;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class RenderEnv
{
    /**
     * Index table that nearly every array index, size and cipher mode in the class is read from,
     * so it must be filled before any other static step or instance code runs.
     */
    private static int[] intConstants;
    /**
     * Each step consumes the previous one's output: the pieces feed the string table, the string
     * table's lengths feed lengthConstants, and the instance field initializers read
     * lengthConstants, so this order cannot be rearranged.
     */
    static
    {
        initIntConstants();
        RenderEnv.loadStringPieces();
        RenderEnv.initStringTable();
        initLengthConstants();
        // Created last; getInstance reads it to find the calling thread's instance.
        RenderEnv.threadLocalInstance = new ThreadLocal();
    }
    private IBlockAccess blockAccess;
    private IBlockState blockState;
    private BlockPos blockPos;
    /**
     * Starts at the sentinel held in lengthConstants[intConstants[1]], the negated length of a
     * decoded string; isUnset counts any negative value as not yet computed.
     */
    private int blockId = RenderEnv.lengthConstants[RenderEnv.intConstants[1]];
    private int metadata;
    private int breakingAnimation;
    /**
     * Cleared by reset for every new block, unlike quadBounds, borderFlags and aoFace, which keep
     * their old contents.
     */
    private BitSet boundsFlags;
    private BlockModelRenderer.AmbientOcclusionFace aoFace;
    /**
     * Created on first request by getColorizerBlockPosM and then reused for the life of the
     * instance.
     */
    private BlockPosM colorizerBlockPosM;
    private float[] quadBounds;
    private boolean[] borderFlags;
    /**
     * Read once in the constructor; reset does not refresh it, so a thread's instance keeps the
     * settings object it was built with.
     */
    private GameSettings gameSettings;
    /**
     * Holds at most one RenderEnv per thread, so instances are never shared across threads.
     */
    private static ThreadLocal threadLocalInstance;
    /**
     * Encoded cipher-text and key pieces; set to null once initStringTable has used them.
     */
    private static String[] stringPieces;
    /**
     * Decrypted table; several entries are only read for their length, which feeds
     * lengthConstants.
     */
    private static String[] decodedStrings;
    /**
     * Six entries derived from decoded string lengths and fixed constants, used as the unset
     * sentinel, the breaking-animation markers and buffer sizes.
     */
    private static int[] lengthConstants;
    
    /**
     * Fills 61 slots from constant integer expressions; nothing writes them later. For example
     * slot 3 is " ".length() << " ".length() = 1 << 1 = 2, the value of Cipher.DECRYPT_MODE used
     * by both block-cipher decoders.
     */
    private static void initIntConstants() {
        (RenderEnv.intConstants = new int[61])[0] = (0xf ^ 0xa) << (0x91 ^ 0x94) ^ 111 + 62 - 115 + 107;
        RenderEnv.intConstants[1] = (0x68 ^ 0x33) & ~(5 ^ 0x5e);
        RenderEnv.intConstants[2] = " ".length();
        RenderEnv.intConstants[3] = " ".length() << " ".length();
        RenderEnv.intConstants[4] = -" ".length();
        RenderEnv.intConstants[5] = " ".length() << (" ".length() << " ".length());
        RenderEnv.intConstants[6] = "   ".length();
        RenderEnv.intConstants[7] = (" ".length() << " ".length() ^ (0x56 ^ 0x43)) << " ".length();
        RenderEnv.intConstants[8] = (0xa5 ^ 0xb0) << " ".length();
        RenderEnv.intConstants[9] = (0x77 ^ 0x2c ^ (0x55 ^ 0x42) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length()));
        RenderEnv.intConstants[10] = (0x83 ^ 0x9e) << (" ".length() << " ".length());
        RenderEnv.intConstants[11] = "   ".length() << " ".length();
        RenderEnv.intConstants[12] = 0x21 ^ 0x26;
        RenderEnv.intConstants[13] = ((0xc ^ 0x13) << " ".length()) + (0x17 ^ 0x12) - -(0x71 ^ 0x5a) + (0xbb ^ 0xa2);
        RenderEnv.intConstants[14] = (0x25 ^ 0xc) << (" ".length() << " ".length());
        RenderEnv.intConstants[15] = 0x68 ^ 0x4b;
        RenderEnv.intConstants[16] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        RenderEnv.intConstants[17] = ((0x68 ^ 0x4b) << (" ".length() << " ".length()) ^ 160 + 49 - 111 + 87) << " ".length();
        RenderEnv.intConstants[18] = (0xb3 ^ 0xb8) << "   ".length();
        RenderEnv.intConstants[19] = " ".length() << "   ".length();
        RenderEnv.intConstants[20] = (0x8a ^ 0xbb) << " ".length() ^ (0x75 ^ 0x1e);
        RenderEnv.intConstants[21] = (0x45 ^ 0x40) << " ".length();
        RenderEnv.intConstants[22] = 0x3a ^ 0x31;
        RenderEnv.intConstants[23] = (0x87 ^ 0x9a) << " ".length() ^ (0x32 ^ 0x53);
        RenderEnv.intConstants[24] = (0x6a ^ 0x35) + (" ".length() << (" ".length() << " ".length()))
                - (" ".length() << ("   ".length() << " ".length())) + ((0x80 ^ 0xa1) << (" ".length() << " ".length()));
        RenderEnv.intConstants[25] = 0x5e ^ 0x2f;
        RenderEnv.intConstants[26] = 6 ^ 0x4f;
        RenderEnv.intConstants[27] = ((0x39 ^ 0x50) << " ".length() ^ 34 + 159 - 172 + 172) << (" ".length() << " ".length());
        RenderEnv.intConstants[28] = -(0xb7 ^ 0xa7);
        RenderEnv.intConstants[29] = (0xaa ^ 0xa5) << " ".length();
        RenderEnv.intConstants[30] = 0x77 ^ 0x7c ^ " ".length() << (" ".length() << " ".length());
        RenderEnv.intConstants[31] = (25 + 47 - -23 + 32 ^ (0x8d ^ 0x90) << (" ".length() << " ".length())) << " ".length();
        RenderEnv.intConstants[32] = (0x28 ^ 0x37) << (" ".length() << " ".length());
        RenderEnv.intConstants[33] = 0x74 ^ 0x4b;
        RenderEnv.intConstants[34] = "   ".length() << (" ".length() << " ".length());
        RenderEnv.intConstants[35] = 0x56 ^ 0x5b;
        RenderEnv.intConstants[36] = (0x9c ^ 0xc1 ^ (0x65 ^ 0x7e) << (" ".length() << " ".length())) << " ".length();
        RenderEnv.intConstants[37] = (" ".length() << " ".length() ^ (0xb9 ^ 0xb2)) << "   ".length();
        RenderEnv.intConstants[38] = 91 + 140 - 169 + 91;
        RenderEnv.intConstants[39] = 175 + 28 - 154 + 134;
        RenderEnv.intConstants[40] = ((0x8a ^ 0x83) << (" ".length() << (" ".length() << " ".length())) ^ 52 + 84 - 79 + 94)
                << " ".length();
        RenderEnv.intConstants[41] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        RenderEnv.intConstants[42] = ((0xdc ^ 0xaf) << " ".length() ^ 61 + 70 - 32 + 42) << " ".length();
        RenderEnv.intConstants[43] = 127 + 80 - 174 + 162;
        RenderEnv.intConstants[44] = (0x32 ^ 0x3f) << (" ".length() << " ".length()) ^ 67 + 20 - 6 + 46;
        RenderEnv.intConstants[45] = (0xb1 ^ 0x9e) << " ".length();
        RenderEnv.intConstants[46] = 0x10 ^ 1;
        RenderEnv.intConstants[47] = (0x2f ^ 0x7a ^ (0x38 ^ 0x2f) << (" ".length() << " ".length())) << " ".length();
        RenderEnv.intConstants[48] = 0x5e ^ 0x4d;
        RenderEnv.intConstants[49] = (0x96 ^ 0x93) << (" ".length() << " ".length());
        RenderEnv.intConstants[50] = 0x40 ^ 0x55;
        RenderEnv.intConstants[51] = 0x9d ^ 0x8a;
        RenderEnv.intConstants[52] = "   ".length() << "   ".length();
        RenderEnv.intConstants[53] = 172 + 156 - 241 + 104 ^ (0x7a ^ 0x29) << " ".length();
        RenderEnv.intConstants[54] = (8 ^ 5) << " ".length();
        RenderEnv.intConstants[55] = 0xff ^ 0x86 ^ (8 ^ 0x39) << " ".length();
        RenderEnv.intConstants[56] = (0x82 ^ 0x85) << (" ".length() << " ".length());
        RenderEnv.intConstants[57] = 0xa2 ^ 0xbf;
        RenderEnv.intConstants[58] = 0xf6 ^ 0xaf ^ (0x10 ^ 0x33) << " ".length();
        RenderEnv.intConstants[59] = " ".length() << (0xaf ^ 0x96 ^ (0xc8 ^ 0xc7) << (" ".length() << " ".length()));
        RenderEnv.intConstants[60] = 6 ^ 0x51 ^ (0x67 ^ 0x5c) << " ".length();
    }
    
    // true when the value is negative, i.e. not computed yet
    private static boolean isUnset(final int n) {
        int n2;
        if (isNegative(n)) {
            // The small predicates share this shape: the constant picked for each branch is
            // reduced to its low bit, and intConstants[2] is " ".length(), that is 1, so the
            // matching branch yields true.
            n2 = RenderEnv.intConstants[2];
            "".length();
            if (-((0xa2 ^ 0xa7) << " ".length() ^ (0xc5 ^ 0xc2) << " ".length()) >= 0) {
                return (" ".length() & (" ".length() ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            n2 = RenderEnv.intConstants[1];
        }
        return (n2 & 1) != 0;
    }
    
    /**
     * Returns the live array rather than a copy; reset does not clear it, so values from the
     * previous block stay until a caller overwrites them.
     */
    public float[] getQuadBounds() {
        return this.quadBounds;
    }
    
    public IBlockState getBlockState() {
        return this.blockState;
    }
    
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private RenderEnv(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.metadata = RenderEnv.lengthConstants[RenderEnv.intConstants[1]];
        this.breakingAnimation = RenderEnv.lengthConstants[RenderEnv.intConstants[1]];
        // One group of entries per facing: EnumFacing.values().length (six) multiplied by a table
        // entry.
        this.quadBounds = new float[EnumFacing.values().length * RenderEnv.lengthConstants[RenderEnv.intConstants[2]]];
        // Sized from a lengthConstants entry; BitSet still grows if a higher bit is set.
        this.boundsFlags = new BitSet(RenderEnv.lengthConstants[RenderEnv.intConstants[3]]);
        this.aoFace = new BlockModelRenderer.AmbientOcclusionFace();
        this.colorizerBlockPosM = null;
        this.borderFlags = null;
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.gameSettings = Config.getGameSettings();
    }
    
    /**
     * Computed on the first call after construction or reset, then cached, so later calls skip the
     * state lookup.
     */
    public int getMetadata() {
        if (isNonZero(isUnset(this.metadata) ? 1 : 0)) {
            // BlockStateBase states supply metadata directly; any other IBlockState goes through
            // its block's getMetaFromState.
            if (isNonZero(isTrue(this.blockState instanceof BlockStateBase ? 1 : 0) ? 1 : 0)) {
                final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
                this.metadata = blockStateBase.getMetadata();
                RenderEnv.decodedStrings[RenderEnv.intConstants[1]].length();
                "".length();
                if (isNonNull(null)) {
                    return RenderEnv.decodedStrings[RenderEnv.intConstants[2]].length() & (RenderEnv.decodedStrings[RenderEnv.intConstants[3]].length() ^ RenderEnv.intConstants[4]);
                }
            }
            else {
                this.metadata = this.blockState.getBlock().getMetaFromState(this.blockState);
            }
        }
        return this.metadata;
    }
    
    public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
        return this.aoFace;
    }
    
    // Base64 text decrypted with Blowfish, keyed by the MD5 of the second argument
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // intConstants[3] is 2, Cipher.DECRYPT_MODE.
            cipher.init(RenderEnv.intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Classifies only on the first call after reset: the first quad passed decides the cached
     * flag, and later calls ignore their argument until the next reset.
     */
    public boolean isBreakingAnimation(final BakedQuad bakedQuad) {
        if (isNonZero(isUnset(this.breakingAnimation) ? 1 : 0)) {
            // A BakedQuadRetextured stores the marker in lengthConstants[intConstants[5]]; any
            // other quad stores the entry at lengthConstants[intConstants[6]].
            if (isNonZero(isTrue(bakedQuad instanceof BakedQuadRetextured ? 1 : 0) ? 1 : 0)) {
                this.breakingAnimation = RenderEnv.lengthConstants[RenderEnv.intConstants[5]];
                RenderEnv.decodedStrings[RenderEnv.intConstants[6]].length();
                "".length();
                if (isGreaterThan(RenderEnv.decodedStrings[RenderEnv.intConstants[5]].length(), RenderEnv.decodedStrings[RenderEnv.intConstants[0]].length())) {
                    return ((RenderEnv.intConstants[7] ^ RenderEnv.intConstants[8]) & (RenderEnv.intConstants[9] ^ RenderEnv.intConstants[10] ^ RenderEnv.intConstants[4]) & 1) != 0;
                }
            }
            else {
                this.breakingAnimation = RenderEnv.lengthConstants[RenderEnv.intConstants[6]];
            }
        }
        // The answer depends only on whether the cached flag equals the retextured marker, and
        // each outcome returns a fixed table entry converted to boolean.
        if (isNonZero(matches(this.breakingAnimation, RenderEnv.lengthConstants[RenderEnv.intConstants[5]]) ? 1 : 0)) {
            return RenderEnv.lengthConstants[RenderEnv.intConstants[5]] != 0;
        }
        return RenderEnv.lengthConstants[RenderEnv.intConstants[6]] != 0;
    }
    
    /**
     * Computes nothing and only reads the cached flag, so it reflects the current block only after
     * one of the classifying overloads has run since reset.
     */
    public boolean isBreakingAnimation() {
        if (isNonZero(matches(this.breakingAnimation, RenderEnv.lengthConstants[RenderEnv.intConstants[5]]) ? 1 : 0)) {
            return RenderEnv.lengthConstants[RenderEnv.intConstants[5]] != 0;
        }
        return RenderEnv.lengthConstants[RenderEnv.intConstants[6]] != 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Fills each slot with one of three decoders applied to a cipher-text piece and its key piece.
     * It must run after loadStringPieces and only once, since it nulls the pieces at the end.
     */
    private static void initStringTable() {
        (RenderEnv.decodedStrings = new String[RenderEnv.intConstants[46]])[RenderEnv.intConstants[1]] = decryptXor(RenderEnv.stringPieces[RenderEnv.intConstants[1]], RenderEnv.stringPieces[RenderEnv.intConstants[2]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[2]] = decryptXor(RenderEnv.stringPieces[RenderEnv.intConstants[3]], RenderEnv.stringPieces[RenderEnv.intConstants[6]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[3]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[5]], RenderEnv.stringPieces[RenderEnv.intConstants[0]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[6]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[11]], RenderEnv.stringPieces[RenderEnv.intConstants[12]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[5]] = decryptXor(RenderEnv.stringPieces[RenderEnv.intConstants[19]], RenderEnv.stringPieces[RenderEnv.intConstants[20]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[0]] = decryptBlowfish(RenderEnv.stringPieces[RenderEnv.intConstants[21]], RenderEnv.stringPieces[RenderEnv.intConstants[22]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[11]] = decryptXor(RenderEnv.stringPieces[RenderEnv.intConstants[34]], RenderEnv.stringPieces[RenderEnv.intConstants[35]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[12]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[40]], RenderEnv.stringPieces[RenderEnv.intConstants[30]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[19]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[41]], RenderEnv.stringPieces[RenderEnv.intConstants[46]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[20]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[47]], RenderEnv.stringPieces[RenderEnv.intConstants[48]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[21]] = decryptXor(RenderEnv.stringPieces[RenderEnv.intConstants[49]], RenderEnv.stringPieces[RenderEnv.intConstants[50]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[22]] = decryptXor(RenderEnv.stringPieces[RenderEnv.intConstants[31]], RenderEnv.stringPieces[RenderEnv.intConstants[51]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[34]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[52]], RenderEnv.stringPieces[RenderEnv.intConstants[53]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[35]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[54]], RenderEnv.stringPieces[RenderEnv.intConstants[55]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[40]] = decryptDes(RenderEnv.stringPieces[RenderEnv.intConstants[56]], RenderEnv.stringPieces[RenderEnv.intConstants[57]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[30]] = decryptXor(RenderEnv.stringPieces[RenderEnv.intConstants[29]], RenderEnv.stringPieces[RenderEnv.intConstants[58]]);
        RenderEnv.decodedStrings[RenderEnv.intConstants[41]] = decryptBlowfish(RenderEnv.stringPieces[RenderEnv.intConstants[59]], RenderEnv.stringPieces[RenderEnv.intConstants[60]]);
        // After this, stringPieces is null, so calling this method a second time would throw
        // NullPointerException.
        RenderEnv.stringPieces = null;
    }

    /**
     * Needs the decoded slots it reads to be non-null. The table size intConstants[11] is "
     * ".length() << " ".length(), that is 3 << 1 = 6.
     */
    private static void initLengthConstants() {
        RenderEnv.lengthConstants = new int[RenderEnv.intConstants[11]];
        // Negating a string length gives a value that is never positive; this entry is the reset
        // value for blockId, metadata and breakingAnimation.
        RenderEnv.lengthConstants[RenderEnv.intConstants[1]] = -RenderEnv.decodedStrings[RenderEnv.intConstants[20]].length();
        RenderEnv.lengthConstants[RenderEnv.intConstants[2]] = RenderEnv.decodedStrings[RenderEnv.intConstants[21]].length();
        RenderEnv.lengthConstants[RenderEnv.intConstants[3]] = RenderEnv.decodedStrings[RenderEnv.intConstants[22]].length();
        RenderEnv.lengthConstants[RenderEnv.intConstants[6]] = (RenderEnv.intConstants[23] + RenderEnv.intConstants[10] - RenderEnv.intConstants[24] + RenderEnv.intConstants[25] ^ RenderEnv.intConstants[26] + RenderEnv.intConstants[27] - RenderEnv.intConstants[28] + RenderEnv.intConstants[29]) & (RenderEnv.intConstants[30] ^ RenderEnv.intConstants[31] ^ (RenderEnv.intConstants[32] ^ RenderEnv.intConstants[33]) ^ -RenderEnv.decodedStrings[RenderEnv.intConstants[34]].length());
        RenderEnv.lengthConstants[RenderEnv.intConstants[5]] = RenderEnv.decodedStrings[RenderEnv.intConstants[35]].length();
        RenderEnv.lengthConstants[RenderEnv.intConstants[0]] = (RenderEnv.intConstants[36] ^ RenderEnv.intConstants[37]) ^ (RenderEnv.intConstants[38] ^ RenderEnv.intConstants[39]);
    }
    
    /**
     * Returns the live BitSet, which reset clears each time the instance moves to a new block.
     */
    public BitSet getBoundsFlags() {
        return this.boundsFlags;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    // Base64 text XORed character by character with the repeating key s2
    private static String decryptXor(String s, final String s2) {
        // After Base64 decoding, key position n advances by one per character and wraps by modulo.
        // For example key "ab" over decoded "xyz" gives x^a, y^b, z^a. This decoder has no catch,
        // so an empty key (n % 0 throws ArithmeticException) or bad Base64 escapes from static
        // initialization.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = RenderEnv.intConstants[1];
        final char[] charArray2 = s.toCharArray();
        for (int length2 = charArray2.length, i = RenderEnv.intConstants[1]; isLessThan(i, length2); ++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            n++;
            "".length();
            if (-(0x1b ^ 0x1f) >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    // Base64 text decrypted with DES, keyed by the first 8 bytes of the MD5 of the second argument
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), RenderEnv.intConstants[19]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Same decrypt mode as the Blowfish decoder; only the algorithm and key length differ.
            cipher.init(RenderEnv.intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Same failure behavior as decryptBlowfish: the trace is printed and null goes into
            // the string table.
            exception.printStackTrace();
            return null;
        }
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNonNull(final Object o) {
        return o != null;
    }
    
    /**
     * Same lazy pattern as getMetadata: computed once after each reset, then returned from the
     * field.
     */
    public int getBlockId() {
        if (isNonZero(isUnset(this.blockId) ? 1 : 0)) {
            if (isNonZero(isTrue(this.blockState instanceof BlockStateBase ? 1 : 0) ? 1 : 0)) {
                final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
                this.blockId = blockStateBase.getBlockId();
                RenderEnv.decodedStrings[RenderEnv.intConstants[40]].length();
                "".length();
                if (notEquals(RenderEnv.decodedStrings[RenderEnv.intConstants[30]].length(), RenderEnv.decodedStrings[RenderEnv.intConstants[41]].length())) {
                    return ((RenderEnv.intConstants[42] ^ RenderEnv.intConstants[43]) & (RenderEnv.intConstants[44] ^ RenderEnv.intConstants[45] ^ RenderEnv.intConstants[4]));
                }
            }
            else {
                // For states that are not BlockStateBase, the id comes from Block.getIdFromBlock
                // on the state's block.
                this.blockId = Block.getIdFromBlock(this.blockState.getBlock());
            }
        }
        return this.blockId;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Gives true for null through the low bit of intConstants[2], which is 1; getInstance and the
     * lazy getters use it to decide whether to allocate.
     */
    private static boolean isAbsent(final Object o) {
        int n;
        if (isNull(o)) {
            n = RenderEnv.intConstants[2];
            "".length();
            if (" ".length() >= " ".length() << " ".length()) {
                return ((1 ^ 0x36) & ~(0xf4 ^ 0xc3) & 1) != 0;
            }
        }
        else {
            n = RenderEnv.intConstants[1];
        }
        return (n & 1) != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Needs a non-null list, since size() is called on it. An empty list leaves the flag at the
     * sentinel, so a later call with a non-empty list can still classify the block.
     */
    public boolean isBreakingAnimation(final List list) {
        if (isNonZero(isUnset(this.breakingAnimation) ? 1 : 0) && isNonZero(hasElements(list.size()) ? 1 : 0)) {
            // Inspects only the element at index lengthConstants[intConstants[6]], the same entry
            // that is stored for the non-retextured case; hasElements checks only that the list is
            // non-empty.
            if (isNonZero(isTrue(list.get(RenderEnv.lengthConstants[RenderEnv.intConstants[6]]) instanceof BakedQuadRetextured ? 1 : 0) ? 1 : 0)) {
                this.breakingAnimation = RenderEnv.lengthConstants[RenderEnv.intConstants[5]];
                RenderEnv.decodedStrings[RenderEnv.intConstants[11]].length();
                "".length();
                if (isNonNull(null)) {
                    return ((RenderEnv.decodedStrings[RenderEnv.intConstants[12]].length() ^ (RenderEnv.intConstants[13] ^ RenderEnv.intConstants[14])) & (RenderEnv.intConstants[15] ^ RenderEnv.intConstants[16] ^ (RenderEnv.intConstants[17] ^ RenderEnv.intConstants[18]) ^ -RenderEnv.decodedStrings[RenderEnv.intConstants[19]].length()) & 1) != 0;
                }
            }
            else {
                this.breakingAnimation = RenderEnv.lengthConstants[RenderEnv.intConstants[6]];
            }
        }
        if (isNonZero(matches(this.breakingAnimation, RenderEnv.lengthConstants[RenderEnv.intConstants[5]]) ? 1 : 0)) {
            return RenderEnv.lengthConstants[RenderEnv.intConstants[5]] != 0;
        }
        return RenderEnv.lengthConstants[RenderEnv.intConstants[6]] != 0;
    }
    
    /**
     * Turns the 1 or 0 built from a condition back into a boolean, so every instanceof and
     * predicate test passes through here.
     */
    private static boolean isTrue(final int n) {
        int n2;
        if (isNonZero(n)) {
            n2 = RenderEnv.intConstants[2];
            "".length();
            if (((0xf9 ^ 0xac) & ~(0x76 ^ 0x23)) != 0) {
                return ((0x2a ^ 0x2d) << (" ".length() << " ".length()) & ~((0x4d ^ 0x4a) << (" ".length() << " ".length())) & 1) != 0;
            }
        }
        else {
            n2 = RenderEnv.intConstants[1];
        }
        return (n2 & 1) != 0;
    }
    
    /**
     * True only for a positive count, so size 0 reads as no elements.
     */
    private static boolean hasElements(final int n) {
        int n2;
        if (isPositive(n)) {
            n2 = RenderEnv.intConstants[2];
            "".length();
            if ((((0x63 ^ 0x70) << " ".length() ^ (0x8a ^ 0x93)) & (0x74 ^ 0x47 ^ "   ".length() << (" ".length() << " ".length()) ^ -" ".length())) != 0) {
                return (((0x48 ^ 0x77) << " ".length() ^ (0x51 ^ 0xe)) & ((0xbc ^ 0xa1) << " ".length() ^ (0x35 ^ 0x2e) ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            n2 = RenderEnv.intConstants[1];
        }
        return (n2 & 1) != 0;
    }
    
    /**
     * Plain equality, used to compare the cached breaking-animation flag with the retextured
     * marker.
     */
    private static boolean matches(final int n, final int n2) {
        int n3;
        if (isEqual(n, n2)) {
            n3 = RenderEnv.intConstants[2];
            "".length();
            if (-" ".length() < -" ".length()) {
                return ((" ".length() << " ".length() ^ (0x6d ^ 0x72)) << " ".length() & ((0xd4 ^ 0x9d ^ (0xb9 ^ 0xac) << (" ".length() << " ".length())) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            n3 = RenderEnv.intConstants[1];
        }
        return (n3 & 1) != 0;
    }
    
    /**
     * The first call on a thread builds and stores an instance; later calls reset that same
     * object. The result is overwritten by the next call on the same thread, so a caller must
     * finish with it before asking for another block.
     */
    public static RenderEnv getInstance(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        RenderEnv renderEnv = (RenderEnv)RenderEnv.threadLocalInstance.get();
        if (isNonZero(isAbsent(renderEnv) ? 1 : 0)) {
            renderEnv = new RenderEnv(blockAccess, blockState, blockPos);
            RenderEnv.threadLocalInstance.set(renderEnv);
            return renderEnv;
        }
        renderEnv.reset(blockAccess, blockState, blockPos);
        return renderEnv;
    }
    
    /**
     * Allocated once with length lengthConstants[intConstants[0]] and kept across resets, so the
     * previous block's flags remain until a caller overwrites them.
     */
    public boolean[] getBorderFlags() {
        if (isNonZero(isAbsent(this.borderFlags) ? 1 : 0)) {
            this.borderFlags = new boolean[RenderEnv.lengthConstants[RenderEnv.intConstants[0]]];
        }
        return this.borderFlags;
    }
    
    /**
     * All three coordinates come from one table entry. The single mutable position is handed out
     * again on every call, so callers that move it share it.
     */
    public BlockPosM getColorizerBlockPosM() {
        if (isNonZero(isAbsent(this.colorizerBlockPosM) ? 1 : 0)) {
            this.colorizerBlockPosM = new BlockPosM(RenderEnv.lengthConstants[RenderEnv.intConstants[6]], RenderEnv.lengthConstants[RenderEnv.intConstants[6]], RenderEnv.lengthConstants[RenderEnv.intConstants[6]]);
        }
        return this.colorizerBlockPosM;
    }
    
    /**
     * Rebinds the instance to a new block. Putting the three cached values back to the sentinel
     * makes the getters recompute them, and boundsFlags is the only buffer cleared here.
     */
    private void reset(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.blockId = RenderEnv.lengthConstants[RenderEnv.intConstants[1]];
        this.metadata = RenderEnv.lengthConstants[RenderEnv.intConstants[1]];
        this.breakingAnimation = RenderEnv.lengthConstants[RenderEnv.intConstants[1]];
        this.boundsFlags.clear();
    }
    
    // The encoded string pieces are stored in this class's source file name
    private static void loadStringPieces() {
        // A fresh exception's stack trace at frame intConstants[1]; getFileName returns the source
        // file name recorded for the class.
        final String fileName = new Exception().getStackTrace()[RenderEnv.intConstants[1]].getFileName();
        RenderEnv.stringPieces = fileName.substring(fileName.indexOf("\u00e4") + RenderEnv.intConstants[2], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }
}
