/*
 * Keeps an ordered, growable array of RangeInt objects and answers whether an int falls inside any
 * of them, or renders them as one text. All index, size and label values come from static tables
 * built once in the static block. The block fills them in a fixed order: numeric constants, then
 * text parts read from this class's own stack-trace file name, then strings recovered from those
 * parts by Blowfish, DES or a repeating XOR. A small int table follows, built from constants and
 * from lengths of those strings, and finally three labels decrypted with algorithm names taken
 * from the recovered strings.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeListInt
{
    /**
     * The initial size comes from indexTable, which is usable here because the static block has
     * finished before any instance is built; addRange replaces this array rather than growing it
     * in place.
     */
    private RangeInt[] ranges = new RangeInt[indexTable[constants[0]]];
    /**
     * Filled only by initConstants and read by every other static step, so it must be built first.
     */
    private static int[] constants;
    /**
     * Holds the pieces split out of the stack-trace file name; initDecryptedStrings reads them in
     * (ciphertext, key) pairs and then sets this field to null.
     */
    private static String[] encodedParts;
    /**
     * Recovered strings whose lengths feed indexTable and the guards in isInRange and toString,
     * and whose text names the digest, key and cipher algorithms used by the keyed decrypt
     * methods.
     */
    private static String[] decryptedStrings;
    /**
     * Small int table whose entries serve as start indexes, boolean results, the labels array
     * size, the cipher mode and the DES key length.
     */
    private static int[] indexTable;
    /**
     * Three strings used by toString: one before the first range, one between ranges and one after
     * the last.
     */
    private static String[] labels;

    /**
     * Each step reads what the step before it stored, so reordering these calls would index into
     * null arrays during class loading.
     */
    static
    {
        initConstants();
        initEncodedParts();
        initDecryptedStrings();
        initIndexTable();
        initLabels();
    }

    public int getCountRanges()
    {
        return this.ranges.length;
    }

    public void addRange(RangeInt range)
    {
        // Config.addObjectToArray's result is stored back into the field, so callers holding an
        // array from an earlier call will not see the new range.
        this.ranges = (RangeInt[])Config.addObjectToArray(this.ranges, range);
    }

    public boolean isInRange(int value)
    {
        // The loop index starts at indexTable[constants[0]] rather than at a literal.
        int i = indexTable[constants[0]];
        // The result is discarded; the call only throws NullPointerException if that decrypted
        // entry is null.
        decryptedStrings[constants[0]].length();
        "".length();

        // When the recovered string at constants[1] is empty, the method returns a bit computed
        // from constants instead of checking any range.
        if (isNotPositive(decryptedStrings[constants[1]].length()))
        {
            return ((constants[2] ^ constants[3]) & (constants[4] ^ constants[5] ^ constants[6]) & 1) != 0;
        }

        // isAtLeastFlag is true once i reaches ranges.length, so the negation keeps looping while
        // i is below the length; an empty list skips straight to the final return.
        for (; !isNonZero(isAtLeastFlag(i, this.ranges.length) ? 1 : 0); ++i)
        {
            RangeInt rangeint = this.ranges[i];

            // Both wrappers pass the boolean through as 1 or 0, so this branch is taken exactly
            // when this range contains the value.
            if (isNonZero(toFlagNonZero(rangeint.isInRange(value) ? 1 : 0) ? 1 : 0))
            {
                // Returns on the first matching range, so later ranges are not checked; the result
                // is whether indexTable[constants[1]] is non-zero.
                return indexTable[constants[1]] != 0;
            }
        }

        // Reached only after every range has been checked without a match.
        return indexTable[constants[0]] != 0;
    }

    public RangeInt getRange(int index)
    {
        // No bounds check is made here; an index outside zero to getCountRanges() minus one throws
        // ArrayIndexOutOfBoundsException.
        return this.ranges[index];
    }

    @Override
    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        // Opens the text with the label at indexTable[constants[0]] before any range is added.
        stringbuffer.append(labels[indexTable[constants[0]]]);
        decryptedStrings[constants[7]].length();
        int i = indexTable[constants[0]];
        decryptedStrings[constants[8]].length();
        "".length();

        // Returns null instead of text when the negated length of one recovered string is greater
        // than the length of another.
        if (isGreaterThan(-decryptedStrings[constants[9]].length(), decryptedStrings[constants[10]].length()))
        {
            return null;
        }

        for (; !isNonZero(isAtLeastFlag(i, this.ranges.length) ? 1 : 0); ++i)
        {
            RangeInt rangeint = this.ranges[i];

            // toFlagPositive is true for every index above zero, so the separator label goes
            // before each range except the first; with three ranges the output is opener, r0,
            // separator, r1, separator, r2, closer.
            if (isNonZero(toFlagPositive(i) ? 1 : 0))
            {
                stringbuffer.append(labels[indexTable[constants[1]]]);
                decryptedStrings[constants[11]].length();
            }

            stringbuffer.append(rangeint.toString());
            decryptedStrings[constants[12]].length();
        }

        // The closing label is appended even when the list is empty, giving just the opener
        // followed by the closer.
        stringbuffer.append(labels[indexTable[constants[7]]]);
        decryptedStrings[constants[13]].length();
        return stringbuffer.toString();
    }

    private static void initIndexTable()
    {
        // Must run after initDecryptedStrings, since three of its five entries are lengths of
        // recovered strings.
        indexTable = new int[constants[10]];
        indexTable[constants[0]] = (constants[4] ^ constants[17]) & (constants[18] ^ constants[19] ^ constants[6]);
        indexTable[constants[1]] = decryptedStrings[constants[20]].length();
        indexTable[constants[7]] = decryptedStrings[constants[21]].length();
        indexTable[constants[8]] = decryptedStrings[constants[22]].length();
        indexTable[constants[9]] = constants[23] ^ constants[24] ^ (constants[25] ^ constants[26]);
    }

    private static boolean isGreaterThan(int p_isGreaterThan_0_, int p_isGreaterThan_1_)
    {
        return p_isGreaterThan_0_ > p_isGreaterThan_1_;
    }

    private static boolean isAtLeast(int p_isAtLeast_0_, int p_isAtLeast_1_)
    {
        return p_isAtLeast_0_ >= p_isAtLeast_1_;
    }

    private static boolean isNonZero(int p_isNonZero_0_)
    {
        return p_isNonZero_0_ != 0;
    }

    // The encrypted string parts are carried in the source file name of this class
    private static void initEncodedParts()
    {
        // Only the stack trace of this new exception is used; it is never thrown.
        Exception exception = new Exception();
        StackTraceElement[] astacktraceelement = exception.getStackTrace();
        // Takes the file name of the stack frame at index constants[0]; if that frame has no file
        // name, getFileName returns null and the next line throws.
        String s = astacktraceelement[constants[0]].getFileName();
        // The parts lie after the first "ä" and before the last "ü"; if either marker is missing
        // the index is -1 and substring may throw StringIndexOutOfBoundsException.
        int i = s.indexOf("ä");
        int j = s.lastIndexOf("ü");
        String s1 = s.substring(i + constants[1], j);
        // Every "ö" separates two parts, and initDecryptedStrings expects enough parts for all of
        // its fixed indexes.
        encodedParts = s1.split("ö");
    }

    private static void initLabels()
    {
        // Must run last, because it reads both indexTable and decryptedStrings.
        labels = new String[indexTable[constants[8]]];
        labels[indexTable[constants[0]]] = decryptDesKeyed(decryptedStrings[constants[27]], decryptedStrings[constants[28]]);
        labels[indexTable[constants[1]]] = decryptBlowfishKeyed(decryptedStrings[constants[29]], decryptedStrings[constants[30]]);
        labels[indexTable[constants[7]]] = decryptDesKeyed(decryptedStrings[constants[31]], decryptedStrings[constants[32]]);
    }

    private static boolean isLessThan(int p_isLessThan_0_, int p_isLessThan_1_)
    {
        return p_isLessThan_0_ < p_isLessThan_1_;
    }

    private static boolean toFlagPositive(int p_toFlagPositive_0_)
    {
        // Maps the comparison to constants[1] or constants[0] and returns that value's low bit;
        // the same pattern appears in toFlagNonZero and isAtLeastFlag.
        int i = isPositive(p_toFlagPositive_0_) ? constants[1] : constants[0];
        return (i & 1) != 0;
    }

    private static boolean toFlagNonZero(int p_toFlagNonZero_0_)
    {
        int i = isNonZero(p_toFlagNonZero_0_) ? constants[1] : constants[0];
        return (i & 1) != 0;
    }

    private static boolean isNotPositive(int p_isNotPositive_0_)
    {
        return p_isNotPositive_0_ <= 0;
    }

    private static void initConstants()
    {
        // Sized for the highest index read anywhere in the class; every slot is computed from
        // literal arithmetic with no outside input.
        constants = new int[59];
        constants[0] = (0x87 ^ 0x8e ^ (0xa1 ^ 0xae) << (" ".length() << " ".length())) & ((0x1c ^ 0xb) << (" ".length() << " ".length()) ^ (0xd ^ 0x64) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = ((0xbb ^ 0xae) << "   ".length()) + ((0xa5 ^ 0xb2) << (" ".length() << " ".length())) - (64 + 33 - 46 + 100) + ((0x41 ^ 0x7a) << " ".length());
        constants[3] = (0x42 ^ 0x65) + ((0x65 ^ 0x34) << " ".length()) - ((0x8c ^ 0xa1) << " ".length()) + ((0x8f ^ 0xa6) << " ".length());
        constants[4] = "   ".length() << "   ".length();
        constants[5] = ((1 ^ 6) << (" ".length() << (" ".length() << " ".length())) ^ (5 ^ 0x68)) << " ".length();
        constants[6] = -" ".length();
        constants[7] = " ".length() << " ".length();
        constants[8] = "   ".length();
        constants[9] = " ".length() << (" ".length() << " ".length());
        constants[10] = (0xb6 ^ 0x91) << " ".length() ^ (4 ^ 0x4f);
        constants[11] = "   ".length() << " ".length();
        constants[12] = 0x2f ^ 0x36 ^ (0x95 ^ 0x9a) << " ".length();
        constants[13] = " ".length() << "   ".length();
        constants[14] = (0x46 ^ 0x53) << (" ".length() << " ".length()) ^ (0x43 ^ 0x1e);
        constants[15] = (0xa8 ^ 0xad) << " ".length();
        constants[16] = (0x29 ^ 0x3a) << " ".length() ^ (0x7a ^ 0x57);
        constants[17] = 0x60 ^ 0x2b;
        constants[18] = 41 + 138 - 153 + 177;
        constants[19] = (0x7d ^ 0x6e) << "   ".length();
        constants[20] = "   ".length() << (" ".length() << " ".length());
        constants[21] = (0xec ^ 0xbf) << " ".length() ^ 105 + 66 - 9 + 9;
        constants[22] = (0x17 ^ 0x10) << " ".length();
        constants[23] = 159 + 65 - 140 + 161;
        constants[24] = (0x48 ^ 0x2b) << " ".length();
        constants[25] = (10 + 12 - -71 + 62 ^ (0xe0 ^ 0xaf) << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        constants[26] = 0xeb ^ 0x80;
        constants[27] = 23 + 25 - -12 + 121 ^ (0x4d ^ 0x10) << " ".length();
        constants[28] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[29] = 43 + 148 - 65 + 25 ^ (0x53 ^ 0x10) << " ".length();
        constants[30] = (0x2b ^ 0x22) << " ".length();
        constants[31] = 0x37 ^ 0x54 ^ (0xab ^ 0xac) << (" ".length() << (" ".length() << " ".length()));
        constants[32] = ((9 ^ 0x36) << " ".length() ^ (0x50 ^ 0x2b)) << (" ".length() << " ".length());
        constants[33] = 9 ^ 0x1c;
        constants[34] = (0x5b ^ 0x50) << " ".length();
        constants[35] = (0x5f ^ 0x6a) << (" ".length() << " ".length()) ^ 81 + 116 - 166 + 164;
        constants[36] = 0x79 ^ 0x60;
        constants[37] = (3 ^ 0x78 ^ (0x84 ^ 0xbf) << " ".length()) << " ".length();
        constants[38] = 0x68 ^ 0x73;
        constants[39] = (0x7e ^ 0x79) << (" ".length() << " ".length());
        constants[40] = (0xee ^ 0xc1) << (" ".length() << " ".length()) ^ 61 + 120 - 43 + 23;
        constants[41] = (0x56 ^ 0x59) << " ".length();
        constants[42] = (0xbb ^ 0x9c) << (" ".length() << " ".length()) ^ 129 + 114 - 224 + 112;
        constants[43] = " ".length() << (0xf3 ^ 0x8e ^ (0x24 ^ 0x2b) << "   ".length());
        constants[44] = 0x7b ^ 0x5a;
        constants[45] = (0xd2 ^ 0xc3) << " ".length();
        constants[46] = 0x16 ^ 0x35;
        constants[47] = ((0x63 ^ 0x4e) << " ".length() ^ (0xca ^ 0x99)) << (" ".length() << " ".length());
        constants[48] = (0x77 ^ 0x72) << (" ".length() << " ".length()) ^ (0x3c ^ 0xd);
        constants[49] = (0x4c ^ 0x5f) << " ".length();
        constants[50] = 0x34 ^ 0x75 ^ (0x31 ^ 2) << " ".length();
        constants[51] = ((0x60 ^ 0x6b) << (" ".length() << (" ".length() << " ".length())) ^ 170 + 21 - 38 + 28) << "   ".length();
        constants[52] = 0xa6 ^ 0x8f;
        constants[53] = (0xa1 ^ 0xb4) << " ".length();
        constants[54] = 0x7e ^ 0x55;
        constants[55] = (7 ^ 0x4a ^ (0xb6 ^ 0x95) << " ".length()) << (" ".length() << " ".length());
        constants[56] = 9 ^ 0x24;
        constants[57] = (0xaa ^ 0x95 ^ (0xb6 ^ 0xb3) << "   ".length()) << " ".length();
        constants[58] = (0x63 ^ 0x76) << (" ".length() << " ".length()) ^ (0xe3 ^ 0x98);
    }

    private static String decryptBlowfish(String p_decryptBlowfish_0_, String p_decryptBlowfish_1_)
    {
        try
        {
            // The key is the full MD5 digest of the key text's UTF-8 bytes, so the same key text
            // always yields the same Blowfish key.
            byte[] abyte = MessageDigest.getInstance("MD5").digest(p_decryptBlowfish_1_.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(abyte, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // The cipher mode is the value held in constants[7].
            cipher.init(constants[7], secretkeyspec);
            // The ciphertext is Base64 text; malformed input makes decode throw
            // IllegalArgumentException, which the catch below turns into a printed trace and a
            // null result.
            byte[] abyte1 = Base64.getDecoder().decode(p_decryptBlowfish_0_.getBytes(StandardCharsets.UTF_8));
            abyte1 = cipher.doFinal(abyte1);
            return new String(abyte1, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(int p_isPositive_0_)
    {
        return p_isPositive_0_ > 0;
    }

    private static boolean isAtLeastFlag(int p_isAtLeastFlag_0_, int p_isAtLeastFlag_1_)
    {
        int i = isAtLeast(p_isAtLeastFlag_0_, p_isAtLeastFlag_1_) ? constants[1] : constants[0];
        return (i & 1) != 0;
    }

    private static String decryptDes(String p_decryptDes_0_, String p_decryptDes_1_)
    {
        try
        {
            byte[] abyte = MessageDigest.getInstance("MD5").digest(p_decryptDes_1_.getBytes(StandardCharsets.UTF_8));
            // DES needs a shorter key than the MD5 digest, so Arrays.copyOf keeps only the first
            // constants[13] bytes.
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(abyte, constants[13]), "DES");
            // The transformation names only the algorithm, so the provider's default mode and
            // padding apply.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[7], secretkeyspec);
            byte[] abyte1 = Base64.getDecoder().decode(p_decryptDes_0_.getBytes(StandardCharsets.UTF_8));
            abyte1 = cipher.doFinal(abyte1);
            return new String(abyte1, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initDecryptedStrings()
    {
        // Array slots not assigned below stay null.
        decryptedStrings = new String[constants[4]];
        // Each entry pairs one encoded part as ciphertext with the part after it as key text, and
        // the method applied differs from entry to entry.
        decryptedStrings[constants[0]] = decryptBlowfish(encodedParts[constants[0]], encodedParts[constants[1]]);
        decryptedStrings[constants[1]] = xorDecode(encodedParts[constants[7]], encodedParts[constants[8]]);
        decryptedStrings[constants[7]] = decryptDes(encodedParts[constants[9]], encodedParts[constants[10]]);
        decryptedStrings[constants[8]] = decryptDes(encodedParts[constants[11]], encodedParts[constants[12]]);
        decryptedStrings[constants[9]] = xorDecode(encodedParts[constants[13]], encodedParts[constants[14]]);
        decryptedStrings[constants[10]] = decryptDes(encodedParts[constants[15]], encodedParts[constants[16]]);
        decryptedStrings[constants[11]] = xorDecode(encodedParts[constants[20]], encodedParts[constants[21]]);
        decryptedStrings[constants[12]] = decryptDes(encodedParts[constants[22]], encodedParts[constants[27]]);
        decryptedStrings[constants[13]] = decryptDes(encodedParts[constants[28]], encodedParts[constants[29]]);
        decryptedStrings[constants[14]] = decryptDes(encodedParts[constants[30]], encodedParts[constants[31]]);
        decryptedStrings[constants[15]] = decryptDes(encodedParts[constants[32]], encodedParts[constants[33]]);
        decryptedStrings[constants[16]] = decryptDes(encodedParts[constants[34]], encodedParts[constants[35]]);
        decryptedStrings[constants[20]] = decryptBlowfish(encodedParts[constants[4]], encodedParts[constants[36]]);
        decryptedStrings[constants[21]] = decryptBlowfish(encodedParts[constants[37]], encodedParts[constants[38]]);
        decryptedStrings[constants[22]] = xorDecode(encodedParts[constants[39]], encodedParts[constants[40]]);
        decryptedStrings[constants[27]] = decryptBlowfish(encodedParts[constants[41]], encodedParts[constants[42]]);
        decryptedStrings[constants[28]] = xorDecode(encodedParts[constants[43]], encodedParts[constants[44]]);
        decryptedStrings[constants[29]] = decryptDes(encodedParts[constants[45]], encodedParts[constants[46]]);
        decryptedStrings[constants[30]] = xorDecode(encodedParts[constants[47]], encodedParts[constants[48]]);
        decryptedStrings[constants[31]] = decryptDes(encodedParts[constants[49]], encodedParts[constants[50]]);
        decryptedStrings[constants[32]] = decryptBlowfish(encodedParts[constants[51]], encodedParts[constants[52]]);
        decryptedStrings[constants[33]] = decryptBlowfish(encodedParts[constants[53]], encodedParts[constants[54]]);
        decryptedStrings[constants[34]] = xorDecode(encodedParts[constants[55]], encodedParts[constants[56]]);
        decryptedStrings[constants[35]] = decryptBlowfish(encodedParts[constants[57]], encodedParts[constants[58]]);
        // Dropping the parts after use means this method cannot run a second time without first
        // calling initEncodedParts.
        encodedParts = null;
    }

    private static String decryptBlowfishKeyed(String p_decryptBlowfishKeyed_0_, String p_decryptBlowfishKeyed_1_)
    {
        try
        {
            // Unlike decryptBlowfish, the digest algorithm, key algorithm and cipher
            // transformation names are all read from decryptedStrings, so those entries must be
            // filled before initLabels calls this.
            byte[] abyte = MessageDigest.getInstance(decryptedStrings[constants[33]]).digest(p_decryptBlowfishKeyed_1_.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(abyte, decryptedStrings[constants[34]]);
            Cipher cipher = Cipher.getInstance(decryptedStrings[constants[35]]);
            // The mode comes from indexTable rather than constants, so indexTable must already be
            // built.
            cipher.init(indexTable[constants[7]], secretkeyspec);
            byte[] abyte1 = Base64.getDecoder().decode(p_decryptBlowfishKeyed_0_.getBytes(StandardCharsets.UTF_8));
            abyte1 = cipher.doFinal(abyte1);
            return new String(abyte1, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDesKeyed(String p_decryptDesKeyed_0_, String p_decryptDesKeyed_1_)
    {
        try
        {
            byte[] abyte = MessageDigest.getInstance(decryptedStrings[constants[14]]).digest(p_decryptDesKeyed_1_.getBytes(StandardCharsets.UTF_8));
            // The key is cut to indexTable[constants[9]] bytes of the digest, whose algorithm name
            // comes from decryptedStrings[constants[14]].
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(abyte, indexTable[constants[9]]), decryptedStrings[constants[15]]);
            Cipher cipher = Cipher.getInstance(decryptedStrings[constants[16]]);
            cipher.init(indexTable[constants[7]], secretkeyspec);
            byte[] abyte1 = Base64.getDecoder().decode(p_decryptDesKeyed_0_.getBytes(StandardCharsets.UTF_8));
            abyte1 = cipher.doFinal(abyte1);
            return new String(abyte1, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String p_xorDecode_0_, String p_xorDecode_1_)
    {
        // The first argument is Base64-decoded and read as UTF-8 text before any XOR, so the XOR
        // works on chars, not bytes.
        p_xorDecode_0_ = new String(Base64.getDecoder().decode(p_xorDecode_0_.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = p_xorDecode_1_.toCharArray();
        // i and k begin at the same value and advance together, so the key index is always k
        // modulo the key length; with a three-char key, the fourth and seventh chars reuse the
        // key's first char.
        int i = constants[0];
        char[] achar1 = p_xorDecode_0_.toCharArray();
        int j = achar1.length;
        int k = constants[0];

        while (isLessThan(k, j))
        {
            char c0 = achar1[k];
            // An empty key makes the modulo divide by zero and throw ArithmeticException, which
            // this method does not catch.
            stringbuilder.append((char)(c0 ^ achar[i % achar.length]));
            ++i;
            ++k;
            "".length();

            if (0 < 4)
            {
                continue;
            }

            return null;
        }

        // The result has exactly as many chars as the decoded first argument.
        return String.valueOf(stringbuilder);
    }
}
