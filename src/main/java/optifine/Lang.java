/*
 * Loads translation entries from resource packs into a locale map and looks up translated text
 * through I18n. The static block fills a table of small integers, reads encoded fragments from
 * this class's source file name, and decodes them in two stages into encodedStrings and then
 * decodedStrings. It then builds the splitter and pattern that parsing needs; every later method
 * indexes these arrays, so nothing works if that initializer fails. resourcesReloaded builds
 * resource paths from decoded pieces and passes them to loadResources for each pack, which feeds
 * every stream it finds to loadLocaleData; loadLocaleData writes key and value pairs into the map,
 * so later entries replace earlier ones.
 */
package optifine;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class Lang
{
    /**
     * Compiled from a decoded string in the static block; loadLocaleData replaces every match in a
     * value with another decoded string.
     */
    private static final Pattern pattern;
    /**
     * Second integer table, sized and filled by initDerivedInts; some slots are lengths of
     * first-stage strings, so it can only be built after encodedStrings.
     */
    private static int[] intConstants;
    /**
     * Holds fragments cut from the source file name only between initFileNameParts and the end of
     * initEncodedStrings, which clears it.
     */
    private static String[] fileNameParts;
    /**
     * First-stage results; the second-stage decoders read their payloads, keys, algorithm names
     * and cipher settings from these slots.
     */
    private static String[] encodedStrings;
    /**
     * Base table through which nearly every array index and constant in the class is looked up.
     */
    private static int[] indexConstants;
    /**
     * Final strings used by the public getters, by resourcesReloaded for path pieces, and by
     * loadLocaleData for its replacement text.
     */
    private static String[] decodedStrings;
    /**
     * Splits a line on a character taken from intConstants and caps the number of pieces, so extra
     * separators stay inside the last piece.
     */
    private static final Splitter splitter;

    private static boolean isPositive(int p_isPositive_0_)
    {
        return p_isPositive_0_ > 0;
    }

    /**
     * Must run before any other initializer, since every table size and slot position below is
     * read from here.
     */
    private static void initIndexConstants()
    {
        // The 76 entries are plain constants even where written as shifts or XORs; changing or
        // reordering any slot shifts every lookup that uses it.
        indexConstants = new int[76];
        indexConstants[0] = 0;
        indexConstants[1] = 105;
        indexConstants[2] = 36;
        indexConstants[3] = 38;
        indexConstants[4] = 252 ^ 147;
        indexConstants[5] = 1 << 1;
        indexConstants[6] = 5;
        indexConstants[7] = 1;
        indexConstants[8] = 3;
        indexConstants[9] = 3 << 1;
        indexConstants[10] = 1 << 3;
        indexConstants[11] = 110;
        indexConstants[12] = 24;
        indexConstants[13] = 73;
        indexConstants[14] = 58;
        indexConstants[15] = 4;
        indexConstants[16] = 186;
        indexConstants[17] = 152;
        indexConstants[18] = 29;
        indexConstants[19] = 63;
        indexConstants[20] = -1;
        indexConstants[21] = 9;
        indexConstants[22] = 13;
        indexConstants[23] = 56;
        indexConstants[24] = 97;
        indexConstants[25] = 238;
        indexConstants[26] = 183;
        indexConstants[27] = 7;
        indexConstants[28] = 48;
        indexConstants[29] = 54;
        indexConstants[30] = 21;
        indexConstants[31] = 116;
        indexConstants[32] = 84;
        indexConstants[33] = 133;
        indexConstants[34] = 161;
        indexConstants[35] = 34;
        indexConstants[36] = 39;
        indexConstants[37] = 91;
        indexConstants[38] = 93;
        indexConstants[39] = 122;
        indexConstants[40] = 253;
        indexConstants[41] = 182;
        indexConstants[42] = 10;
        indexConstants[43] = 12;
        indexConstants[44] = 33;
        indexConstants[45] = -59;
        indexConstants[46] = 49;
        indexConstants[47] = 130;
        indexConstants[48] = 140;
        indexConstants[49] = 11;
        indexConstants[50] = 153;
        indexConstants[51] = 144;
        indexConstants[52] = 70;
        indexConstants[53] = 132;
        indexConstants[54] = 178;
        indexConstants[55] = 14;
        indexConstants[56] = 15;
        indexConstants[57] = 16;
        indexConstants[58] = 17;
        indexConstants[59] = 18;
        indexConstants[60] = 19;
        indexConstants[61] = 20;
        indexConstants[62] = 22;
        indexConstants[63] = 23;
        indexConstants[64] = 25;
        indexConstants[65] = 26;
        indexConstants[66] = 27;
        indexConstants[67] = 28;
        indexConstants[68] = 30;
        indexConstants[69] = 31;
        indexConstants[70] = 32;
        indexConstants[71] = 35;
        indexConstants[72] = 37;
        indexConstants[73] = 40;
        indexConstants[74] = 41;
        indexConstants[75] = 42;
    }

    /**
     * Must run after initFileNameParts, and only once, because it clears fileNameParts at the end.
     */
    private static void initEncodedStrings()
    {
        encodedStrings = new String[indexConstants[75]];
        // Each slot takes a payload part and a key part from fileNameParts and runs them through
        // one of three first-stage decoders; both the target slot and the source parts are chosen
        // through indexConstants.
        encodedStrings[indexConstants[0]] = decryptDigestKey(fileNameParts[indexConstants[0]], fileNameParts[indexConstants[7]]);
        encodedStrings[indexConstants[7]] = decryptDigestKey(fileNameParts[indexConstants[5]], fileNameParts[indexConstants[8]]);
        encodedStrings[indexConstants[5]] = xorDecode(fileNameParts[indexConstants[15]], fileNameParts[indexConstants[6]]);
        encodedStrings[indexConstants[8]] = decryptDigestKey(fileNameParts[indexConstants[9]], fileNameParts[indexConstants[27]]);
        encodedStrings[indexConstants[15]] = decryptDigestKey(fileNameParts[indexConstants[10]], fileNameParts[indexConstants[21]]);
        encodedStrings[indexConstants[6]] = xorDecode(fileNameParts[indexConstants[42]], fileNameParts[indexConstants[49]]);
        encodedStrings[indexConstants[9]] = decryptDes(fileNameParts[indexConstants[43]], fileNameParts[indexConstants[22]]);
        encodedStrings[indexConstants[27]] = decryptDigestKey(fileNameParts[indexConstants[55]], fileNameParts[indexConstants[56]]);
        encodedStrings[indexConstants[10]] = decryptDes(fileNameParts[indexConstants[57]], fileNameParts[indexConstants[58]]);
        encodedStrings[indexConstants[21]] = xorDecode(fileNameParts[indexConstants[59]], fileNameParts[indexConstants[60]]);
        encodedStrings[indexConstants[42]] = decryptDes(fileNameParts[indexConstants[61]], fileNameParts[indexConstants[30]]);
        encodedStrings[indexConstants[49]] = decryptDes(fileNameParts[indexConstants[62]], fileNameParts[indexConstants[63]]);
        encodedStrings[indexConstants[43]] = decryptDes(fileNameParts[indexConstants[12]], fileNameParts[indexConstants[64]]);
        encodedStrings[indexConstants[22]] = xorDecode(fileNameParts[indexConstants[65]], fileNameParts[indexConstants[66]]);
        encodedStrings[indexConstants[55]] = decryptDes(fileNameParts[indexConstants[67]], fileNameParts[indexConstants[18]]);
        encodedStrings[indexConstants[56]] = decryptDes(fileNameParts[indexConstants[68]], fileNameParts[indexConstants[69]]);
        encodedStrings[indexConstants[57]] = decryptDigestKey(fileNameParts[indexConstants[70]], fileNameParts[indexConstants[44]]);
        encodedStrings[indexConstants[58]] = decryptDes(fileNameParts[indexConstants[35]], fileNameParts[indexConstants[71]]);
        encodedStrings[indexConstants[59]] = xorDecode(fileNameParts[indexConstants[2]], fileNameParts[indexConstants[72]]);
        encodedStrings[indexConstants[60]] = xorDecode(fileNameParts[indexConstants[3]], fileNameParts[indexConstants[36]]);
        encodedStrings[indexConstants[61]] = xorDecode(fileNameParts[indexConstants[73]], fileNameParts[indexConstants[74]]);
        encodedStrings[indexConstants[30]] = decryptDigestKey(fileNameParts[indexConstants[75]], "");
        encodedStrings[indexConstants[62]] = decryptDigestKey("", "");
        encodedStrings[indexConstants[63]] = decryptDigestKey("", "");
        encodedStrings[indexConstants[12]] = decryptDes("", "");
        encodedStrings[indexConstants[64]] = decryptDes("", "");
        encodedStrings[indexConstants[65]] = decryptDes("", "");
        encodedStrings[indexConstants[66]] = decryptDes("", "");
        encodedStrings[indexConstants[67]] = xorDecode("", "");
        encodedStrings[indexConstants[18]] = decryptDes("", "");
        encodedStrings[indexConstants[68]] = decryptDigestKey("", "");
        encodedStrings[indexConstants[69]] = decryptDes("", "");
        encodedStrings[indexConstants[70]] = decryptDes("", "");
        encodedStrings[indexConstants[44]] = decryptDigestKey("", "");
        encodedStrings[indexConstants[35]] = decryptDigestKey("", "");
        encodedStrings[indexConstants[71]] = xorDecode("", "");
        encodedStrings[indexConstants[2]] = decryptDes("", "");
        encodedStrings[indexConstants[72]] = xorDecode("", "");
        encodedStrings[indexConstants[3]] = xorDecode("", "");
        encodedStrings[indexConstants[36]] = xorDecode("", "");
        encodedStrings[indexConstants[73]] = xorDecode("", "");
        encodedStrings[indexConstants[74]] = decryptDigestKey("", "");
        // Clears the fragments once decoded; a second call would throw NullPointerException at the
        // first fileNameParts lookup.
        fileNameParts = null;
    }

    private static boolean isAtLeast(int p_isAtLeast_0_, int p_isAtLeast_1_)
    {
        return p_isAtLeast_0_ >= p_isAtLeast_1_;
    }

    /**
     * First-stage decoder that uses the whole digest of the key as the secret key.
     */
    private static String decryptDigestKey(String p_decryptDigestKey_0_, String p_decryptDigestKey_1_)
    {
        try
        {
            // Hashes the UTF-8 bytes of the key string and uses the full digest as key material.
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(p_decryptDigestKey_1_.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The cipher mode value is read from indexConstants.
            cipher.init(indexConstants[5], secretkeyspec);
            // Base64-decodes the payload, runs it through the cipher, and reads the result as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(p_decryptDigestKey_0_.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // Any failure, such as bad Base64, a wrong key or an unknown algorithm, is printed and
            // yields null, so the caller's slot becomes null instead of the initializer throwing.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after initEncodedStrings, because three slots are lengths of first-stage strings.
     */
    private static void initDerivedInts()
    {
        intConstants = new int[indexConstants[22]];
        intConstants[indexConstants[0]] = indexConstants[6] ^ indexConstants[23];
        // Slots at indexConstants positions 7, 8 and 15 are string lengths, so their values follow
        // the decoded text; the other slots come from XOR and arithmetic over indexConstants.
        intConstants[indexConstants[7]] = encodedStrings[indexConstants[9]].length();
        intConstants[indexConstants[5]] = (indexConstants[23] ^ indexConstants[24]) & (indexConstants[25] ^ indexConstants[26] ^ indexConstants[20]);
        intConstants[indexConstants[8]] = encodedStrings[indexConstants[27]].length();
        intConstants[indexConstants[15]] = encodedStrings[indexConstants[10]].length();
        intConstants[indexConstants[6]] = indexConstants[28] ^ indexConstants[29] ^ (indexConstants[30] ^ indexConstants[28]);
        intConstants[indexConstants[9]] = indexConstants[31] ^ indexConstants[32] ^ (indexConstants[33] ^ indexConstants[34]);
        intConstants[indexConstants[27]] = indexConstants[35] ^ indexConstants[36];
        intConstants[indexConstants[10]] = indexConstants[37] ^ indexConstants[38];
        intConstants[indexConstants[21]] = indexConstants[29] ^ indexConstants[39] ^ (indexConstants[40] ^ indexConstants[41]);
        intConstants[indexConstants[42]] = (indexConstants[43] + indexConstants[44] - indexConstants[45] + indexConstants[29]) ^ (indexConstants[37] + indexConstants[46] - indexConstants[47] + indexConstants[48]);
        intConstants[indexConstants[49]] = indexConstants[50] ^ indexConstants[51];
        intConstants[indexConstants[43]] = indexConstants[39] ^ indexConstants[52] ^ (indexConstants[53] ^ indexConstants[54]);
    }

    /**
     * First-stage XOR decoder: Base64-decodes the payload to UTF-8 text, then XORs each character
     * with the key, reusing the key cyclically.
     */
    private static String xorDecode(String p_xorDecode_0_, String p_xorDecode_1_)
    {
        p_xorDecode_0_ = new String(Base64.getDecoder().decode(p_xorDecode_0_.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = p_xorDecode_1_.toCharArray();
        int i = 0;
        char[] achar1 = p_xorDecode_0_.toCharArray();
        int j = achar1.length;

        for (int k = 0; isLessThan(k, j); ++k)
        {
            char c0 = achar1[k];
            // i starts at 0 and advances with k, so with a two-character key, positions 0, 1 and 2
            // use key characters 0, 1 and 0, because i % 2 wraps.
            stringbuilder.append((char)(c0 ^ achar[i % achar.length]));
            ++i;
        }

        return String.valueOf(stringbuilder);
    }

    private static boolean isLessThan(int p_isLessThan_0_, int p_isLessThan_1_)
    {
        return p_isLessThan_0_ < p_isLessThan_1_;
    }

    private static boolean isNonZero(int p_isNonZero_0_)
    {
        return p_isNonZero_0_ != 0;
    }

    /**
     * Returns true exactly when the argument is non-null; the 1 or 0 is reduced to its low bit.
     */
    private static boolean nonNullFlag(Object p_nonNullFlag_0_)
    {
        int i = isNonNull(p_nonNullFlag_0_) ? 1 : 0;
        return (i & 1) != 0;
    }

    /**
     * Loads each path that exists in the given pack into localeProperties, in the order of paths.
     */
    private static void loadResources(IResourcePack resourcePack, String[] paths, Map localeProperties)
    {
        try
        {
            // The start index comes from intConstants.
            int i = intConstants[indexConstants[5]];
            encodedStrings[indexConstants[5]].length();

            if (isNonNegative(-(indexConstants[11] ^ indexConstants[12] ^ (indexConstants[13] ^ indexConstants[14]))))
            {
                return;
            }

            while (true)
            {
                // Stops once i reaches paths.length.
                if (isNonZero(atLeastFlag(i, paths.length) ? 1 : 0))
                {
                    break;
                }

                String s = paths[i];
                ResourceLocation resourcelocation = new ResourceLocation(s);
                // Paths that the pack lacks are skipped without error.
                int j = resourcePack.resourceExists(resourcelocation) ? 1 : 0;

                if (isNonZero(nonZeroFlag(j) ? 1 : 0))
                {
                    InputStream inputstream = resourcePack.getInputStream(resourcelocation);
                    // A null stream is skipped as well.
                    int k = nonNullFlag(inputstream) ? 1 : 0;

                    if (isNonZero(k))
                    {
                        // The stream is closed here, after parsing, because loadLocaleData leaves
                        // closing to its caller.
                        loadLocaleData(inputstream, localeProperties);
                        inputstream.close();
                    }
                }

                ++i;
            }
        }
        catch (IOException ioexception)
        {
            // An IOException ends loading for the remaining paths of this pack, while entries
            // already put into the map stay.
            ioexception.printStackTrace();
            return;
        }

        encodedStrings[indexConstants[8]].length();

        if (isNonNegative(-encodedStrings[indexConstants[15]].length()))
        {
            return;
        }
    }

    private static boolean isNonNegative(int p_isNonNegative_0_)
    {
        return p_isNonNegative_0_ >= 0;
    }

    private static boolean isZero(int p_isZero_0_)
    {
        return p_isZero_0_ == 0;
    }

    /**
     * Formats the key through I18n with no caller-supplied arguments.
     */
    public static String get(String key)
    {
        // The argument array is newly allocated, so every slot is null; its length comes from
        // intConstants.
        return I18n.format(key, new Object[intConstants[indexConstants[5]]]);
    }

    /**
     * Second-stage decoder: like decryptDes, but the digest algorithm, key length, key algorithm,
     * cipher and mode all come from the first-stage tables, so it works only after
     * initEncodedStrings and initDerivedInts.
     */
    private static String decryptWithCopiedDigest(String p_decryptWithCopiedDigest_0_, String p_decryptWithCopiedDigest_1_)
    {
        try
        {
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[indexConstants[18]]).digest(p_decryptWithCopiedDigest_1_.getBytes(StandardCharsets.UTF_8)), intConstants[indexConstants[42]]), encodedStrings[indexConstants[68]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexConstants[69]]);
            // The mode is intConstants at slot indexConstants[7], which initDerivedInts set to the
            // length of a first-stage string.
            cipher.init(intConstants[indexConstants[7]], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(p_decryptWithCopiedDigest_0_.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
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

    /**
     * Parses UTF-8 lines into key and value pairs and puts them into localeProperties, replacing
     * any entry with the same key.
     */
    public static void loadLocaleData(InputStream inputStream, Map localeProperties) throws IOException
    {
        // Reads the whole stream into memory first; the caller owns the stream and closes it
        // afterward.
        Iterator iterator = IOUtils.readLines(inputStream, Charsets.UTF_8).iterator();
        encodedStrings[indexConstants[0]].length();

        if (isPositive(-(indexConstants[1] ^ indexConstants[2] ^ (indexConstants[3] ^ indexConstants[4]))))
        {
            return;
        }

        // Loops while the iterator has another line: zeroFlag is true only when hasNext is false.
        while (!isNonZero(zeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0))
        {
            String line = (String)iterator.next();
            // l is 1 only for non-empty lines.
            int l = zeroFlag(line.isEmpty() ? 1 : 0) ? 1 : 0;

            // The && checks l first, so charAt runs only on non-empty lines; lines whose leading
            // character equals the intConstants value at slot indexConstants[6] are skipped.
            if (isNonZero(l) && isNonZero(notEqualFlag(line.charAt(intConstants[indexConstants[5]]), intConstants[indexConstants[6]]) ? 1 : 0))
            {
                // The splitter's cap means a line with more separators still yields the capped
                // number of pieces, with the remainder kept in the last one.
                String[] astring = Iterables.toArray(splitter.split(line), String.class);
                int i1 = nonNullFlag(astring) ? 1 : 0;

                // Only lines that split into exactly the capped count are used, so lines with too
                // few separators are dropped.
                if (isNonZero(i1) && isNonZero(equalFlag(astring.length, intConstants[indexConstants[7]]) ? 1 : 0))
                {
                    String key = astring[intConstants[indexConstants[5]]];
                    // Every pattern match in the value is replaced with the decoded string at
                    // intConstants slot indexConstants[9] before storing.
                    String value = pattern.matcher(astring[intConstants[indexConstants[8]]]).replaceAll(decodedStrings[intConstants[indexConstants[9]]]);
                    localeProperties.put(key, value);
                    encodedStrings[indexConstants[7]].length();
                }
            }
        }
    }

    private static boolean isEqual(int p_isEqual_0_, int p_isEqual_1_)
    {
        return p_isEqual_0_ == p_isEqual_1_;
    }

    /**
     * Returns true exactly when the argument is non-zero: the low bit of indexConstants[7], which
     * is 1, or of indexConstants[0], which is 0, is the result.
     */
    private static boolean nonZeroFlag(int p_nonZeroFlag_0_)
    {
        int i;

        if (isNonZero(p_nonZeroFlag_0_))
        {
            i = indexConstants[7];

            if (null != null)
            {
                return ((31 & 37) << 1 & 31 & 1) != 0;
            }
        } else
        {
            i = indexConstants[0];
        }

        return (i & 1) != 0;
    }

    /**
     * Returns true exactly when the first argument is at least the second, using the same 1 or 0
     * low-bit scheme.
     */
    private static boolean atLeastFlag(int p_atLeastFlag_0_, int p_atLeastFlag_1_)
    {
        int i;

        if (isAtLeast(p_atLeastFlag_0_, p_atLeastFlag_1_))
        {
            i = indexConstants[7];
            int j = 1 << (1 << 1);

            if (isLessThan(j, 1 << (1 << 1)))
            {
                return ((44 ^ 109) & (255 & 160) & 1) != 0;
            }
        } else
        {
            i = indexConstants[0];
        }

        return (i & 1) != 0;
    }

    private static boolean isNonNull(Object p_isNonNull_0_)
    {
        return p_isNonNull_0_ != null;
    }

    /**
     * Second-stage XOR decoder; the counter i and the loop index k both start at the same
     * intConstants value, so each input character is XORed with the key character at the same
     * position modulo the key length.
     */
    private static String xorDecodeRepeating(String p_xorDecodeRepeating_0_, String p_xorDecodeRepeating_1_)
    {
        p_xorDecodeRepeating_0_ = new String(Base64.getDecoder().decode(p_xorDecodeRepeating_0_.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = p_xorDecodeRepeating_1_.toCharArray();
        int i = intConstants[indexConstants[5]];
        char[] achar1 = p_xorDecodeRepeating_0_.toCharArray();
        int j = achar1.length;

        for (int k = intConstants[indexConstants[5]]; isNonZero(lessThanFlag(k, j) ? 1 : 0); ++k)
        {
            int l = achar1[k];
            stringbuilder.append((char)(l ^ achar[i % achar.length]));
            encodedStrings[indexConstants[3]].length();
            ++i;
            encodedStrings[indexConstants[36]].length();

            if (isLessThan(encodedStrings[indexConstants[73]].length(), -encodedStrings[indexConstants[74]].length()))
            {
                return null;
            }
        }

        return String.valueOf(stringbuilder);
    }

    /**
     * Formats the decoded key stored at intConstants slot indexConstants[49].
     */
    public static String getDefault()
    {
        return I18n.format(decodedStrings[intConstants[indexConstants[49]]], new Object[intConstants[indexConstants[5]]]);
    }

    /**
     * Formats the decoded key stored at intConstants slot indexConstants[21].
     */
    public static String getFast()
    {
        return I18n.format(decodedStrings[intConstants[indexConstants[21]]], new Object[intConstants[indexConstants[5]]]);
    }

    /**
     * First-stage decoder using DES with a key cut from a digest of the key string.
     */
    private static String decryptDes(String p_decryptDes_0_, String p_decryptDes_1_)
    {
        try
        {
            // DES takes an eight-byte key, so Arrays.copyOf cuts the digest to indexConstants[10]
            // bytes, which is 1 << 3.
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(p_decryptDes_1_.getBytes(StandardCharsets.UTF_8)), indexConstants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexConstants[5], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(p_decryptDes_0_.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the formatted text, or def when the lookup is missing.
     */
    public static String get(String key, String def)
    {
        String s = I18n.format(key, new Object[intConstants[indexConstants[5]]]);
        String s1;

        // A null result or one equal to the key counts as untranslated.
        if (isNonZero(nonNullFlag(s) ? 1 : 0) && isNonZero(zeroFlag(s.equals(key) ? 1 : 0) ? 1 : 0))
        {
            s1 = s;
            encodedStrings[indexConstants[6]].length();

            if (isPositive((indexConstants[16] ^ indexConstants[17]) & (indexConstants[18] ^ indexConstants[19] ^ indexConstants[20])))
            {
                return null;
            }
        } else
        {
            s1 = def;
        }

        return s1;
    }

    /**
     * Formats the decoded key stored at intConstants slot indexConstants[10].
     */
    public static String getOff()
    {
        return I18n.format(decodedStrings[intConstants[indexConstants[10]]], new Object[intConstants[indexConstants[5]]]);
    }

    /**
     * Reloads translations into the map that I18n.getLocaleProperties returns, starting with the
     * default pack and then each configured pack.
     */
    public static void resourcesReloaded()
    {
        Map map = I18n.getLocaleProperties();
        List<String> list = new ArrayList();
        // Path pieces come from decodedStrings: a prefix, the default language and a suffix, each
        // joined with no separator.
        String prefix = decodedStrings[intConstants[indexConstants[8]]];
        String defaultLanguage = decodedStrings[intConstants[indexConstants[7]]];
        String suffix = decodedStrings[intConstants[indexConstants[15]]];
        // The default-language file is listed first, so within one pack the current-language file,
        // loaded after it, overrides shared keys.
        list.add(prefix + defaultLanguage + suffix);
        encodedStrings[indexConstants[71]].length();
        // i is 1 only when the current language differs from the default, which keeps the same
        // file from being listed twice.
        int i = zeroFlag(Config.getGameSettings().language.equals(defaultLanguage) ? 1 : 0) ? 1 : 0;

        if (isNonZero(i))
        {
            list.add(prefix + Config.getGameSettings().language + suffix);
            encodedStrings[indexConstants[2]].length();
        }

        String[] astring = list.toArray(new String[list.size()]);
        // The default pack is loaded before the others so that entries from configured packs
        // replace its entries.
        loadResources(Config.getDefaultResourcePack(), astring, map);
        IResourcePack[] airesourcepack = Config.getResourcePacks();
        int j = intConstants[indexConstants[5]];
        encodedStrings[indexConstants[72]].length();

        while (true)
        {
            if (isNonNull(null))
            {
                return;
            }

            // Ends once j reaches the number of packs.
            if (isNonZero(atLeastFlag(j, airesourcepack.length) ? 1 : 0))
            {
                return;
            }

            IResourcePack iresourcepack = airesourcepack[j];
            // Each pack loads both paths before the next pack starts, so a later pack's
            // default-language entry replaces an earlier pack's current-language entry for the
            // same key.
            loadResources(iresourcepack, astring, map);
            ++j;
        }
    }

    /**
     * Returns true exactly when the argument is zero.
     */
    private static boolean zeroFlag(int p_zeroFlag_0_)
    {
        int i;

        if (isZero(p_zeroFlag_0_))
        {
            i = indexConstants[7];
            int j = 3;

            if (j < 3)
            {
                return ((2 & 8) << 3 & (2 << 3 ^ 3) & 1) != 0;
            }
        } else
        {
            i = indexConstants[0];
        }

        return (i & 1) != 0;
    }

    /**
     * Returns true exactly when the two values differ.
     */
    private static boolean notEqualFlag(int p_notEqualFlag_0_, int p_notEqualFlag_1_)
    {
        int i;

        if (isNotEqual(p_notEqualFlag_0_, p_notEqualFlag_1_))
        {
            i = indexConstants[7];
            int j = 1 | 0 | -1;

            if (j >= 0)
            {
                return ((60 ^ 110) << 1 & (9 - 51 - -14 - 22 ^ 103) & 1) != 0;
            }
        } else
        {
            i = indexConstants[0];
        }

        return (i & 1) != 0;
    }

    /**
     * Returns true exactly when the first value is less than the second.
     */
    private static boolean lessThanFlag(int p_lessThanFlag_0_, int p_lessThanFlag_1_)
    {
        int i;

        if (isLessThan(p_lessThanFlag_0_, p_lessThanFlag_1_))
        {
            i = indexConstants[7];
            int j = 3;

            if (j <= 0)
            {
                return ((33 ^ 76) << 3 & (163 ^ 130) & 1) != 0;
            }
        } else
        {
            i = indexConstants[0];
        }

        return (i & 1) != 0;
    }

    /**
     * Returns true exactly when the two values are equal.
     */
    private static boolean equalFlag(int p_equalFlag_0_, int p_equalFlag_1_)
    {
        int i;

        if (isEqual(p_equalFlag_0_, p_equalFlag_1_))
        {
            i = indexConstants[7];
            int j = 1 | 0 | -1;

            if (j >= 0)
            {
                return ((99 ^ 65) & (291 - 287 - 161 + 113) & 1) != 0;
            }
        } else
        {
            i = indexConstants[0];
        }

        return (i & 1) != 0;
    }

    /**
     * Formats the decoded key stored at intConstants slot indexConstants[42].
     */
    public static String getFancy()
    {
        return I18n.format(decodedStrings[intConstants[indexConstants[42]]], new Object[intConstants[indexConstants[5]]]);
    }

    // The encoded string data is taken from the source file name recorded in the stack trace
    private static void initFileNameParts()
    {
        // Frame 0 of a freshly built exception is this method, so the file name is the source-file
        // name recorded for Lang; if the class carries no such name, getFileName returns null and
        // class initialization fails.
        String s = (new Exception()).getStackTrace()[indexConstants[0]].getFileName();
        // Cuts a section out of the name and splits it into the fragments that initEncodedStrings
        // reads by index.
        fileNameParts = s.substring(s.indexOf("") + indexConstants[7], s.lastIndexOf("")).split("");
    }

    /**
     * Second-stage decoder that uses the full digest as the key; its digest algorithm, key
     * algorithm and cipher names come from encodedStrings.
     */
    private static String decryptWithDigest(String p_decryptWithDigest_0_, String p_decryptWithDigest_1_)
    {
        try
        {
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexConstants[70]]).digest(p_decryptWithDigest_1_.getBytes(StandardCharsets.UTF_8)), encodedStrings[indexConstants[44]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexConstants[35]]);
            cipher.init(intConstants[indexConstants[7]], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(p_decryptWithDigest_0_.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Formats the decoded key stored at intConstants slot indexConstants[27].
     */
    public static String getOn()
    {
        return I18n.format(decodedStrings[intConstants[indexConstants[27]]], new Object[intConstants[indexConstants[5]]]);
    }

    /**
     * Must run last among the decoders, because it needs both encodedStrings and intConstants.
     */
    private static void initDecodedStrings()
    {
        decodedStrings = new String[intConstants[indexConstants[43]]];
        // Each slot pairs an encoded payload with a key from encodedStrings and uses one of three
        // second-stage decoders; this first slot later becomes the regex compiled into pattern.
        decodedStrings[intConstants[indexConstants[5]]] = xorDecodeRepeating(encodedStrings[indexConstants[21]], encodedStrings[indexConstants[42]]);
        decodedStrings[intConstants[indexConstants[8]]] = decryptWithCopiedDigest(encodedStrings[indexConstants[49]], encodedStrings[indexConstants[43]]);
        decodedStrings[intConstants[indexConstants[7]]] = xorDecodeRepeating(encodedStrings[indexConstants[22]], encodedStrings[indexConstants[55]]);
        decodedStrings[intConstants[indexConstants[15]]] = decryptWithDigest(encodedStrings[indexConstants[56]], encodedStrings[indexConstants[57]]);
        decodedStrings[intConstants[indexConstants[9]]] = decryptWithCopiedDigest(encodedStrings[indexConstants[58]], encodedStrings[indexConstants[59]]);
        decodedStrings[intConstants[indexConstants[27]]] = xorDecodeRepeating(encodedStrings[indexConstants[60]], encodedStrings[indexConstants[61]]);
        decodedStrings[intConstants[indexConstants[10]]] = xorDecodeRepeating(encodedStrings[indexConstants[30]], encodedStrings[indexConstants[62]]);
        decodedStrings[intConstants[indexConstants[21]]] = decryptWithDigest(encodedStrings[indexConstants[63]], encodedStrings[indexConstants[12]]);
        decodedStrings[intConstants[indexConstants[42]]] = xorDecodeRepeating(encodedStrings[indexConstants[64]], encodedStrings[indexConstants[65]]);
        decodedStrings[intConstants[indexConstants[49]]] = decryptWithCopiedDigest(encodedStrings[indexConstants[66]], encodedStrings[indexConstants[67]]);
    }

    /**
     * The order matters: each step reads the tables built by the steps before it, and splitter and
     * pattern need decodedStrings and intConstants.
     */
    static
    {
        initIndexConstants();
        initFileNameParts();
        initEncodedStrings();
        initDerivedInts();
        initDecodedStrings();
        // The split character and the piece cap both come from intConstants; loadLocaleData
        // requires the same count as this cap.
        splitter = Splitter.on((char)intConstants[indexConstants[0]]).limit(intConstants[indexConstants[7]]);
        pattern = Pattern.compile(decodedStrings[intConstants[indexConstants[5]]]);
    }
}
