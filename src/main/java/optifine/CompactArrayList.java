/*
 * A wrapper around an ArrayList that keeps a running weighted count of its non-null elements and
 * can squeeze nulls out of itself. Squeezing happens only once the list has grown past its stored
 * capacity and the ratio of count to size is at most the load factor. A static block builds the
 * constants table and reads encoded pieces from this class's source file name as recorded in a
 * stack trace. It decrypts those pieces with DES, Blowfish or a Base64-and-XOR scheme, then
 * derives the countWeights table from the lengths of the results. The starting count, the count
 * step and the default capacity all come from that table, so the static block must finish before
 * any instance is built.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CompactArrayList
{
    /**
     * Backing store for every element; each constructor replaces the null with a new ArrayList.
     */
    private ArrayList list = null;
    /**
     * Each constructor overwrites this initializer value, so it only matters as the threshold
     * compact compares size against.
     */
    private int initialCapacity = countWeights[constants[2]];
    /**
     * Compaction runs only when countValid divided by size is at or below this value; the shorter
     * constructors pass 0.75.
     */
    private float loadFactor;
    /**
     * Starts at countWeights[1] and moves by countWeights[2] for each non-null element added or
     * removed through the public methods.
     */
    private int countValid;
    /**
     * Fixed index and operand table; nearly every array access goes through it, so initConstants
     * must run before anything else.
     */
    private static int[] constants;
    /**
     * Three entries taken from decrypted string lengths: [0] is the default capacity, [1] the
     * start value for the count and the compaction indices, [2] the step per non-null element.
     */
    private static int[] countWeights;
    /**
     * Pieces split from the file name, consumed in data/key pairs by initStrings and then dropped.
     */
    private static String[] sourceParts;
    private static String[] decryptedStrings;
    private static boolean isLess(int p_isLess_0_, int p_isLess_1_)
    {
        return p_isLess_0_ < p_isLess_1_;
    }

    public boolean isEmpty()
    {
        return this.list.isEmpty();
    }

    private static boolean isOpaqueZero(int p_isOpaqueZero_0_)
    {
        // Returns true when the value is zero or negative; the detour through 1 and 0 and bit 0
        // gives the same boolean as the comparison.
        int i = isNotPositive(p_isOpaqueZero_0_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    public void add(int index, Object element)
    {
        // The count is raised before the insert, once for each non-null element.
        if (isNonZero(isCounted(element) ? 1 : 0))
        {
            this.countValid += countWeights[constants[1]];
        }

        this.list.add(index, element);
    }

    private static String decryptXor(String p_decryptXor_0_, String p_decryptXor_1_)
    {
        // The first argument is Base64 text decoded as UTF-8, and the second is the key; each
        // decoded char is XORed with the key char at i modulo the key length, so the key repeats.
        p_decryptXor_0_ = new String(Base64.getDecoder().decode(p_decryptXor_0_.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = p_decryptXor_1_.toCharArray();
        int i = constants[0];
        char[] achar1 = p_decryptXor_0_.toCharArray();
        int j = achar1.length;

        // The key index i advances in the update clause and the data index k in the body, so both
        // move in step.
        for (int k = constants[0]; isLess(k, j); ++i)
        {
            char c0 = achar1[k];
            stringbuilder.append((char)(c0 ^ achar[i % achar.length]));
            ++k;
        }

        return String.valueOf(stringbuilder);
    }

    // The encoded string parts are read from the source file name of this class
    private static void loadSourceParts()
    {
        // Element 0 of the trace is the frame that created the Exception, which is this method, so
        // its file name is this class's source file name.
        Exception exception = new Exception();
        StackTraceElement[] astacetraceelement = exception.getStackTrace();
        String s = astacetraceelement[constants[0]].getFileName();
        int i = s.indexOf("ä");
        int j = s.lastIndexOf("ü");
        // Adding 1 skips the "ä" marker itself, and the cut ends just before the last "ü"; a null
        // file name or a missing "ü" throws here and fails class initialisation.
        String s1 = s.substring(i + constants[2], j);
        sourceParts = s1.split("ö");
    }

    public int size()
    {
        return this.list.size();
    }

    private static void initCountWeights()
    {
        // The values depend on decryptedStrings, so this must run after initStrings.
        countWeights = new int[constants[17]];
        countWeights[constants[0]] = decryptedStrings[constants[23]].length() ^ constants[24] ^ constants[25];
        countWeights[constants[2]] = (constants[26] ^ constants[27] ^ constants[28] ^ constants[29]) & (constants[30] ^ constants[31] ^ constants[27] ^ constants[32] ^ -decryptedStrings[constants[33]].length());
        countWeights[constants[1]] = decryptedStrings[constants[8]].length();
    }

    private static boolean isCounted(Object p_isCounted_0_)
    {
        // An element counts toward countValid only when it is non-null.
        int i = isNotNull(p_isCounted_0_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    private static boolean isNotSame(Object p_isNotSame_0_, Object p_isNotSame_1_)
    {
        return p_isNotSame_0_ != p_isNotSame_1_;
    }

    public boolean contains(Object element)
    {
        return this.list.contains(element);
    }

    private static boolean isReplacement(Object p_isReplacement_0_, Object p_isReplacement_1_)
    {
        // Compares by reference, not equals(), so two equal but distinct objects count as a
        // replacement.
        int i = isNotSame(p_isReplacement_0_, p_isReplacement_1_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    private static boolean isNotNull(Object p_isNotNull_0_)
    {
        return p_isNotNull_0_ != null;
    }

    private static boolean isOpaqueLess(int p_isOpaqueLess_0_, int p_isOpaqueLess_1_)
    {
        // Returns true whenever the two values differ, whatever their order.
        int i = isNotEqual(p_isOpaqueLess_0_, p_isOpaqueLess_1_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    private static boolean isOpaqueNotGreater(int p_isOpaqueNotGreater_0_, int p_isOpaqueNotGreater_1_)
    {
        // Returns true when the first value is greater than or equal to the second.
        int i = isAtLeast(p_isOpaqueNotGreater_0_, p_isOpaqueNotGreater_1_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    public CompactArrayList(int initialCapacity, float loadFactor)
    {
        // The same start value clear() restores; a negative capacity makes the ArrayList
        // constructor throw before any field is set.
        this.countValid = countWeights[constants[2]];
        this.list = new ArrayList(initialCapacity);
        this.initialCapacity = initialCapacity;
        this.loadFactor = loadFactor;
    }

    private static void initConstants()
    {
        // Entry 1 is 2, which equals Cipher.DECRYPT_MODE for both block ciphers; entry 12 is 8,
        // the number of DES key bytes kept; entry 34 is 13, the size of decryptedStrings.
        constants = new int[47];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 1;
        constants[3] = 44;
        constants[4] = 41;
        constants[5] = 26;
        constants[6] = 88;
        constants[7] = 75;
        constants[8] = 12;
        constants[9] = 105;
        constants[10] = 94;
        constants[11] = 79;
        constants[12] = 8;
        constants[13] = 36;
        constants[14] = 96;
        constants[15] = 101;
        constants[16] = 102;
        constants[17] = 3;
        constants[18] = 4;
        constants[19] = 5;
        constants[20] = 6;
        constants[21] = 7;
        constants[22] = 9;
        constants[23] = 10;
        constants[24] = 160;
        constants[25] = 169;
        constants[26] = 133;
        constants[27] = 199;
        constants[28] = 193;
        constants[29] = 196;
        constants[30] = 185;
        constants[31] = 166;
        constants[32] = 159;
        constants[33] = 11;
        constants[34] = 13;
        constants[35] = 14;
        constants[36] = 15;
        constants[37] = 16;
        constants[38] = 17;
        constants[39] = 18;
        constants[40] = 19;
        constants[41] = 20;
        constants[42] = 21;
        constants[43] = 22;
        constants[44] = 23;
        constants[45] = 24;
        constants[46] = 25;
    }

    public void compact()
    {
        // Taken only when both countValid and size are zero or below; clear() then restores the
        // starting count.
        if (isNonZero(isOpaqueZero(this.countValid) ? 1 : 0) && isNonZero(isOpaqueZero(this.list.size()) ? 1 : 0))
        {
            this.clear();
            decryptedStrings[constants[0]].length();

            if (isAtMost(decryptedStrings[constants[2]].length() ^ (constants[3] ^ constants[4]), (constants[5] ^ constants[6] ^ (constants[7] ^ constants[8])) & (constants[9] + constants[10] - constants[11] + constants[12] ^ constants[13] + constants[14] - constants[15] + constants[16] ^ -decryptedStrings[constants[1]].length())))
            {
                return;
            }
        }
        else if (isNonZero(isOpaqueGreater(this.list.size(), this.initialCapacity) ? 1 : 0))
        {
            // Reaching here means size exceeds a capacity that ArrayList required to be
            // non-negative, so size is at least 1 and the division is safe.
            float f = (float)this.countValid * 1.0F / (float)this.list.size();

            // compareFloats gives -1 or 0 when the ratio is at or below the load factor, and
            // isOpaqueZero accepts both; for example, 3 counted in a size of 10 gives 0.3, which
            // is at most 0.75, so compaction runs, while 9 in 10 gives 0.9, so it does not.
            if (isNonZero(isOpaqueZero(compareFloats(f, this.loadFactor)) ? 1 : 0))
            {
                // i is the write index and j the read index, both starting at countWeights[1]; any
                // slots before that start are left alone.
                int i = countWeights[constants[2]];
                int j = countWeights[constants[2]];
                decryptedStrings[constants[17]].length();

                if (isPositive(-decryptedStrings[constants[18]].length()))
                {
                    return;
                }

                // Moves the non-null elements to the front
                while (!isNonZero(isOpaqueNotGreater(j, this.list.size()) ? 1 : 0))
                {
                    // The loop runs while j is below size; i never passes j, so each copy moves an
                    // element left onto a slot already read. For example, [a, null, b] scanned
                    // from 0 ends as [a, b, b] with i at 2.
                    Object object = this.list.get(j);

                    if (isNonZero(isCounted(object) ? 1 : 0))
                    {
                        if (isNonZero(isOpaqueLess(j, i) ? 1 : 0))
                        {
                            // Writes straight to the backing list so countValid stays unchanged,
                            // since the element only moves.
                            this.list.set(i, object);
                            decryptedStrings[constants[19]].length();
                        }

                        ++i;
                    }

                    ++j;
                }

                int k = this.list.size() - countWeights[constants[1]];
                decryptedStrings[constants[20]].length();

                if (isNotEqual(decryptedStrings[constants[21]].length(), decryptedStrings[constants[12]].length()))
                {
                    return;
                }

                // Removes the leftover tail
                while (!isNonZero(isOpaqueLessEqual(k, i) ? 1 : 0))
                {
                    // Removes downward while k is at least i; each removal shifts only the higher
                    // slots, so the indices still to visit stay valid. The tail holds only nulls
                    // and copies already kept at the front, so countValid is left untouched.
                    this.list.remove(k);
                    decryptedStrings[constants[22]].length();
                    --k;
                }
            }
        }
    }

    private static boolean isPositive(int p_isPositive_0_)
    {
        return p_isPositive_0_ > 0;
    }

    private static boolean isGreater(int p_isGreater_0_, int p_isGreater_1_)
    {
        return p_isGreater_0_ > p_isGreater_1_;
    }

    public CompactArrayList()
    {
        // Default capacity comes from countWeights[0], with load factor 0.75.
        this(countWeights[constants[0]], 0.75F);
    }

    private static int compareFloat(float p_compareFloat_0_, float p_compareFloat_1_)
    {
        // If either value is NaN, neither test holds, so the result is 1, which counts as
        // "greater".
        return p_compareFloat_0_ < p_compareFloat_1_ ? -1 : (p_compareFloat_0_ == p_compareFloat_1_ ? 0 : 1);
    }

    private static boolean isNull(Object p_isNull_0_)
    {
        return p_isNull_0_ == null;
    }

    public boolean add(Object element)
    {
        if (isNonZero(isCounted(element) ? 1 : 0))
        {
            // Same counting rule as the indexed add; the result is the one ArrayList.add returns.
            this.countValid += countWeights[constants[1]];
        }

        return this.list.add(element);
    }

    private static void initStrings()
    {
        // Each entry decrypts one data piece with the piece after it as key, using pieces 0 to 25,
        // so the file name must yield at least 26 pieces. A failed block-cipher decrypt leaves a
        // null entry, and the later length() calls on it throw.
        decryptedStrings = new String[constants[34]];
        decryptedStrings[constants[0]] = decryptDes(sourceParts[constants[0]], sourceParts[constants[2]]);
        decryptedStrings[constants[2]] = decryptDes(sourceParts[constants[1]], sourceParts[constants[17]]);
        decryptedStrings[constants[1]] = decryptBlowfish(sourceParts[constants[18]], sourceParts[constants[19]]);
        decryptedStrings[constants[17]] = decryptXor(sourceParts[constants[20]], sourceParts[constants[21]]);
        decryptedStrings[constants[18]] = decryptDes(sourceParts[constants[12]], sourceParts[constants[22]]);
        decryptedStrings[constants[19]] = decryptXor(sourceParts[constants[23]], sourceParts[constants[33]]);
        decryptedStrings[constants[20]] = decryptBlowfish(sourceParts[constants[8]], sourceParts[constants[34]]);
        decryptedStrings[constants[21]] = decryptBlowfish(sourceParts[constants[35]], sourceParts[constants[36]]);
        decryptedStrings[constants[12]] = decryptXor(sourceParts[constants[37]], sourceParts[constants[38]]);
        decryptedStrings[constants[22]] = decryptXor(sourceParts[constants[39]], sourceParts[constants[40]]);
        decryptedStrings[constants[23]] = decryptBlowfish(sourceParts[constants[41]], sourceParts[constants[42]]);
        decryptedStrings[constants[33]] = decryptBlowfish(sourceParts[constants[43]], sourceParts[constants[44]]);
        decryptedStrings[constants[8]] = decryptXor(sourceParts[constants[45]], sourceParts[constants[46]]);
        sourceParts = null;
    }

    private static boolean isNotPositive(int p_isNotPositive_0_)
    {
        return p_isNotPositive_0_ <= 0;
    }

    private static boolean isOpaqueGreater(int p_isOpaqueGreater_0_, int p_isOpaqueGreater_1_)
    {
        int i = isGreater(p_isOpaqueGreater_0_, p_isOpaqueGreater_1_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    public Object remove(int index)
    {
        // ArrayList.remove throws on a bad index before the count changes; a null result leaves
        // the count unchanged.
        Object object = this.list.remove(index);

        if (isNonZero(isCounted(object) ? 1 : 0))
        {
            this.countValid -= countWeights[constants[1]];
        }

        return object;
    }

    private static boolean isAtLeast(int p_isAtLeast_0_, int p_isAtLeast_1_)
    {
        return p_isAtLeast_0_ >= p_isAtLeast_1_;
    }

    private static String decryptBlowfish(String p_decryptBlowfish_0_, String p_decryptBlowfish_1_)
    {
        try
        {
            // The 16-byte MD5 digest of the key text is used whole as the Blowfish key; on any
            // failure the stack trace is printed and null returned.
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(p_decryptBlowfish_1_.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[1], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(p_decryptBlowfish_0_.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String p_decryptDes_0_, String p_decryptDes_1_)
    {
        try
        {
            // The MD5 digest is cut to its first 8 bytes to form the DES key; failures print and
            // return null, as in the Blowfish variant.
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(p_decryptDes_1_.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[1], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(p_decryptDes_0_.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNotEqual(int p_isNotEqual_0_, int p_isNotEqual_1_)
    {
        return p_isNotEqual_0_ != p_isNotEqual_1_;
    }

    private static boolean isNonZero(int p_isNonZero_0_)
    {
        return p_isNonZero_0_ != 0;
    }

    public void clear()
    {
        this.list.clear();
        // Resets to countWeights[1], the same start value the constructor uses.
        this.countValid = countWeights[constants[2]];
    }

    private static int compareFloats(float p_compareFloats_0_, float p_compareFloats_1_)
    {
        return compareFloat(p_compareFloats_0_, p_compareFloats_1_);
    }

    private static boolean isOpaqueLessEqual(int p_isOpaqueLessEqual_0_, int p_isOpaqueLessEqual_1_)
    {
        int i = isLess(p_isOpaqueLessEqual_0_, p_isOpaqueLessEqual_1_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    public Object get(int index)
    {
        return this.list.get(index);
    }

    public Object set(int index, Object element)
    {
        Object object = this.list.set(index, element);

        // Only a change of reference adjusts the count. Replacing null with x adds one step,
        // replacing x with null removes one, and null over null or x over itself changes nothing.
        if (isNonZero(isReplacement(element, object) ? 1 : 0))
        {
            if (isNonZero(isOpaqueNull(object) ? 1 : 0))
            {
                this.countValid += countWeights[constants[1]];
            }

            if (isNonZero(isOpaqueNull(element) ? 1 : 0))
            {
                this.countValid -= countWeights[constants[1]];
            }
        }

        return object;
    }

    public int getCountValid()
    {
        return this.countValid;
    }

    private static boolean isAtMost(int p_isAtMost_0_, int p_isAtMost_1_)
    {
        return p_isAtMost_0_ <= p_isAtMost_1_;
    }

    public CompactArrayList(int initialCapacity)
    {
        this(initialCapacity, 0.75F);
    }

    private static boolean isOpaqueNull(Object p_isOpaqueNull_0_)
    {
        int i = isNull(p_isOpaqueNull_0_) ? constants[2] : constants[0];
        return (i & 1) != 0;
    }

    static
    {
        // The order is fixed: constants feed every step, the file-name pieces feed decryption, and
        // decrypted lengths feed countWeights.
        initConstants();
        loadSourceParts();
        initStrings();
        initCountWeights();
    }
}
