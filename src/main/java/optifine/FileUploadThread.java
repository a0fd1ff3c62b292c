/*
 * Posts a byte body with headers to a URL on its own thread and reports the result to a listener.
 * run hands the URL, headers and content to HttpUtils.post, then calls the listener with the same
 * URL and content, adding the exception only on failure. At class load a static initializer builds
 * the shared constants table and reads eight encoded parts from the source file name. It then
 * decodes them into four strings, alternating Blowfish and XOR decoding.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileUploadThread extends Thread
{
    private String urlString;
    private Map headers;
    private byte[] content;
    private IFileUploadListener listener;
    private static int[] constants;
    private static String[] encodedParts;
    private static String[] decodedStrings;
    
    static {
        // Runs once per class load. The constants must exist first because both later steps index
        // through them.
        initIntConstants();
        initLength();
        initDecryptStrings();
    }
    
    // The encoded strings are stored in the source file name, between the marker characters
    private static void initLength() {
        // Frame 0 of a new exception's stack trace is initLength itself, so getFileName yields
        // this class's recorded source file name.
        final String fileName = new Exception().getStackTrace()[FileUploadThread.constants[0]].getFileName();
        // Yields the parts between the markers. With fewer than eight parts, initDecryptStrings
        // throws ArrayIndexOutOfBoundsException during class initialization.
        FileUploadThread.encodedParts = fileName.substring(fileName.indexOf("\u00e4") + FileUploadThread.constants[1], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }
    
    public FileUploadThread(final String urlString, final Map headers, final byte[] content, final IFileUploadListener listener) {
        this.urlString = urlString;
        this.headers = headers;
        this.content = content;
        this.listener = listener;
    }
    
    public byte[] getContent() {
        return this.content;
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    public String getUrlString() {
        return this.urlString;
    }
    
    public IFileUploadListener getListener() {
        return this.listener;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static void initDecryptStrings() {
        // constants[4] is 4, so there are four decoded slots. Each slot takes a pair of parts as
        // (encoded text, key), with slot k reading parts 2k and 2k+1.
        FileUploadThread.decodedStrings = new String[FileUploadThread.constants[4]];
        FileUploadThread.decodedStrings[FileUploadThread.constants[0]] = decryptBlowfish(FileUploadThread.encodedParts[FileUploadThread.constants[0]], FileUploadThread.encodedParts[FileUploadThread.constants[1]]);
        FileUploadThread.decodedStrings[FileUploadThread.constants[1]] = decodeXorString(FileUploadThread.encodedParts[FileUploadThread.constants[2]], FileUploadThread.encodedParts[FileUploadThread.constants[3]]);
        FileUploadThread.decodedStrings[FileUploadThread.constants[2]] = decryptBlowfish(FileUploadThread.encodedParts[FileUploadThread.constants[4]], FileUploadThread.encodedParts[FileUploadThread.constants[5]]);
        FileUploadThread.decodedStrings[FileUploadThread.constants[3]] = decodeXorString(FileUploadThread.encodedParts[FileUploadThread.constants[6]], FileUploadThread.encodedParts[FileUploadThread.constants[7]]);
        FileUploadThread.encodedParts = null;
    }
    
    // Base64 decode, then XOR with the repeating key
    private static String decodeXorString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = FileUploadThread.constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = FileUploadThread.constants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // The key index wraps by modulo, so with a key of length 3 the char at index 5 uses
            // key char 2. An empty key divides by zero.
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    
    private static String decryptBlowfish(String encrypted, final String password) {
        try {
            // The password's MD5 digest, 16 bytes, becomes the Blowfish key, so any password
            // length maps to a key of fixed size.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // constants[2] is 2, the decrypt mode
            instance.init(FileUploadThread.constants[2], key);
            // The ciphertext arrives as Base64 text; it is decoded to bytes, decrypted, and the
            // plain bytes are read as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as bad Base64 or bad padding, is printed and yields null, which
            // leaves that slot of decodedStrings null.
            return null;
        }
    }
    
    @Override
    public void run() {
        try {
            // Blocks until the post completes. Any exception from the post or from the listener
            // call below is caught.
            HttpUtils.post(this.urlString, this.headers, this.content);
            FileUploadThread.decodedStrings[FileUploadThread.constants[0]].length();
            this.listener.fileUploadFinished(this.urlString, this.content, null);
        }
        catch (Exception exception) {
            // The listener gets the same content on both paths; only the exception argument tells
            // failure from success.
            this.listener.fileUploadFinished(this.urlString, this.content, exception);
            return;
        }
        FileUploadThread.decodedStrings[FileUploadThread.constants[1]].length();
        "".length();
        if (isGreaterThan(FileUploadThread.decodedStrings[FileUploadThread.constants[2]].length(), FileUploadThread.decodedStrings[FileUploadThread.constants[3]].length())) {
            return;
        }
    }
    
    private static void initIntConstants() {
        FileUploadThread.constants = new int[8];
        // Both XOR operands equal 0x4F, so this masks 0x4F with its own complement and gives 0.
        FileUploadThread.constants[0] = (0x66 ^ 0x29) & ~(0x4d ^ 2);
        FileUploadThread.constants[1] = " ".length();
        FileUploadThread.constants[2] = " ".length() << " ".length();
        FileUploadThread.constants[3] = "   ".length();
        FileUploadThread.constants[4] = " ".length() << (" ".length() << " ".length());
        FileUploadThread.constants[5] = 0xa7 ^ 0xa2;
        FileUploadThread.constants[6] = "   ".length() << " ".length();
        // 0x0B shifted left by 3 is 88, and 88 XOR 95 is 7. As with the other entries,
        // constants[i] equals i for every index.
        FileUploadThread.constants[7] = (0x9a ^ 0x91) << "   ".length() ^ (0xeb ^ 0xb4);
    }
}
