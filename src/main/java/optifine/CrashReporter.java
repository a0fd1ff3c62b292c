/*
 * Adds client and graphics details to a crash report and, when the snooper setting is on and the
 * crash cause passes a few filters, uploads the full report with a one-line summary on a
 * background thread. Every label, the upload target and the charset name come from stringLookup.
 * The static block builds stringLookup in stages: intConstants, then fileNameParts from this
 * class's source file name, then encryptedStrings decoded from those parts, then indexTable, and
 * finally stringLookup decoded from pairs of encryptedStrings. Each stage reads the tables built
 * before it, so the order of the static calls must be kept. onCrashReport drives the upload
 * through extendCrashReport, makeReport and makeSummary, and the small predicates at the end only
 * wrap comparisons of ints, booleans and references.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;

import wellevia.client.Shaders;

/**
 * All state is static and is filled once during class initialisation. Only fileNameParts is
 * reassigned later, when initEncryptedStrings sets it to null.
 */
public class CrashReporter
{
    /**
     * Filled first, because every other table and most methods index through it. Entry 2 is 1, and
     * entry 0 works out to 0 (56 masked with the complement of 56). The boolean-to-int ternaries
     * throughout the class rely on these two values to keep true and false apart.
     */
    private static int[] intConstants;
    /**
     * Holds the final plain-text strings read by the report code. Each is reached only as
     * stringLookup[indexTable[intConstants[n]]], so changing any of the three tables changes which
     * text a call site gets.
     */
    private static String[] stringLookup;
    /**
     * Input for initEncryptedStrings only; that method sets it to null when it finishes, so
     * nothing later may read it.
     */
    private static String[] fileNameParts;
    /**
     * Second level of indirection between intConstants and stringLookup. It also supplies the key
     * length, cipher mode, thread priority and starting indices used by the decoding and upload
     * code. Three of its entries are lengths of decoded encryptedStrings, so it cannot be built
     * before them.
     */
    private static int[] indexTable;
    /**
     * Holds the intermediate decoded strings: ciphertext and key pairs for initStringLookup, and
     * the algorithm names read by decryptWithDigest and decryptWithDigestSecondary.
     */
    private static String[] encryptedStrings;

    /**
     * initIndexTable reads encryptedStrings lengths, and initStringLookup needs both
     * encryptedStrings and indexTable, directly and through the decrypt helpers.
     * initEncryptedStrings can run before initIndexTable only because xorDecodeBase64Keyed,
     * decryptBase64Cipher and decryptDesBase64 read intConstants alone.
     */
    static
    {
        initConstants();
        initFileNameParts();
        initEncryptedStrings();
        initIndexTable();
        initStringLookup();
    }

