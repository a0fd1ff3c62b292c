package optifine;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ImageBufferDownload;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public class CapeUtils {
    private static String[] decodedStrings;
    private static String[] urlParts;
    private static int[] intConstants;
    private static String[] encodedStrings;
    private static int[] numericConstants;


    static {
        // Every index in this class goes through numericConstants, so this must run first. The
        // string table needs encodedStrings from readStringParts, initIntTable reads lengths of
        // decoded strings, and initUrlParts sizes and indexes by intConstants, so the order of
        // these calls cannot change.
        initNumericConstants();
        readStringParts();
        initStringTable();
        initIntTable();
        initUrlParts();
    }


    // The encoded string table is carried in the source file name of this class.
    private static void readStringParts() {
        StackTraceElement[] stack = new Exception().getStackTrace();
        // Reads the file name from a frame of a fresh stack trace. If the class is compiled
        // without source file information, getFileName() returns null and class initialisation
        // fails. Renaming the source file changes every encoded entry.
        String className = stack[numericConstants[0]].getFileName();
        // Takes the text after the first "ä" (shifted by an offset) up to the last "ü", then
        // splits it on "ö". Each entry's position must match the indices used in initStringTable.
        String allParts = className.substring(className.indexOf("\u00e4") + numericConstants[1], className.lastIndexOf("\u00fc"));
        encodedStrings = allParts.split("\u00f6");
    }


    private static String xorDecodeUrl(String input, String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Same scheme as xorDecodeKeyed, but the key position starts from intConstants instead of
        // numericConstants.
        int keyIndex = intConstants[numericConstants[0]];
        for (char c : decoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            decodedStrings[numericConstants[1]].length();
            decodedStrings[numericConstants[2]].length();
            if (isPositive(-decodedStrings[numericConstants[3]].length())) return null;
        }
        return String.valueOf(result);
    }


    private static boolean isNotNull(Object obj) {
        return obj != null;
    }


    public static void downloadCape(final AbstractClientPlayer player) {
        String username = player.getNameClear();
        // The null test must stay first: && short-circuits, so username.isEmpty() is never reached
        // for a null name.
        if (isNonZero(isNonNullResult(username) ? 1 : 0) && isNonZero(isZeroResult(username.isEmpty() ? numericConstants[1] : numericConstants[0]) ? 1 : 0)) {
            String urlString = String.valueOf(new StringBuilder(urlParts[intConstants[numericConstants[0]]]).append(username).append(urlParts[intConstants[numericConstants[1]]]));
            // getBaseName drops the directory and extension, so URLs that differ only in those
            // share one texture location.
            String cacheString = FilenameUtils.getBaseName(urlString);
            final ResourceLocation resourcelocation = new ResourceLocation(String.valueOf(new StringBuilder(urlParts[intConstants[numericConstants[2]]]).append(cacheString)));
            TextureManager texturemanager = Minecraft.getMinecraft().getTextureManager();
            ITextureObject itextureobject = texturemanager.getTexture(resourcelocation);
            if (isNonZero(isNonNullResult(itextureobject) ? 1 : 0) && isNonZero(isNonZeroResult(itextureobject instanceof ThreadDownloadImageData ? 1 : 0) ? 1 : 0)) {
                ThreadDownloadImageData threaddownloadimagedata = (ThreadDownloadImageData) itextureobject;
                // Once imageFound is set, the earlier result stands: the cape is applied only if
                // it is true, and a false result is not fetched again. While it is still null, the
                // texture is replaced by a fresh download below.
                if (isNonZero(isNonNullResult(threaddownloadimagedata.imageFound) ? 1 : 0)) {
                    if (isNonZero(isNonZeroResult(threaddownloadimagedata.imageFound ? numericConstants[1] : numericConstants[0]) ? 1 : 0))
                        player.setLocationOfCape(resourcelocation);
                    return;
                }
            }
            IImageBuffer iimagebuffer = new IImageBuffer() {
                ImageBufferDownload ibd = new ImageBufferDownload();

                @Override
                public void skinAvailable() {
                    player.setLocationOfCape(resourcelocation);
                }

                @Override
                public BufferedImage parseUserSkin(BufferedImage image) {
                    // Each downloaded image is re-laid out by parseCape before upload.
                    return parseCape(image);
                }
            };
            // No local cache file and no fallback texture are given, so each load goes to the
            // network.
            ThreadDownloadImageData t = new ThreadDownloadImageData(null, urlString, null, iimagebuffer);
            t.pipeline = (intConstants[numericConstants[1]] != numericConstants[0]);
            texturemanager.loadTexture(resourcelocation, t);
            decodedStrings[numericConstants[0]].length();
        }
    }


    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isAtLeast(int a, int b) {
        // These wrappers give the plain comparison only while numericConstants[1] has its low bit
        // set and numericConstants[0] has it clear. Changing either value inverts or blanks every
        // guarded check.
        return ((isGreaterOrEqual(a, b) ? numericConstants[1] : numericConstants[0]) & 1) != 0;
    }

    private static void initNumericConstants() {
        // Fixed arithmetic on literals, so the order of assignments within this method does not
        // matter. Only the values each index yields do.
        numericConstants = new int[63];
        numericConstants[0] = (0x7e ^ 0x7b) << 3 & ~((0x25 ^ 0x20) << 3);
        numericConstants[1] = 1;
        numericConstants[2] = 1 << 1;
        numericConstants[3] = (1 << 1) + 1;
        numericConstants[4] = 1 << (1 << 1);
        numericConstants[5] = 123 + 40 - 15 + 9 ^ (0x2a ^ 0x39) << 3;
        numericConstants[6] = 3 << 1;
        numericConstants[7] = 38 + 225 - 65 + 57;
        numericConstants[8] = ((0x61 ^ 0x7c) << 3 ^ 94 + 10 - 48 + 141) << (1 << 1);
        numericConstants[9] = (0x5f ^ 0x26) << 1;
        numericConstants[10] = 23 + 74 - 41 + 129;
        numericConstants[11] = -1;
        numericConstants[12] = 1 ^ 0x54 ^ (0xba ^ 0x93) << 1;
        numericConstants[13] = 1 << 3;
        numericConstants[14] = ((0x6b ^ 0x42) << (1 << 1)) + ((0x46 ^ 0x5b) << (1 << 1)) - (207 + 243 - 331 + 142) + ((0xcd ^ 0xae) << 1);
        numericConstants[15] = 47 + 46 - 22 + 82;
        numericConstants[16] = 79 + 5 - 1 + 58;
        numericConstants[17] = (0xc0 ^ 0x8f ^ (0x8f ^ 0x94) << (1 << 1)) << (1 << 1);
        numericConstants[18] = (101 + 36 - 51 + 43 ^ 3 << (3 << 1)) << (1 << 1);
        numericConstants[19] = (0xf ^ 0x50) + (0x6d ^ 0x5e) - (0x5f ^ 0x76) + (3 << 3);
        numericConstants[20] = ((0xa9 ^ 0xba) << 1 ^ (0x54 ^ 0x4f)) << 1;
        numericConstants[21] = (0xc5 ^ 0x96) << 1;
        numericConstants[22] = 0xf4 ^ 0x9f;
        numericConstants[23] = 4 ^ 0xd;
        numericConstants[24] = ((0x4d ^ 0xc) << 1 ^ 129 + 35 - 61 + 32) << 1;
        numericConstants[25] = 0x2f ^ 0x24;
        numericConstants[26] = 3 << (1 << 1);
        numericConstants[27] = 0x87 ^ 0x80 ^ (0x9f ^ 0x9a) << 1;
        numericConstants[28] = ((0x67 ^ 0x40) << (1 << 1) ^ 72 + 95 - 70 + 58) << 1;
        numericConstants[29] = 0x9c ^ 0x93;
        numericConstants[30] = 1 << (1 << (1 << 1));
        numericConstants[31] = ((0x19 ^ 0x1c) << (1 << (1 << 1))) + ((0xae ^ 0xbd) << (1 << 1)) - ((0x76 ^ 0x51) << 1) + (0x47 ^ 8);
        numericConstants[32] = (0xb8 ^ 0x97 ^ (0x79 ^ 0x62) << 1) << 1;
        numericConstants[33] = (0x98 ^ 0xb7) << (1 << 1) ^ 23 + 166 - 117 + 125;
        numericConstants[34] = (0x14 ^ 0x75 ^ (0xae ^ 0x8d) << 1) << 1;
        numericConstants[35] = (0xf6 ^ 0xab) << 1;
        numericConstants[36] = 0x59 ^ 0x2c;
        numericConstants[37] = 23 + 111 - 59 + 52 + (0x74 ^ 0x49) - -(2 ^ 0x3b) + ((0x6b ^ 0x62) << 1);
        numericConstants[38] = (3 << (0xc5 ^ 0xc0) ^ (0x8b ^ 0xa4)) << 1;
        numericConstants[39] = ((0x70 ^ 0x7b) << 1 ^ (0x86 ^ 0x95)) << (1 << (1 << 1));
        numericConstants[40] = 9 ^ 0x4a ^ 3 << 1;
        numericConstants[41] = (0x14 ^ 5) << 1 ^ (0xd0 ^ 0x89);
        numericConstants[42] = 0x15 ^ 4;
        numericConstants[43] = (0xa3 ^ 0xaa) << 1;
        numericConstants[44] = 0x44 ^ 0x57;
        numericConstants[45] = (0x88 ^ 0x8d) << (1 << 1);
        numericConstants[46] = 0xad ^ 0x8a ^ (0x53 ^ 0x4a) << 1;
        numericConstants[47] = (0x69 ^ 0x62) << 1;
        numericConstants[48] = (0x7c ^ 0x6b) << (1 << 1) ^ (8 ^ 0x43);
        numericConstants[49] = 3 << 3;
        numericConstants[50] = 0x73 ^ 0x6a;
        numericConstants[51] = (0xad ^ 0xa0) << 1;
        numericConstants[52] = 106 + 56 - 146 + 123 ^ (0x26 ^ 0x2f) << (1 << (1 << 1));
        numericConstants[53] = (0x53 ^ 0x54) << (1 << 1);
        numericConstants[54] = 0x68 ^ 0x75;
        numericConstants[55] = (0x7e ^ 0x71) << 1;
        numericConstants[56] = 0x84 ^ 0x9b;
        numericConstants[57] = 1 << ((0x1a ^ 0xd) << 1 ^ (0x5e ^ 0x75));
        numericConstants[58] = 0x43 ^ 0x62;
        numericConstants[59] = (0x7c ^ 0x6d) << 1;
        numericConstants[60] = 0x28 ^ 0x6f ^ (0xaa ^ 0xb3) << (1 << 1);
        numericConstants[61] = (0x52 ^ 0x1b ^ 1 << (3 << 1)) << (1 << 1);
        numericConstants[62] = (0x56 ^ 0x19) << 1 ^ 89 + 92 - 59 + 65;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }


    public static BufferedImage parseCape(BufferedImage img) {
        int imageWidth = intConstants[numericConstants[3]];
        int imageHeight = intConstants[numericConstants[4]];
        int srcWidth = img.getWidth();
        int srcHeight = img.getHeight();
        decodedStrings[numericConstants[30]].length();
        if (isNegative((numericConstants[31] + numericConstants[32] - numericConstants[33] + numericConstants[34] ^ numericConstants[35] + numericConstants[36] - numericConstants[37] + numericConstants[38]) & (numericConstants[39] ^ numericConstants[26] ^ (numericConstants[40] ^ numericConstants[41]) ^ -decodedStrings[numericConstants[42]].length()))) return null;
        // Grow the canvas until the source image fits.
        while (!isNonZero(isAtLeast(imageWidth, srcWidth) ? 1 : 0) || !isNonZero(isAtLeast(imageHeight, srcHeight) ? 1 : 0)) {
            imageWidth *= intConstants[numericConstants[2]];
            imageHeight *= intConstants[numericConstants[2]];
        }
        BufferedImage imgNew = new BufferedImage(imageWidth, imageHeight, intConstants[numericConstants[2]]);
        Graphics g = imgNew.getGraphics();
        // The source is drawn unscaled at the same offset on both axes. Any area the source leaves
        // uncovered keeps the new image's initial pixels.
        g.drawImage(img, intConstants[numericConstants[0]], intConstants[numericConstants[0]], null);
        decodedStrings[numericConstants[43]].length();
        // Releases the Graphics context right after drawing, so nothing else draws on imgNew.
        g.dispose();
        return imgNew;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }


    private static String xorDecodeKeyed(String input, String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numericConstants[0];
        for (char c : decoded.toCharArray()) {
            // The key repeats cyclically over the Base64-decoded text. For example, with a
            // two-character key, character 3 is XORed with keyChars[1]. An empty key makes the
            // modulo throw ArithmeticException.
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return String.valueOf(result);
    }

    private static boolean isZeroResult(int n) {
        return ((isZero(n) ? numericConstants[1] : numericConstants[0]) & 1) != 0;
    }

    private static boolean isBelow(int a, int b) {
        return ((isLessThan(a, b) ? numericConstants[1] : numericConstants[0]) & 1) != 0;
    }

    private static void initStringTable() {
        // Every numericConstants value used as an index below must be smaller than this length.
        decodedStrings = new String[numericConstants[44]];
        decodedStrings[numericConstants[0]] = xorDecodeKeyed(encodedStrings[numericConstants[0]], encodedStrings[numericConstants[1]]);
        decodedStrings[numericConstants[1]] = desDecrypt(encodedStrings[numericConstants[2]], encodedStrings[numericConstants[3]]);
        decodedStrings[numericConstants[2]] = desDecrypt(encodedStrings[numericConstants[4]], encodedStrings[numericConstants[5]]);
        decodedStrings[numericConstants[3]] = blowfishDecrypt(encodedStrings[numericConstants[6]], encodedStrings[numericConstants[12]]);
        decodedStrings[numericConstants[4]] = xorDecodeKeyed(encodedStrings[numericConstants[13]], encodedStrings[numericConstants[23]]);
        decodedStrings[numericConstants[5]] = xorDecodeKeyed(encodedStrings[numericConstants[24]], encodedStrings[numericConstants[25]]);
        decodedStrings[numericConstants[6]] = blowfishDecrypt(encodedStrings[numericConstants[26]], encodedStrings[numericConstants[27]]);
        decodedStrings[numericConstants[12]] = xorDecodeKeyed(encodedStrings[numericConstants[28]], encodedStrings[numericConstants[29]]);
        decodedStrings[numericConstants[13]] = blowfishDecrypt(encodedStrings[numericConstants[30]], encodedStrings[numericConstants[42]]);
        decodedStrings[numericConstants[23]] = blowfishDecrypt(encodedStrings[numericConstants[43]], encodedStrings[numericConstants[44]]);
        decodedStrings[numericConstants[24]] = blowfishDecrypt(encodedStrings[numericConstants[45]], encodedStrings[numericConstants[46]]);
        decodedStrings[numericConstants[25]] = desDecrypt(encodedStrings[numericConstants[47]], encodedStrings[numericConstants[48]]);
        decodedStrings[numericConstants[26]] = blowfishDecrypt(encodedStrings[numericConstants[49]], encodedStrings[numericConstants[50]]);
        decodedStrings[numericConstants[27]] = desDecrypt(encodedStrings[numericConstants[51]], encodedStrings[numericConstants[52]]);
        decodedStrings[numericConstants[28]] = xorDecodeKeyed(encodedStrings[numericConstants[53]], encodedStrings[numericConstants[54]]);
        decodedStrings[numericConstants[29]] = blowfishDecrypt(encodedStrings[numericConstants[55]], encodedStrings[numericConstants[56]]);
        decodedStrings[numericConstants[30]] = xorDecodeKeyed(encodedStrings[numericConstants[57]], encodedStrings[numericConstants[58]]);
        decodedStrings[numericConstants[42]] = xorDecodeKeyed(encodedStrings[numericConstants[59]], encodedStrings[numericConstants[60]]);
        decodedStrings[numericConstants[43]] = desDecrypt(encodedStrings[numericConstants[61]], encodedStrings[numericConstants[62]]);
        // Dropped once decoded, so the table is built only once, during class initialisation.
        encodedStrings = null;
    }


    // Digest, key and cipher algorithms are taken from the decoded string table.
    private static String cipherDecrypt(String input, String passphrase) {
        try {
            // Key bytes are the digest of the passphrase. Entries 4, 5 and 6 of decodedStrings
            // must already hold valid algorithm names, which initStringTable guarantees by running
            // before initUrlParts.
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[numericConstants[4]]).digest(passphrase.getBytes(StandardCharsets.UTF_8)), decodedStrings[numericConstants[5]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[numericConstants[6]]);
            cipher.init(intConstants[numericConstants[2]], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonNullResult(Object obj) {
        return ((isNotNull(obj) ? numericConstants[1] : numericConstants[0]) & 1) != 0;
    }


    private static String desDecrypt(String input, String passphrase) {
        try {
            // MD5 yields 16 bytes. They are cut to numericConstants[13] = 1 << 3 = 8, the DES key
            // length.
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(passphrase.getBytes(StandardCharsets.UTF_8)), numericConstants[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // numericConstants[2] is 1 << 1 = 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(numericConstants[2], desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static void initIntTable() {
        // Holds six entries. Later lookups through numericConstants[0..5] must stay inside it.
        intConstants = new int[numericConstants[6]];
        intConstants[numericConstants[0]] = (numericConstants[7] ^ numericConstants[8]) & (numericConstants[9] ^ numericConstants[10] ^ numericConstants[11]);
        // Sizes come from decoded string lengths, so the string table must be complete first. A
        // null entry here throws NullPointerException.
        intConstants[numericConstants[1]] = decodedStrings[numericConstants[12]].length();
        intConstants[numericConstants[2]] = decodedStrings[numericConstants[13]].length();
        intConstants[numericConstants[3]] = numericConstants[14] ^ numericConstants[15];
        intConstants[numericConstants[4]] = (numericConstants[16] + numericConstants[17] - numericConstants[18] + numericConstants[19]) ^ (numericConstants[20] + numericConstants[21] - numericConstants[22] + 1);
        intConstants[numericConstants[5]] = decodedStrings[numericConstants[23]].length();
    }


    private static void initUrlParts() {
        // The three parts are the URL prefix and suffix placed around the player name, and the
        // prefix of the texture resource location.
        urlParts = new String[intConstants[numericConstants[5]]];
        urlParts[intConstants[numericConstants[0]]] = cipherDecrypt(decodedStrings[numericConstants[24]], decodedStrings[numericConstants[25]]);
        urlParts[intConstants[numericConstants[1]]] = cipherDecrypt(decodedStrings[numericConstants[26]], decodedStrings[numericConstants[27]]);
        urlParts[intConstants[numericConstants[2]]] = xorDecodeUrl(decodedStrings[numericConstants[28]], decodedStrings[numericConstants[29]]);
    }


    private static String blowfishDecrypt(String input, String passphrase) {
        try {
            // The full 16-byte MD5 digest is used, giving a 128-bit Blowfish key.
            SecretKeySpec bfKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(passphrase.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(numericConstants[2], bfKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZeroResult(int n) {
        return ((isNonZero(n) ? numericConstants[1] : numericConstants[0]) & 1) != 0;
    }
}
