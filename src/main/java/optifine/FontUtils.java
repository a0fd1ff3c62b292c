/*
 * Redirects font texture locations to an alternate resource path, loads a companion properties
 * file for a font texture, and reads float values and per-character widths from those properties.
 * Every prefix, suffix, log text and key prefix the public methods use comes from the pathPrefixes
 * table, which is filled when the class loads. The static block builds intConstants, slices the
 * stack-trace file name into fileNameParts, decrypts those into decodedStrings, derives
 * stringIndices from constants and decoded lengths, and finally decrypts pathPrefixes from
 * decodedStrings. The public methods keep no state of their own and read these tables only after
 * that block has finished.
 */
package optifine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class FontUtils {
    /**
     * Pieces of the source file name, used as ciphertext and key pairs by initDecodedStrings; set
     * to null once decoding ends.
     */
    private static String[] fileNameParts;
    /**
     * Integers computed once; nearly every array index and size in the class is looked up here, so
     * this table must be built first.
     */
    private static int[] intConstants;
    /**
     * Strings decrypted from fileNameParts; some feed later decryption and others only guard
     * return paths. Any entry whose decryption throws is left null.
     */
    private static String[] decodedStrings;
    /**
     * Decoded strings that the public methods match against and print: path prefix and
     * replacement, file suffix and ending, log and warning text, and the width-key prefix.
     */
    private static String[] pathPrefixes;
    /**
     * Integers derived from intConstants and decoded string lengths; used as pathPrefixes slots
     * and size, a substring start, a parse default and cipher parameters.
     */
    private static int[] stringIndices;

    static {
        // Each initializer reads the arrays filled by the ones above it, and initStringIndices
        // must run before initPathPrefixes because it supplies that array's size and slots.
        initIntConstants();
        initFileNameParts();
        initDecodedStrings();
        initStringIndices();
        initPathPrefixes();
    }

    /**
     * Returns the location with its leading path prefix swapped for a replacement when custom
     * fonts are on and the replaced resource exists; otherwise returns the input unchanged, null
     * included.
     */
    public static ResourceLocation getHdFontLocation(ResourceLocation location) {
        if (Config.isCustomFonts()) {
            if (location == null) {
                return location;
            } else {
                String p = location.getResourcePath();
                String backFind = pathPrefixes[stringIndices[intConstants[2]]];
                String backReplace = pathPrefixes[stringIndices[intConstants[3]]];
                // Only paths starting with the search prefix are redirected; all others pass
                // through untouched.
                if (!p.startsWith(backFind)) {
                    return location;
                } else {
                    // Swaps the prefix and keeps the original domain, so a path of backFind
                    // followed by a.png becomes backReplace followed by a.png.
                    p = p.substring(backFind.length());
                    p = "" + backReplace + p;
                    ResourceLocation loc = new ResourceLocation(location.getResourceDomain(), p);
                    // The new location is used only if the resource manager has it, so a pack
                    // without the alternate texture keeps the original one.
                    if (Config.hasResource(Config.getResourceManager(), loc)) {
                        decodedStrings[intConstants[1]].length();
                        // Returns null instead of the new location when this decoded string is
                        // empty.
                        if (isZero(decodedStrings[intConstants[0]].length())) {
                            return null;
                        }
                        return loc;
                    }
                    return location;
                }
            }
        } else {
            return location;
        }
    }

    /**
     * Loads the properties file paired with a font texture, returning an empty set when the name
     * has the wrong suffix or no such file exists.
     */
    public static Properties readFontProperties(ResourceLocation locationFontTexture) {
        String name = locationFontTexture.getResourcePath();
        Properties props = new Properties();
        String suffixProps = pathPrefixes[stringIndices[intConstants[1]]];
        // A texture name without the expected suffix gets an empty Properties on this path, not
        // null.
        if (!name.endsWith(suffixProps)) {
            return props;
        } else {
            // Strips the suffix and appends the properties ending; for a 20-char path with a
            // 4-char suffix, chars from the start index in stringIndices up to position 16 are
            // kept before the ending is added.
            String fileName = name.substring(stringIndices[intConstants[1]], name.length() - suffixProps.length()) + pathPrefixes[stringIndices[intConstants[0]]];

            try {
                ResourceLocation loc = new ResourceLocation(locationFontTexture.getResourceDomain(), fileName);
                InputStream in = Config.getResourceStream(Config.getResourceManager(), loc);
                // A missing stream is handled like a missing file and yields the empty set.
                if (in == null) {
                    return props;
                }

                Config.log("" + pathPrefixes[stringIndices[intConstants[13]]] + fileName);
                // load reads key=value lines into props; if it throws an IOException, the entries
                // read so far stay in props and the catch below returns that partial set.
                props.load(in);
                in.close();
            } catch (FileNotFoundException e) {
                decodedStrings[intConstants[9]].length();
                // Returns null when the XOR of these two constants is negative, otherwise the
                // empty set.
                if (isNegative(intConstants[52] ^ intConstants[53])) {
                    return null;
                } else {
                    return props;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return props;
            }

            decodedStrings[intConstants[49]].length();
            // After a successful load the result is null if the first decoded string is at least
            // as long as the second, else the loaded properties.
            if (isGreaterOrEqual(decodedStrings[intConstants[50]].length(), decodedStrings[intConstants[51]].length())) {
                return null;
            } else {
                return props;
            }
        }
    }

    /**
     * Reads a float property, falling back to def when the key is absent or the text does not
     * parse.
     */
    public static float readFloat(Properties props, String key, float def) {
        String str = props.getProperty(key);
        if (str == null) {
            return def;
        } else {
            // Float.MIN_VALUE is the failure marker passed to the parser, so a result equal to it
            // counts as unparsable: 1.5 is returned as 1.5, while abc logs a warning naming the
            // key and text and returns def.
            float val = Config.parseFloat(str, Float.MIN_VALUE);
            // compareFloatValues gives 0 only on exact equality, so any other result, NaN
            // included, is accepted.
            if (compareFloatValues(val, Float.MIN_VALUE) != 0) {
                return val;
            } else {
                Config.warn("" + pathPrefixes[stringIndices[intConstants[16]]] + key + pathPrefixes[stringIndices[intConstants[17]]] + str);
                return def;
            }
        }
    }

    /**
     * Copies widths from keys made of a prefix plus a character index into charWidthIn, leaving
     * every other slot unchanged.
     */
    public static void readCustomCharWidths(Properties props, float[] charWidthIn) {
        Iterator it = props.keySet().iterator();
        decodedStrings[intConstants[42]].length();
        // Exits without touching the array when these two constants are equal.
        if (isZero(intConstants[7] ^ intConstants[43])) {
            return;
        }

        // Loops while the iterator has more keys; the ternary turns hasNext into 1 or 0 for
        // isZeroFlag.
        while (!isZeroFlag(it.hasNext() ? 1 : 0)) {
            Object keyObj = it.next();
            String prefix = pathPrefixes[stringIndices[intConstants[14]]];
            if ((((String) keyObj).startsWith(prefix))) {
                String suffix = ((String) keyObj).substring(prefix.length());
                // A suffix that does not parse gets the default from stringIndices, which is a
                // negated string length and so zero or below.
                int num = Config.parseInt(suffix, stringIndices[intConstants[15]]);
                // Keeps the index inside the array: with 256 slots, index 65 is written and 256 or
                // -1 are skipped.
                if (isNonNegativeFlag(num) && isLessThan(num, charWidthIn.length)) {
                    String val = props.getProperty((String) keyObj);
                    // Unparsable widths become -1.0, which the next check rejects along with
                    // negatives and NaN, since compareFloat gives -1 for NaN; zero is accepted.
                    float wf = Config.parseFloat(val, -1.0F);
                    if ((isNonNegativeFlag(compareFloatSigned(wf, 0.0F)))) {
                        charWidthIn[num] = wf;
                    }
                }
            }
        }
    }

    /**
     * Fills each slot from 0 to 60 with arithmetic on string lengths and literals; the values
     * never change afterwards and all other code here reads them.
     */
    private static void initIntConstants() {
        intConstants = new int[61];
        intConstants[0] = " ".length();
        intConstants[1] = "   ".length() << (" ".length() << " ".length())
                & ~("   ".length() << (" ".length() << " ".length()));
        intConstants[2] = (0xf ^ 0x40) << " ".length() ^ 46 + 47 - -20 + 40;
        intConstants[3] = " ".length() << "   ".length();
        intConstants[4] = (0x13 ^ 0x16) << " ".length();
        intConstants[5] = 0x6e ^ 0x7d;
        intConstants[6] = (0x80 ^ 0xb7) << (" ".length() << " ".length()) ^ 146 + 128 - 272 + 157;
        intConstants[7] = 0x40 ^ 0x33 ^ (0x52 ^ 0x4f) << " ".length();
        intConstants[8] = (0x7d ^ 0x68) << " ".length();
        intConstants[9] = (0x6d ^ 0x7c) << " ".length();
        intConstants[10] = ((0xb3 ^ 0xb6) << (" ".length() << " ".length()) ^ (0xa6 ^ 0xbf)) << " ".length();
        intConstants[11] = (0x37 ^ 0x3c) << " ".length() ^ (0x48 ^ 1);
        intConstants[12] = (0x8d ^ 0x98) << (" ".length() << " ".length());
        intConstants[13] = " ".length() << " ".length();
        intConstants[14] = "   ".length();
        intConstants[15] = " ".length() << (" ".length() << " ".length());
        intConstants[16] = "   ".length() << " ".length() ^ "   ".length();
        intConstants[17] = "   ".length() << " ".length();
        intConstants[18] = 0x30 ^ 0x55;
        intConstants[19] = "   ".length() << ((0x4e ^ 0x41) << (" ".length() << " ".length()) ^ (0x28 ^ 0x11));
        intConstants[20] = 2 + 16 - 3 + 140;
        intConstants[21] = (0xe ^ 0x41) << " ".length();
        intConstants[22] = (0xa5 ^ 0x82) << " ".length();
        intConstants[23] = (0x8c ^ 0x85) << "   ".length();
        intConstants[24] = (0x4d ^ 0x1a) << " ".length();
        intConstants[25] = ((0x2f ^ 0x3a) << " ".length() ^ (0x94 ^ 0xb7))
                << (" ".length() << (" ".length() << " ".length()));
        intConstants[26] = 0xb4 ^ 0xa5;
        intConstants[27] = (20 + 39 - -10 + 66 ^ (0x7c ^ 0x3d) << " ".length()) << "   ".length();
        intConstants[28] = (0x72 ^ 0x61) << "   ".length() ^ 122 + 100 - 156 + 79;
        intConstants[29] = (0xc9 ^ 0xac) << " ".length();
        intConstants[30] = ((0x81 ^ 0x98) << "   ".length() ^ 144 + 56 - 111 + 80) << " ".length();
        intConstants[31] = 0xdd ^ 0x90 ^ (0x66 ^ 0x45) << " ".length();
        intConstants[32] = "   ".length() << (" ".length() << " ".length());
        intConstants[33] = 67 + 111 - 139 + 110 ^ (0x34 ^ 0x27) << "   ".length();
        intConstants[34] = (0x1f ^ 0x18) << " ".length();
        intConstants[35] = 0x94 ^ 0x9b;
        intConstants[36] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[37] = (0x72 ^ 0x2d ^ (0x35 ^ 0x1e) << " ".length()) << " ".length();
        intConstants[38] = ((0x3c ^ 0x2f) << " ".length() ^ (0x82 ^ 0xa1)) << (" ".length() << " ".length());
        intConstants[39] = (0xbe ^ 0xb1) << " ".length() ^ (0x2e ^ 0x25);
        intConstants[40] = (6 ^ 0xd) << " ".length();
        intConstants[41] = (0x79 ^ 0x52) << (" ".length() << " ".length()) ^ 16 + 119 - 100 + 152;
        intConstants[42] = "   ".length() << "   ".length();
        intConstants[43] = (0x51 ^ 0x42) << (" ".length() << " ".length());
        intConstants[44] = 0xc ^ 0x15;
        intConstants[45] = 0x6d ^ 0x76;
        intConstants[46] = (0x6e ^ 0x69) << (" ".length() << " ".length());
        intConstants[47] = 0x1d ^ 0;
        intConstants[48] = ((0x44 ^ 0x67) << (" ".length() << " ".length()) ^ 123 + 42 - 99 + 65) << " ".length();
        intConstants[49] = (0xd ^ 0x4e) << " ".length() ^ 18 + 141 - 45 + 39;
        intConstants[50] = " ".length() << (104 + 45 - -9 + 7 ^ (0x21 ^ 0x24) << (0xb5 ^ 0xb0));
        intConstants[51] = " ".length() ^ " ".length() << (0x17 ^ 0x12);
        intConstants[52] = 0xc6 ^ 0xbb;
        intConstants[53] = 0x6b ^ 0x12;
        intConstants[54] = (0x47 ^ 0x1c) << " ".length() ^ 7 + 37 - -22 + 83;
        intConstants[55] = (0x20 ^ 0x29) << (" ".length() << " ".length());
        intConstants[56] = (0x79 ^ 0x38) << " ".length() ^ 79 + 98 - 112 + 102;
        intConstants[57] = (8 ^ 0x55 ^ (0x63 ^ 0x44) << " ".length()) << " ".length();
        intConstants[58] = 0x73 ^ 0x54;
        intConstants[59] = 0x65 ^ 0x4c;
        intConstants[60] = 0x28 ^ 3;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isZeroFlag(int value) {
        return isZero(value);
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNonNegativeFlag(int value) {
        return isNonNegative(value);
    }

    private static boolean isLessThanInt(int a, int b) {
        return a < b;
    }

    private static boolean isLessThan(int a, int b) {
        return isLessThanInt(a, b);
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Returns 1, 0 or -1; NaN in either argument gives -1 because both tests fail, unlike
     * Float.compare.
     */
    private static int compareFloat(float a, float b) {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }

    /**
     * Same ordering as compareFloat, including -1 for NaN.
     */
    private static int compareFloatOrdering(float a, float b) {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }

    private static int compareFloatSigned(float a, float b) {
        return compareFloat(a, b);
    }

    private static int compareFloatValues(float a, float b) {
        return compareFloatOrdering(a, b);
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    // Base64-decodes the data and decrypts it with DES, keyed by a digest of the key string
    private static String decryptDes(String data, String key) {
        try {
            // The key is the first intConstants[3] bytes of the digest; Arrays.copyOf pads with
            // zero bytes if the digest is shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // The cipher mode is read from intConstants, the same slot decryptWithDigestKey uses.
            cipher.init(intConstants[13], keySpec);
            // Plaintext bytes are read as UTF-8; any failure in digest, cipher setup, Base64 or
            // padding is caught and gives null, so callers get null entries rather than an
            // exception.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data and decrypts it, using the whole digest of the key string as key
    private static String decryptWithDigestKey(String data, String key) {
        try {
            // Unlike decryptDes, the key bytes are the full digest, so the key length equals the
            // digest length.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[13], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data and decrypts it with the algorithms named in decodedStrings
    private static String decryptTableCipher(String data, String key) {
        try {
            // Digest algorithm, key length, key algorithm and transformation all come from
            // decodedStrings and stringIndices, so this works only after initDecodedStrings and
            // initStringIndices; initPathPrefixes is its only caller.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[intConstants[46]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), stringIndices[intConstants[28]]),
                    decodedStrings[intConstants[47]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[intConstants[48]]);
            // The mode comes from stringIndices, where it is the length of one decoded string.
            cipher.init(stringIndices[intConstants[13]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data and XORs each char with the repeating key
    private static String xorDecode(String data, String key) {
        // The text is Base64-decoded and read as UTF-8 before the char-by-char XOR.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] cs = data.toCharArray();
        int length = cs.length;
        // Key index and char index start at the same value and rise together, so char i is XORed
        // with key char i mod key length; with key ab, chars 2, 3 and 4 take a, b and a.
        int i = intConstants[1];
        while (isLessThanInt(i, length)) {
            char c = cs[i];
            // XOR is its own inverse, so the same loop both encodes and decodes.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(sb);
    }

    // Same as xorDecode, but starts from the index held in stringIndices
    private static String xorDecodeTable(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The start index comes from stringIndices, so chars before it are dropped from the result
        // rather than copied.
        int keyIndex = stringIndices[intConstants[1]];
        char[] cs = data.toCharArray();
        int length = cs.length;
        int i = stringIndices[intConstants[1]];
        while (isLessThan(i, length)) {
            char c = cs[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            decodedStrings[intConstants[44]].length();
            keyIndex++;
            i++;
            decodedStrings[intConstants[10]].length();
            // Ends with null if this check is met; otherwise the loop finishes and returns the
            // XORed text.
            if (isNegative(decodedStrings[intConstants[45]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initFileNameParts() {
        // Reads the source file name recorded in a stack frame of a new exception; this needs the
        // class to carry source-file information, since getFileName returns null without it.
        String fileName = new Exception().getStackTrace()[intConstants[1]].getFileName();
        // Cuts the name between two positions and splits the rest into pieces, which
        // initDecodedStrings consumes as ciphertext and key pairs.
        fileNameParts = fileName.substring(fileName.indexOf("") + intConstants[0], fileName.lastIndexOf("")).split("");
    }

    private static void initDecodedStrings() {
        // The array is sized from intConstants; each slot below gets one fileNameParts ciphertext
        // decrypted under its paired key, through decryptDes, decryptWithDigestKey or xorDecode.
        decodedStrings = new String[intConstants[54]];
        decodedStrings[intConstants[1]] = decryptDes(fileNameParts[intConstants[1]], fileNameParts[intConstants[0]]);
        decodedStrings[intConstants[0]] = decryptWithDigestKey(fileNameParts[intConstants[13]], fileNameParts[intConstants[14]]);
        decodedStrings[intConstants[13]] = decryptDes(fileNameParts[intConstants[15]], fileNameParts[intConstants[16]]);
        decodedStrings[intConstants[14]] = decryptDes(fileNameParts[intConstants[17]], fileNameParts[intConstants[2]]);
        decodedStrings[intConstants[15]] = xorDecode(fileNameParts[intConstants[3]], fileNameParts[intConstants[28]]);
        decodedStrings[intConstants[16]] = xorDecode(fileNameParts[intConstants[4]], fileNameParts[intConstants[31]]);
        decodedStrings[intConstants[17]] = decryptDes(fileNameParts[intConstants[32]], fileNameParts[intConstants[33]]);
        decodedStrings[intConstants[2]] = decryptDes(fileNameParts[intConstants[34]], fileNameParts[intConstants[35]]);
        decodedStrings[intConstants[3]] = decryptWithDigestKey(fileNameParts[intConstants[36]], fileNameParts[intConstants[26]]);
        decodedStrings[intConstants[28]] = xorDecode(fileNameParts[intConstants[37]], fileNameParts[intConstants[5]]);
        decodedStrings[intConstants[4]] = xorDecode(fileNameParts[intConstants[38]], fileNameParts[intConstants[39]]);
        decodedStrings[intConstants[31]] = decryptWithDigestKey(fileNameParts[intConstants[40]], fileNameParts[intConstants[41]]);
        decodedStrings[intConstants[32]] = xorDecode(fileNameParts[intConstants[42]], fileNameParts[intConstants[44]]);
        decodedStrings[intConstants[33]] = decryptWithDigestKey(fileNameParts[intConstants[10]], fileNameParts[intConstants[45]]);
        decodedStrings[intConstants[34]] = decryptDes(fileNameParts[intConstants[46]], fileNameParts[intConstants[47]]);
        decodedStrings[intConstants[35]] = xorDecode(fileNameParts[intConstants[48]], fileNameParts[intConstants[49]]);
        decodedStrings[intConstants[36]] = xorDecode(fileNameParts[intConstants[50]], fileNameParts[intConstants[51]]);
        decodedStrings[intConstants[26]] = decryptDes(fileNameParts[intConstants[9]], fileNameParts[intConstants[54]]);
        decodedStrings[intConstants[37]] = xorDecode(fileNameParts[intConstants[55]], fileNameParts[intConstants[56]]);
        decodedStrings[intConstants[5]] = decryptDes(fileNameParts[intConstants[57]], fileNameParts[intConstants[58]]);
        decodedStrings[intConstants[38]] = xorDecode(fileNameParts[intConstants[27]], fileNameParts[intConstants[59]]);
        decodedStrings[intConstants[39]] = decryptWithDigestKey(fileNameParts[intConstants[8]], fileNameParts[intConstants[60]]);
        decodedStrings[intConstants[40]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[41]] = decryptDes("", "");
        decodedStrings[intConstants[42]] = decryptDes("", "");
        decodedStrings[intConstants[44]] = decryptDes("", "");
        decodedStrings[intConstants[10]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[45]] = xorDecode("", "");
        decodedStrings[intConstants[46]] = xorDecode("", "");
        decodedStrings[intConstants[47]] = xorDecode("", "");
        decodedStrings[intConstants[48]] = decryptDes("", "");
        decodedStrings[intConstants[49]] = xorDecode("", "");
        decodedStrings[intConstants[50]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[51]] = decryptDes("", "");
        decodedStrings[intConstants[9]] = decryptWithDigestKey("", "");
        // Drops the name pieces once every entry is decoded; nothing reads fileNameParts after
        // this, so it must stay the last step.
        fileNameParts = null;
    }

    private static void initPathPrefixes() {
        // Size and slots come from stringIndices, so initStringIndices must already have run.
        pathPrefixes = new String[stringIndices[intConstants[28]]];
        // Two entries go through decryptTableCipher and the rest through xorDecodeTable, each
        // using one decoded string as data and another as key.
        pathPrefixes[stringIndices[intConstants[1]]] = decryptTableCipher(decodedStrings[intConstants[3]], decodedStrings[intConstants[28]]);
        pathPrefixes[stringIndices[intConstants[0]]] = xorDecodeTable(decodedStrings[intConstants[4]], decodedStrings[intConstants[31]]);
        pathPrefixes[stringIndices[intConstants[13]]] = xorDecodeTable(decodedStrings[intConstants[32]], decodedStrings[intConstants[33]]);
        pathPrefixes[stringIndices[intConstants[14]]] = xorDecodeTable(decodedStrings[intConstants[34]], decodedStrings[intConstants[35]]);
        pathPrefixes[stringIndices[intConstants[16]]] = xorDecodeTable(decodedStrings[intConstants[36]], decodedStrings[intConstants[26]]);
        pathPrefixes[stringIndices[intConstants[17]]] = xorDecodeTable(decodedStrings[intConstants[37]], decodedStrings[intConstants[5]]);
        pathPrefixes[stringIndices[intConstants[2]]] = decryptTableCipher(decodedStrings[intConstants[38]], decodedStrings[intConstants[39]]);
        pathPrefixes[stringIndices[intConstants[3]]] = xorDecodeTable(decodedStrings[intConstants[40]], decodedStrings[intConstants[41]]);
    }

    private static void initStringIndices() {
        // Sized by intConstants[4]; entries mix constant XORs with lengths of decoded strings, so
        // each decodedStrings entry read here must be non-null, since its length is taken.
        stringIndices = new int[intConstants[4]];
        stringIndices[intConstants[1]] = (intConstants[5] ^ intConstants[6] ^ (intConstants[7] ^ intConstants[8]))
                & (intConstants[9] ^ intConstants[10] ^ (intConstants[11] ^ intConstants[12]) ^ -decodedStrings[intConstants[13]].length());
        stringIndices[intConstants[0]] = decodedStrings[intConstants[14]].length();
        stringIndices[intConstants[13]] = decodedStrings[intConstants[15]].length();
        stringIndices[intConstants[14]] = decodedStrings[intConstants[16]].length();
        // A negated length, so zero or below; readCustomCharWidths uses it as the fallback index.
        stringIndices[intConstants[15]] = -decodedStrings[intConstants[17]].length();
        stringIndices[intConstants[16]] = intConstants[18] ^ intConstants[19] ^ decodedStrings[intConstants[2]].length();
        stringIndices[intConstants[17]] = intConstants[20] ^ intConstants[21];
        stringIndices[intConstants[2]] = intConstants[22] ^ intConstants[23];
        stringIndices[intConstants[3]] = intConstants[24] ^ intConstants[25] ^ (intConstants[26] ^ intConstants[27]);
        stringIndices[intConstants[28]] = intConstants[29] ^ intConstants[30];
    }
}