    // Constant table used as indices into the other tables
    private static void initConstants()
    {
        // Holds 126 entries, so every index into it elsewhere must stay below 126. Entry 78 is -1,
        // which initIndexTable XORs in to complement a value before masking.
        intConstants = new int[126];
        intConstants[0] = (0xaa ^ 0xb7 ^ (0x69 ^ 0x64) << 1) << 3 & (((0x75 ^ 0x6c) << 1 ^ (0x3c ^ 9)) << 3 ^ -1);
        intConstants[1] = 133 + 32 - 57 + 67 ^ (0x18 ^ 0x4b) << 1;
        // Several entries are plain values: entry 2 is 1, entry 3 is 2 (passed to Cipher.init as
        // the mode), and entry 21 is 8 (the DES key length in decryptDesBase64).
        intConstants[2] = 1;
        intConstants[3] = 1 << 1;
        intConstants[4] = 0x32 ^ 0x21;
        intConstants[5] = (0xb6 ^ 0xb3) << (1 << 1);
        intConstants[6] = 0xaa ^ 0xbf;
        intConstants[7] = (161 + 172 - 214 + 70 ^ (0x3e ^ 0x65) << 1) << 1;
        intConstants[8] = (0xa3 ^ 0xa4) << 3 ^ (0x8e ^ 0xa1);
        intConstants[9] = 3 << 3;
        intConstants[10] = 129 + 126 - 195 + 107 ^ (6 ^ 0x59) << 1;
        intConstants[11] = (0xa4 ^ 0xa9) << 1;
        intConstants[12] = (0x46 ^ 0x43) << 3 ^ (0xa7 ^ 0x94);
        intConstants[13] = (0x30 ^ 0x67 ^ (0xa8 ^ 0xad) << (1 << (1 << 1))) << (1 << 1);
        intConstants[14] = (0x7a ^ 0x67) << (1 << 1) ^ (0x1c ^ 0x75);
        intConstants[15] = (0x6c ^ 0x63) << 1;
        intConstants[16] = 3;
        intConstants[17] = 1 << (1 << 1);
        intConstants[18] = 4 ^ 1;
        intConstants[19] = 3 << 1;
        intConstants[20] = 18 + 138 - 103 + 94 ^ (0xe3 ^ 0xc6) << (1 << 1);
        intConstants[21] = 1 << 3;
        intConstants[22] = (0x5b ^ 0x5e) << 1;
        intConstants[23] = (0x7e ^ 0x3b) << 1 ^ 105 + 33 - 32 + 23;
        intConstants[24] = 3 << (1 << 1);
        intConstants[25] = (0x6c ^ 0x65) << 3 ^ (0x12 ^ 0x57);
        intConstants[26] = (3 << (0xaf ^ 0xaa) ^ (0x78 ^ 0x1f)) << 1;
        intConstants[27] = 0x82 ^ 0x8d;
        intConstants[28] = 1 << (1 << (1 << 1));
        intConstants[29] = 1 << (3 << 1) ^ (0x38 ^ 0x69);
        intConstants[30] = (143 + 104 - 152 + 78 ^ (0x48 ^ 0x61) << (1 << 1)) << 1;
        intConstants[31] = 9 + 35 - -59 + 68 ^ (0x5b ^ 0x76) << (1 << 1);
        intConstants[32] = 1 << (0xbf ^ 0xba);
        intConstants[33] = 0x38 ^ 0x19;
        intConstants[34] = ((0xd ^ 0x5e) << 1 ^ 175 + 171 - 339 + 176) << 1;
        intConstants[35] = 0xe6 ^ 0xc5;
        intConstants[36] = (0x5c ^ 0x55) << (1 << 1);
        intConstants[37] = 0x6c ^ 0x49;
        intConstants[38] = (0x26 ^ 0x35) << 1;
        intConstants[39] = 0x4d ^ 0x6a;
        intConstants[40] = (0x78 ^ 0x47 ^ (0xa2 ^ 0xbf) << 1) << 3;
        intConstants[41] = 0x11 ^ 0x38;
        intConstants[42] = (0x62 ^ 0x35 ^ (0x85 ^ 0xa4) << 1) << 1;
        intConstants[43] = 0x4a ^ 0x61;
        intConstants[44] = (0xd ^ 6) << (1 << 1);
        intConstants[45] = 64 + 184 - 192 + 131 ^ (0x45 ^ 0xe) << 1;
        intConstants[46] = ((0x88 ^ 0x87) << 1 ^ (0x60 ^ 0x69)) << 1;
        intConstants[47] = 0x74 ^ 0x5b;
        intConstants[48] = 3 << (1 << (1 << 1));
        intConstants[49] = 0xa6 ^ 0x97;
        intConstants[50] = (0x95 ^ 0x8c) << 1;
        intConstants[51] = 127 + 133 - 210 + 91 ^ (0xcb ^ 0x94) << 1;
        intConstants[52] = (0x4c ^ 0x41) << (1 << 1);
        intConstants[53] = 0x40 ^ 0x19 ^ (0x53 ^ 0x48) << (1 << 1);
        intConstants[54] = (1 << 3 ^ (0x15 ^ 6)) << 1;
        intConstants[55] = 0x30 ^ 9 ^ (0x36 ^ 0x31) << 1;
        intConstants[56] = ((0xb0 ^ 0x91) << (1 << 1) ^ 3 + 15 - -63 + 50) << 3;
        intConstants[57] = 0x43 ^ 0x7a;
        intConstants[58] = (142 + 165 - 135 + 1 ^ (0x8d ^ 0x86) << (1 << (1 << 1))) << 1;
        intConstants[59] = 145 + 118 - 199 + 115 ^ (9 ^ 0x18) << 3;
        intConstants[60] = ((0x3c ^ 0x37) << 3 ^ (0xfb ^ 0xac)) << (1 << 1);
        intConstants[61] = 0xfd ^ 0xc0;
        intConstants[62] = (0xa3 ^ 0xbc) << 1;
        intConstants[63] = (0x7b ^ 0x22) << 1 ^ 92 + 122 - 152 + 79;
        intConstants[64] = 1 << (3 << 1);
        intConstants[65] = 0x42 ^ 3;
        intConstants[66] = (0x5a ^ 0x7b) << 1;
        intConstants[67] = (0x2d ^ 0x3a) << 1 ^ (0x7d ^ 0x10);
        intConstants[68] = (0x65 ^ 0x74) << (1 << 1);
        intConstants[69] = 0xc ^ 0x49;
        intConstants[70] = ((0xa2 ^ 0xb9) << (1 << 1) ^ (0x55 ^ 0x1a)) << 1;
        intConstants[71] = (0xa6 ^ 0xad) << 1 ^ (0x4a ^ 0x1b);
        intConstants[72] = ((0x3d ^ 0x16) << (1 << 1) ^ 22 + 104 - 0 + 39) << 3;
        intConstants[73] = 235 + 7 - 208 + 203 ^ (0xbc ^ 0x95) << (1 << 1);
        intConstants[74] = (3 << 3 ^ (0xb2 ^ 0x8f)) << 1;
        intConstants[75] = (0x98 ^ 0xa1) << 1;
        intConstants[76] = 98 + 148 - 183 + 168;
        intConstants[77] = (127 + 103 - 95 + 74 ^ (0x43 ^ 6) << 1) << 1;
        intConstants[78] = -1;
        intConstants[79] = 170 + 83 - 193 + 147 ^ (0x45 ^ 0x64) << (1 << 1);
        intConstants[80] = (0x93 ^ 0xb6 ^ (0xa7 ^ 0xbc) << 1) << (1 << 1);
        intConstants[81] = 0x23 ^ 0x12 ^ (0x2e ^ 0x31) << (1 << 1);
        intConstants[82] = (0x56 ^ 0x43) << (1 << 1);
        intConstants[83] = ((0xe ^ 0x29) << (1 << 1) ^ 96 + 86 - 150 + 123) << (1 << (1 << 1));
        intConstants[84] = (0x8d ^ 0x84 ^ (0x91 ^ 0x94) << (1 << 1)) << (1 << 1);
        intConstants[85] = -(0x41 ^ 0x49);
        intConstants[86] = (163 + 52 - 181 + 153 ^ (0x16 ^ 0x4d) << 1) << 3;
        intConstants[87] = (8 ^ 0x3b) << 1;
        intConstants[88] = (8 ^ 0x41 ^ 1 << (1 << (1 << 1))) << 1;
        intConstants[89] = ((0x6f ^ 0x68) << 1 ^ (0x47 ^ 0x64)) << (1 << 1);
        intConstants[90] = (0x1b ^ 0x52) << 1;
        intConstants[91] = 94 + 99 - 186 + 142;
        intConstants[92] = (0 ^ 0x63) + (0xf8 ^ 0x83) - ((0xf9 ^ 0xaa) << 1) + (0x37 ^ 0x7e);
        intConstants[93] = (0x51 ^ 0x40) << 3;
        intConstants[94] = ((0xd6 ^ 0xc7) << 1) + ((0xbb ^ 0xae) << (1 << 1)) - (3 << (1 << (1 << 1))) + (0xf2 ^ 0xbf);
        intConstants[95] = 26 + 108 - 104 + 129;
        intConstants[96] = (0x38 ^ 9 ^ (0x2b ^ 0x24) << 1) << (1 << 1);
        intConstants[97] = 83 + 114 - 162 + 92;
        intConstants[98] = 107 + 33 - 6 + 7;
        intConstants[99] = ((0x33 ^ 0x20) << 1 ^ 1) << 1;
        intConstants[100] = 0x11 ^ 0x4c;
        intConstants[101] = -((0x59 ^ 2) << 1 ^ (0x3d ^ 0x16) << (1 << 1));
        intConstants[102] = (0x4f ^ 0x7e) << (1 << 1);
        intConstants[103] = 144 + 24 - 133 + 172;
        intConstants[104] = (0x9c ^ 0x89 ^ (0x7d ^ 0x6c) << (1 << 1)) << 1;
        intConstants[105] = 127 + 217 - 341 + 232;
        intConstants[106] = 153 + 145 - 238 + 101;
        intConstants[107] = ((0xa7 ^ 0x92) & ~(0x16 ^ 0x23) ^ (0x31 ^ 0x3e)) << 3;
        intConstants[108] = 0xda ^ 0x83;
        intConstants[109] = 72 + 39 - -16 + 24;
        intConstants[110] = 9 + 130 - 13 + 17;
        intConstants[111] = (0xd8 ^ 0x9f) << 1;
        intConstants[112] = ((0x47 ^ 0x4a) << 1) + ((0x39 ^ 0x2e) << 1) - (0xe3 ^ 0xa4) + ((0xa7 ^ 0xb4) << 3);
        intConstants[113] = (55 + 16 - 11 + 97 ^ 3 << (3 << 1)) << 1;
        intConstants[114] = -(0x31 ^ 0x52);
        intConstants[115] = 0x65 ^ 0x32;
        intConstants[116] = (158 + 4 - 82 + 99 ^ (0x66 ^ 0x73) << 3) << (1 << 1);
        intConstants[117] = 87 + 73 - 95 + 80;
        intConstants[118] = ((0x77 ^ 0x62) << 3 ^ 134 + 33 - 93 + 121) << 1;
        intConstants[119] = (111 + 90 - 71 + 123 ^ (0x6d ^ 0x7e) << 3) << 1;
        intConstants[120] = 1 << (47 + 138 - 139 + 97 ^ (0x28 ^ 0x39) << 3);
        intConstants[121] = ((0xe0 ^ 0xc7) << 1 ^ (0xf7 ^ 0x8e)) << 1;
        intConstants[122] = 0xfd ^ 0x80;
        intConstants[123] = 0xda ^ 0x95;
        intConstants[124] = (0xbf ^ 0xba) << (1 << (1 << 1));
        intConstants[125] = (0x6f ^ 0x70) << 3 ^ 151 + 167 - 183 + 34;
    }

    // Splits this class's source file name into the parts the string tables are decoded from
    private static void initFileNameParts()
    {
        // Frame 0 of a freshly created exception is this method itself, so the file name is that
        // of the source file declaring CrashReporter. getFileName returns null when the class
        // carries no source file attribute, and the next line then throws during class
        // initialisation.
        String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        fileNameParts = fileName.substring(fileName.indexOf("") + intConstants[2], fileName.lastIndexOf("")).split("");
    }

    private static void initIndexTable()
    {
        // The size comes from intConstants[31]; every indexTable[intConstants[n]] read elsewhere
        // must fall inside it.
        indexTable = new int[intConstants[31]];
        indexTable[intConstants[0]] = (intConstants[35] ^ intConstants[75]) & (intConstants[76] ^ intConstants[77] ^ intConstants[78]);
        // Entries 1, 2 and 3 are the lengths of the encryptedStrings entries at intConstants[79],
        // [80] and [81], so changing those decoded strings moves these indices. If any of the
        // three decoded to null, length() throws NullPointerException and class initialisation
        // fails.
        indexTable[intConstants[2]] = encryptedStrings[intConstants[79]].length();
        indexTable[intConstants[3]] = encryptedStrings[intConstants[80]].length();
        indexTable[intConstants[16]] = encryptedStrings[intConstants[81]].length();
        indexTable[intConstants[17]] = intConstants[82] ^ intConstants[59] ^ (intConstants[12] ^ intConstants[83]);
        // Additive operators bind tighter than ^, so each side of the ^ is summed before the XOR.
        // Example: 1 + 2 ^ 4 is (1 + 2) ^ 4 = 7.
        indexTable[intConstants[18]] = intConstants[84] + intConstants[7] - intConstants[85] + intConstants[12] ^ intConstants[22] + intConstants[86] - intConstants[24] + intConstants[65];
        indexTable[intConstants[19]] = intConstants[87] ^ intConstants[35] ^ (intConstants[83] ^ intConstants[48]);
        indexTable[intConstants[20]] = intConstants[88] ^ intConstants[89];
        indexTable[intConstants[21]] = intConstants[90] ^ intConstants[91];
        indexTable[intConstants[1]] = intConstants[10] ^ intConstants[29];
        indexTable[intConstants[22]] = intConstants[92] ^ intConstants[93];
        indexTable[intConstants[23]] = intConstants[36] ^ intConstants[47];
        indexTable[intConstants[24]] = intConstants[94] ^ intConstants[95];
        indexTable[intConstants[25]] = intConstants[15] ^ intConstants[4];
        indexTable[intConstants[26]] = intConstants[96] ^ intConstants[88];
        indexTable[intConstants[27]] = intConstants[56] ^ intConstants[55];
        indexTable[intConstants[28]] = intConstants[4] ^ intConstants[65] ^ (intConstants[61] ^ intConstants[97]);
        indexTable[intConstants[29]] = intConstants[32] ^ intConstants[49];
        indexTable[intConstants[30]] = intConstants[98] ^ intConstants[95];
        indexTable[intConstants[4]] = intConstants[99] ^ intConstants[100];
        indexTable[intConstants[5]] = intConstants[52] + intConstants[38] - intConstants[1] + intConstants[70] ^ intConstants[35] + intConstants[25] - intConstants[101] + intConstants[57];
        indexTable[intConstants[6]] = intConstants[102] ^ intConstants[96] ^ (intConstants[103] ^ intConstants[104]);
        indexTable[intConstants[7]] = intConstants[105] ^ intConstants[106] ^ (intConstants[107] ^ intConstants[36]);
        indexTable[intConstants[8]] = intConstants[47] + intConstants[75] - intConstants[108] + intConstants[58] ^ intConstants[73] + intConstants[72] - intConstants[72] + intConstants[80];
        indexTable[intConstants[9]] = intConstants[109] ^ intConstants[110];
        indexTable[intConstants[10]] = intConstants[111] + intConstants[112] - intConstants[113] + intConstants[72] ^ intConstants[45] + intConstants[19] - intConstants[114] + intConstants[7];
        indexTable[intConstants[11]] = intConstants[115] ^ intConstants[81];
        indexTable[intConstants[12]] = intConstants[54] ^ intConstants[99] ^ (intConstants[116] ^ intConstants[27]);
        indexTable[intConstants[13]] = intConstants[16] + intConstants[77] - intConstants[43] + intConstants[48] ^ intConstants[54] + intConstants[10] - intConstants[62] + intConstants[117];
        indexTable[intConstants[14]] = intConstants[118] ^ intConstants[92] ^ (intConstants[119] ^ intConstants[120]);
        indexTable[intConstants[15]] = intConstants[121] ^ intConstants[20] ^ (intConstants[122] ^ intConstants[22]);
    }

    private static void initEncryptedStrings()
    {
        // The length comes from intConstants[125]; any slot not assigned below stays null.
        encryptedStrings = new String[intConstants[125]];
        // The first sixteen assignments each decode a ciphertext and key taken from fileNameParts.
        // The entries written at intConstants[0], [2] and [3] later name the digest, the key
        // algorithm and the cipher used by decryptWithDigest.
        encryptedStrings[intConstants[0]] = xorDecodeBase64Keyed(fileNameParts[intConstants[0]], fileNameParts[intConstants[2]]);
        encryptedStrings[intConstants[2]] = decryptDesBase64(fileNameParts[intConstants[3]], fileNameParts[intConstants[16]]);
        encryptedStrings[intConstants[3]] = decryptDesBase64(fileNameParts[intConstants[17]], fileNameParts[intConstants[18]]);
        encryptedStrings[intConstants[16]] = decryptBase64Cipher(fileNameParts[intConstants[19]], fileNameParts[intConstants[20]]);
        encryptedStrings[intConstants[17]] = xorDecodeBase64Keyed(fileNameParts[intConstants[21]], fileNameParts[intConstants[1]]);
        encryptedStrings[intConstants[18]] = decryptDesBase64(fileNameParts[intConstants[22]], fileNameParts[intConstants[23]]);
        encryptedStrings[intConstants[19]] = decryptBase64Cipher(fileNameParts[intConstants[24]], fileNameParts[intConstants[25]]);
        encryptedStrings[intConstants[20]] = decryptBase64Cipher(fileNameParts[intConstants[26]], fileNameParts[intConstants[27]]);
        encryptedStrings[intConstants[21]] = decryptDesBase64(fileNameParts[intConstants[28]], fileNameParts[intConstants[29]]);
        encryptedStrings[intConstants[1]] = decryptDesBase64(fileNameParts[intConstants[30]], fileNameParts[intConstants[4]]);
        encryptedStrings[intConstants[22]] = xorDecodeBase64Keyed(fileNameParts[intConstants[5]], fileNameParts[intConstants[6]]);
        encryptedStrings[intConstants[23]] = decryptBase64Cipher(fileNameParts[intConstants[7]], fileNameParts[intConstants[8]]);
        encryptedStrings[intConstants[24]] = decryptBase64Cipher(fileNameParts[intConstants[9]], fileNameParts[intConstants[10]]);
        encryptedStrings[intConstants[25]] = decryptDesBase64(fileNameParts[intConstants[11]], fileNameParts[intConstants[12]]);
        encryptedStrings[intConstants[26]] = xorDecodeBase64Keyed(fileNameParts[intConstants[13]], fileNameParts[intConstants[14]]);
        encryptedStrings[intConstants[27]] = decryptBase64Cipher(fileNameParts[intConstants[15]], fileNameParts[intConstants[31]]);
        // From here on, entries are decoded from arguments written in place rather than from
        // fileNameParts, so they do not depend on the source file name.
        encryptedStrings[intConstants[28]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[29]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[30]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[4]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[5]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[6]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[7]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[8]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[9]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[10]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[11]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[12]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[13]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[14]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[15]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[31]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[32]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[33]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[34]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[35]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[36]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[37]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[38]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[39]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[40]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[41]] = decryptBase64Cipher("",
                "");
        encryptedStrings[intConstants[42]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[43]] = xorDecodeBase64Keyed("",
                "");
        encryptedStrings[intConstants[44]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[45]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[46]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[47]] = xorDecodeBase64Keyed("",
                "");
        encryptedStrings[intConstants[48]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[49]] = decryptBase64Cipher("",
                "");
        encryptedStrings[intConstants[50]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[51]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[52]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[53]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[54]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[55]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[56]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[57]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[58]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[59]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[60]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[61]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[62]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[63]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[64]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[65]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[66]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[67]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[68]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[69]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[70]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[71]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[72]] = xorDecodeBase64Keyed("", "");
        encryptedStrings[intConstants[73]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[74]] = decryptBase64Cipher("", "");
        // These three entries are read by initIndexTable only for their lengths.
        encryptedStrings[intConstants[79]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[80]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[81]] = decryptDesBase64("", "");
        // These three entries, at intConstants[99], [123] and [124], name the digest, the key
        // algorithm and the cipher that decryptWithDigestSecondary uses.
        encryptedStrings[intConstants[99]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[123]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[124]] = xorDecodeBase64Keyed("", "");
        // Cleared once all parts have been consumed; anything that needs the file-name parts must
        // run before this line.
        fileNameParts = null;
    }

    private static void initStringLookup()
    {
        // The size and every slot index pass through indexTable, so this must run after
        // initIndexTable. Each slot is filled from a pair of encryptedStrings, ciphertext first
        // and key second, using one of three decoders.
        stringLookup = new String[indexTable[intConstants[15]]];
        // onCrashReport matches this slot against the crash cause's class name. The next slot is
        // the first FileUploadThread argument, and the one after it is the charset name used to
        // encode the report.
        stringLookup[indexTable[intConstants[0]]] = xorDecodeBase64(encryptedStrings[intConstants[16]], encryptedStrings[intConstants[17]]);
        stringLookup[indexTable[intConstants[2]]] = xorDecodeBase64(encryptedStrings[intConstants[18]], encryptedStrings[intConstants[19]]);
        stringLookup[indexTable[intConstants[3]]] = decryptWithDigest(encryptedStrings[intConstants[20]], encryptedStrings[intConstants[21]]);
        stringLookup[indexTable[intConstants[16]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[1]], encryptedStrings[intConstants[22]]);
        stringLookup[indexTable[intConstants[17]]] = xorDecodeBase64(encryptedStrings[intConstants[23]], encryptedStrings[intConstants[24]]);
        stringLookup[indexTable[intConstants[19]]] = xorDecodeBase64(encryptedStrings[intConstants[25]], encryptedStrings[intConstants[26]]);
        stringLookup[indexTable[intConstants[20]]] = decryptWithDigest(encryptedStrings[intConstants[27]], encryptedStrings[intConstants[28]]);
        stringLookup[indexTable[intConstants[21]]] = decryptWithDigest(encryptedStrings[intConstants[29]], encryptedStrings[intConstants[30]]);
        stringLookup[indexTable[intConstants[1]]] = xorDecodeBase64(encryptedStrings[intConstants[4]], encryptedStrings[intConstants[5]]);
        stringLookup[indexTable[intConstants[22]]] = xorDecodeBase64(encryptedStrings[intConstants[6]], encryptedStrings[intConstants[7]]);
        stringLookup[indexTable[intConstants[18]]] = decryptWithDigest(encryptedStrings[intConstants[8]], encryptedStrings[intConstants[9]]);
        stringLookup[indexTable[intConstants[23]]] = xorDecodeBase64(encryptedStrings[intConstants[10]], encryptedStrings[intConstants[11]]);
        stringLookup[indexTable[intConstants[24]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[12]], encryptedStrings[intConstants[13]]);
        stringLookup[indexTable[intConstants[25]]] = xorDecodeBase64(encryptedStrings[intConstants[14]], encryptedStrings[intConstants[15]]);
        stringLookup[indexTable[intConstants[26]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[31]], encryptedStrings[intConstants[32]]);
        stringLookup[indexTable[intConstants[27]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[33]], encryptedStrings[intConstants[34]]);
        stringLookup[indexTable[intConstants[28]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[35]], encryptedStrings[intConstants[36]]);
        stringLookup[indexTable[intConstants[29]]] = decryptWithDigest(encryptedStrings[intConstants[37]], encryptedStrings[intConstants[38]]);
        stringLookup[indexTable[intConstants[30]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[39]], encryptedStrings[intConstants[40]]);
        stringLookup[indexTable[intConstants[4]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[41]], encryptedStrings[intConstants[42]]);
        stringLookup[indexTable[intConstants[5]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[43]], encryptedStrings[intConstants[44]]);
        stringLookup[indexTable[intConstants[6]]] = xorDecodeBase64(encryptedStrings[intConstants[45]], encryptedStrings[intConstants[46]]);
        stringLookup[indexTable[intConstants[7]]] = xorDecodeBase64(encryptedStrings[intConstants[47]], encryptedStrings[intConstants[48]]);
        stringLookup[indexTable[intConstants[8]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[49]], encryptedStrings[intConstants[50]]);
        stringLookup[indexTable[intConstants[9]]] = decryptWithDigest(encryptedStrings[intConstants[51]], encryptedStrings[intConstants[52]]);
        stringLookup[indexTable[intConstants[10]]] = decryptWithDigest(encryptedStrings[intConstants[53]], encryptedStrings[intConstants[54]]);
        stringLookup[indexTable[intConstants[11]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[55]], encryptedStrings[intConstants[56]]);
        stringLookup[indexTable[intConstants[12]]] = decryptWithDigestSecondary(encryptedStrings[intConstants[57]], encryptedStrings[intConstants[58]]);
        stringLookup[indexTable[intConstants[13]]] = xorDecodeBase64(encryptedStrings[intConstants[59]], encryptedStrings[intConstants[60]]);
        stringLookup[indexTable[intConstants[14]]] = xorDecodeBase64(encryptedStrings[intConstants[61]], encryptedStrings[intConstants[62]]);
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecodeBase64(String s, String key)
    {
        // The decoded bytes are read as UTF-8 text and the XOR runs on chars, so each output char
        // is a UTF-16 unit XORed with a key char. Example: 'A' (0x41) XOR 'B' (0x42) gives 0x03,
        // and applying the same key char again restores 'A'.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key offset and the loop start both come from indexTable, unlike
        // xorDecodeBase64Keyed. This helper can therefore run only after initIndexTable, which is
        // why only initStringLookup uses it.
        int keyIndex = indexTable[intConstants[0]];
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = indexTable[intConstants[0]];

        while (isTrue(isLessThan(i, length) ? 1 : 0))
        {
            char c = chars[i];
            // The modulo wraps the key, so a 3-char key is reused every 3 input chars. A key with
            // no chars makes the modulo divide by zero and throw ArithmeticException.
            stringbuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            encryptedStrings[intConstants[63]].length();
            ++keyIndex;
            ++i;
            encryptedStrings[intConstants[64]].length();
            "".length();

            if (isNegative(encryptedStrings[intConstants[65]].length()))
            {
                return null;
            }
        }

        return String.valueOf(stringbuilder);
    }

    private static boolean isLessThan(int firstNumber, int secondNumber)
    {
        // Computes a < b through compareLessThan and back through an int. With intConstants[2]
        // being 1 and intConstants[0] being 0, the result equals a < b.
        return isTrue(compareLessThan(firstNumber, secondNumber) ? intConstants[2] : intConstants[0]);
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecodeBase64Keyed(String s, String key)
    {
        // Performs the same decoding as xorDecodeBase64, but starts both the key and the input at
        // intConstants[0]. It needs only intConstants, so initEncryptedStrings can call it before
        // indexTable exists.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = intConstants[0];

        while (compareLessThan(i, length))
        {
            char c = chars[i];
            // new String(..., UTF_8) above replaces malformed byte sequences with U+FFFD before
            // this XOR. The result is therefore exact only when the Base64 payload was valid
            // UTF-8.
            stringbuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();

            if (((3 << (0x80 ^ 0x85) ^ (0x2b ^ 0x4e)) << (1 << (1 << 1))
                    & (((0x3a ^ 0x2d) << 1 ^ (0x4b ^ 0x60)) << (1 << (1 << 1)) ^ -1)) != 0)
            {
                return null;
            }
        }

        return String.valueOf(stringbuilder);
    }

    // Decrypts Base64 input with a key taken from a digest of the key string
    private static String decryptBase64Cipher(String encryptedText, String key)
    {
        try
        {
            MessageDigest messagedigest = MessageDigest.getInstance("");
            // The whole digest becomes the key, so the key length equals the digest length, and
            // the cipher must accept that length.
            byte[] keyBytes = messagedigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[3] is 2 (1 << 1), the value Cipher uses for decrypt mode.
            cipher.init(intConstants[3], secretkeyspec);
            // Malformed Base64 makes decode throw IllegalArgumentException, which the catch below
            // handles like any other failure.
            byte[] encrypted = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // Any failure, such as an unknown algorithm, an unsuitable key, bad padding or bad
            // Base64, is printed and null is returned. The caller stores that null in
            // encryptedStrings.
            exception.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 input with DES, keyed by the truncated digest of the key string
    private static String decryptDesBase64(String encryptedText, String key)
    {
        try
        {
            MessageDigest messagedigest = MessageDigest.getInstance("");
            byte[] keyBytes = messagedigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES keys are 8 bytes (intConstants[21] is 1 << 3), so the digest is cut to its first
            // 8 bytes. copyOf would zero-pad a shorter digest.
            keyBytes = Arrays.copyOf(keyBytes, intConstants[21]);
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, "DES");
            // The transformation names only the algorithm, so the provider's default mode and
            // padding apply.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretkeyspec);
            byte[] encrypted = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigest(String encryptedText, String key)
    {
        try
        {
            // The algorithm names come from encryptedStrings, and the key length and mode come
            // from indexTable. Both tables exist only once initStringLookup is running, which is
            // the only place this is called.
            MessageDigest messagedigest = MessageDigest.getInstance(encryptedStrings[intConstants[0]]);
            byte[] keyBytes = messagedigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // copyOf truncates the digest to indexTable[intConstants[1]] bytes, or zero-pads it if
            // that length is longer than the digest.
            keyBytes = Arrays.copyOf(keyBytes, indexTable[intConstants[1]]);
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, encryptedStrings[intConstants[2]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[3]]);
            cipher.init(indexTable[intConstants[3]], secretkeyspec);
            byte[] encrypted = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestSecondary(String encryptedText, String key)
    {
        try
        {
            // Works like decryptWithDigest, but keeps the whole digest as the key and takes its
            // three algorithm names from the encryptedStrings entries at intConstants[99], [123]
            // and [124].
            MessageDigest messagedigest = MessageDigest.getInstance(encryptedStrings[intConstants[99]]);
            byte[] keyBytes = messagedigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, encryptedStrings[intConstants[123]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[124]]);
            cipher.init(indexTable[intConstants[3]], secretkeyspec);
            byte[] encrypted = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the thread that reports the crash. It returns without changing anything when
     * settings are missing, the snooper setting is off, there is no cause, the cause is exactly
     * Throwable, or the cause's class name contains a filtered text. Otherwise it adds sections to
     * category and starts a FileUploadThread with the report body and a two-field map.
     */
    public static void onCrashReport(CrashReport crashReport, CrashReportCategory category)
    {
        try
        {
            GameSettings gamesettings = Config.getGameSettings();

            // Each ternary maps true to intConstants[2] (1) and false to intConstants[0] (0), so
            // every if in this method tests the plain boolean.
            if (isTrue(isNullCheck(gamesettings) ? intConstants[2] : intConstants[0]))
            {
                return;
            }

            // isSnooperEnabled is true when its argument is zero, so this returns when
            // snooperEnabled is false. Reports are sent only while the setting is on.
            if (isTrue(isSnooperEnabled(gamesettings.snooperEnabled ? intConstants[2] : intConstants[0]) ? intConstants[2] : intConstants[0]))
            {
                return;
            }

            Throwable throwable = crashReport.getCrashCause();

            if (isTrue(isNullCheck(throwable) ? intConstants[2] : intConstants[0]))
            {
                return;
            }

            // This is a reference comparison of Class objects, so only a cause whose class is
            // exactly Throwable is skipped; any subclass passes.
            if (isTrue(isSameObject(throwable.getClass(), Throwable.class) ? intConstants[2] : intConstants[0]))
            {
                return;
            }

            // Causes whose fully qualified class name contains the text in this stringLookup slot
            // are not reported. contains is case-sensitive and matches anywhere in the name,
            // including the package part.
            if (isTrue(isNonZero(throwable.getClass().getName().contains(stringLookup[indexTable[intConstants[0]]]) ? intConstants[2] : intConstants[0]) ? intConstants[2] : intConstants[0]))
            {
                return;
            }

            // The sections are added before the report text and summary are built below.
            extendCrashReport(category);
            String uploadUrl = stringLookup[indexTable[intConstants[2]]];
            String report = makeReport(crashReport);
            // getBytes with a charset name throws UnsupportedEncodingException when the name is
            // unknown, and the catch below then logs it.
            byte[] reportBytes = report.getBytes(stringLookup[indexTable[intConstants[3]]]);

            // The listener ignores the upload result, so success and failure are both silent here.
            IFileUploadListener ifileuploadlistener = new IFileUploadListener()
            {
                @Override
                public void fileUploadFinished(String url, byte[] content, Throwable exception)
                {
                }
            };

            // The map has two form fields: the version and the summary. makeReport also calls
            // makeSummary, so the same summary appears both in the fields and in the body.
            Map map = new HashMap();
            map.put(stringLookup[indexTable[intConstants[16]]], Config.getVersion());
            encryptedStrings[intConstants[66]].length();
            map.put(stringLookup[indexTable[intConstants[17]]], makeSummary(crashReport));
            encryptedStrings[intConstants[67]].length();
            FileUploadThread fileuploadthread = new FileUploadThread(uploadUrl, map, reportBytes, ifileuploadlistener);
            // The priority comes from indexTable; Thread.setPriority throws
            // IllegalArgumentException if the value lies outside MIN_PRIORITY to MAX_PRIORITY.
            fileuploadthread.setPriority(indexTable[intConstants[18]]);
            fileuploadthread.start();
            // Blocks the reporting thread for one second after the upload starts, giving the
            // upload thread that long before control returns. An interrupt during the sleep goes
            // to the catch.
            Thread.sleep(1000L);
        }
        catch (Exception exception)
        {
            // Failures never propagate. The exception's class name and message are joined with a
            // separator from stringLookup and logged through Config.dbg; a null message is written
            // as "null".
            Config.dbg(String.valueOf(new StringBuilder(String.valueOf(exception.getClass().getName())).append(stringLookup[indexTable[intConstants[19]]]).append(exception.getMessage())));
            return;
        }

        encryptedStrings[intConstants[68]].length();

        if (isZero(encryptedStrings[intConstants[69]].length()))
        {
            return;
        }
    }

    /**
     * Returns true exactly when i is not zero.
     */
    private static boolean isNonZero(int i)
    {
        return isTrue(isTrue(i) ? intConstants[2] : intConstants[0]);
    }

    private static boolean greaterThanZero(int number)
    {
        return number > 0;
    }

    /**
     * Returns true only when snooper is zero. onCrashReport passes 0 for a disabled setting, so
     * true here means disabled.
     */
    private static boolean isSnooperEnabled(int snooper)
    {
        return isTrue(isZero(snooper) ? intConstants[2] : intConstants[0]);
    }

    /**
     * Every boolean-to-int ternary in this class ends here: any nonzero value is true.
     */
    private static boolean isTrue(int condition)
    {
        return condition != 0;
    }

    /**
     * Returns true when gameSettings is not null; extendCrashReport uses it to decide whether to
     * add the settings-dependent sections.
     */
    private static boolean isGameSettingsPresent(Object gameSettings)
    {
        return isTrue(isNotNull(gameSettings) ? intConstants[2] : intConstants[0]);
    }

    private static boolean isNullCheck(Object object)
    {
        return isTrue(isNull(object) ? intConstants[2] : intConstants[0]);
    }

    private static boolean isZero(int number)
    {
        return number == 0;
    }

    private static boolean isNegative(int number)
    {
        return number < 0;
    }

    /**
     * Returns true for any number of 1 or more; makeSummary uses it to check that the stack trace
     * has at least one frame.
     */
    private static boolean isPositive(int number)
    {
        return isTrue(greaterThanZero(number) ? intConstants[2] : intConstants[0]);
    }

    /**
     * Builds the body that onCrashReport uploads. It joins a header with Config.getVersion()
     * between two lookup texts, the summary framed by two more, another lookup text, the full
     * crash report text, and a closing lookup text.
     */
    private static String makeReport(CrashReport crashReport)
    {
        StringBuffer stringbuffer = new StringBuffer();
        // Each i, j, s sequence resolves one text: the intConstants entry gives the indexTable
        // slot, and that slot gives the stringLookup index.
        int i = intConstants[20];
        int j = indexTable[i];
        String s = stringLookup[j];
        stringbuffer.append(String.valueOf(new StringBuilder(s).append(Config.getVersion()).append(stringLookup[indexTable[intConstants[21]]])));
        encryptedStrings[intConstants[70]].length();
        i = intConstants[1];
        j = indexTable[i];
        s = stringLookup[j];
        s = String.valueOf(new StringBuilder(s).append(makeSummary(crashReport)).append(stringLookup[indexTable[intConstants[22]]]));
        stringbuffer.append(s);
        encryptedStrings[intConstants[71]].length();
        String s1 = stringLookup[indexTable[intConstants[18]]];
        stringbuffer.append(s1);
        encryptedStrings[intConstants[72]].length();
        // getCompleteReport supplies the full crash report text between the surrounding lookup
        // texts.
        s1 = crashReport.getCompleteReport();
        stringbuffer.append(s1);
        encryptedStrings[intConstants[73]].length();
        s1 = stringLookup[indexTable[intConstants[23]]];
        stringbuffer.append(s1);
        encryptedStrings[intConstants[74]].length();
        return stringbuffer.toString();
    }

    /**
     * Adds key–value sections to category, with labels from stringLookup. Version, shader pack
     * name, OpenGL version, renderer, vendor and processor count are always added. View distance,
     * mipmap levels, anisotropic filter level, antialiasing level and the multitexture flag are
     * added only when game settings exist. The method is public, so it can run without
     * onCrashReport's checks.
     */
    public static void extendCrashReport(CrashReportCategory category)
    {
        int i = intConstants[4];
        int j = indexTable[i];
        String s = stringLookup[j];
        String s1 = Config.getVersion();
        category.addCrashSection(s, s1);
        GameSettings gamesettings = Config.getGameSettings();

        // Settings are fetched and checked here again because this method can be called directly.
        // When they are null, the five settings-dependent sections are skipped.
        if (isTrue(isGameSettingsPresent(gamesettings) ? intConstants[2] : intConstants[0]))
        {
            j = indexTable[intConstants[5]];
            s = stringLookup[j];
            int k = Config.getChunkViewDistance();
            // Each value is turned into text with StringBuilder.append, so ints print in decimal
            // and booleans print as true or false.
            s1 = String.valueOf(new StringBuilder().append(k));
            category.addCrashSection(s, s1);
            j = indexTable[intConstants[6]];
            s = stringLookup[j];
            k = Config.getMipmapLevels();
            s1 = String.valueOf(new StringBuilder().append(k));
            category.addCrashSection(s, s1);
            j = indexTable[intConstants[7]];
            s = stringLookup[j];
            k = Config.getAnisotropicFilterLevel();
            s1 = String.valueOf(new StringBuilder().append(k));
            category.addCrashSection(s, s1);
            j = indexTable[intConstants[8]];
            s = stringLookup[j];
            k = Config.getAntialiasingLevel();
            s1 = String.valueOf(new StringBuilder().append(k));
            category.addCrashSection(s, s1);
            j = indexTable[intConstants[9]];
            s = stringLookup[j];
            boolean flag = Config.isMultiTexture();
            s1 = String.valueOf(new StringBuilder().append(flag));
            category.addCrashSection(s, s1);
        }

        j = indexTable[intConstants[10]];
        s = stringLookup[j];
        // append writes a null pack name as "null", so this section is always added.
        s1 = String.valueOf(new StringBuilder().append(Shaders.getShaderPackName()));
        category.addCrashSection(s, s1);
        j = indexTable[intConstants[11]];
        s = stringLookup[j];
        // The three OpenGL values are read from Config fields rather than methods, so they show
        // whatever was stored there before the crash.
        s1 = String.valueOf(new StringBuilder().append(Config.openGlVersion));
        category.addCrashSection(s, s1);
        j = indexTable[intConstants[12]];
        s = stringLookup[j];
        s1 = String.valueOf(new StringBuilder().append(Config.openGlRenderer));
        category.addCrashSection(s, s1);
        j = indexTable[intConstants[13]];
        s = stringLookup[j];
        s1 = String.valueOf(new StringBuilder().append(Config.openGlVendor));
        category.addCrashSection(s, s1);
        j = indexTable[intConstants[14]];
        s = stringLookup[j];
        s1 = String.valueOf(new StringBuilder().append(Config.getAvailableProcessors()));
        category.addCrashSection(s, s1);
    }

    /**
     * Builds a one-line description of the crash. It joins the cause's class name, its message,
     * the report description and the top stack frame with separators from stringLookup.
     */
    private static String makeSummary(CrashReport crashReport)
    {
        Throwable throwable = crashReport.getCrashCause();

        // With no cause, a fixed text from stringLookup is returned instead of a summary.
        if (isTrue(isNullCheck(throwable) ? intConstants[2] : intConstants[0]))
        {
            return stringLookup[indexTable[intConstants[24]]];
        }
        else
        {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            // This is the frame text used when the trace is empty, because the array is read only
            // when it has at least one element.
            String s = stringLookup[indexTable[intConstants[25]]];

            if (isTrue(isPositive(stackTrace.length) ? intConstants[2] : intConstants[0]))
            {
                int i = indexTable[intConstants[0]];
                StackTraceElement firstElement = stackTrace[i];
                s = firstElement.toString();
                // trim removes leading and trailing whitespace from the frame's toString form,
                // such as "pkg.Cls.method(File.java:12)".
                s = s.trim();
            }

            Class throwableClass = throwable.getClass();
            String s2 = throwableClass.getName();
            // getMessage may return null, and append then writes "null".
            String s3 = throwable.getMessage();
            String s4 = crashReport.getDescription();
            String s5 = stringLookup[indexTable[intConstants[29]]];
            String s6 = stringLookup[indexTable[intConstants[30]]];

            // The order is fixed: class name, separator, message, separator, description,
            // separator, and then the frame text enclosed between the s5 and s6 lookup texts.
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(s2))
                    .append(stringLookup[indexTable[intConstants[26]]])
                    .append(s3)
                    .append(stringLookup[indexTable[intConstants[27]]])
                    .append(s4)
                    .append(stringLookup[indexTable[intConstants[28]]])
                    .append(s5)
                    .append(s)
                    .append(s6);

            return String.valueOf(stringbuilder);
        }
    }

    private static boolean refEquals(Object x, Object y)
    {
        // Returns true only when x and y are the same reference, not when they are merely equal.
        return x == y;
    }

    private static boolean isNotNull(Object y)
    {
        return y != null;
    }

    private static boolean isNull(Object x)
    {
        return x == null;
    }

    /**
     * Used on Class objects, where == holds only for the same class from the same loader.
     */
    private static boolean isSameObject(Object x, Object y)
    {
        return isTrue(refEquals(x, y) ? intConstants[2] : intConstants[0]);
    }

    private static boolean compareLessThan(int a, int b)
    {
        // Plain int comparison used by the decode loops as their bound test.
        return a < b;
    }
}
