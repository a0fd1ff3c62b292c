/*
 * Downloads one URL on its own thread and reports the outcome to a listener. The constructor
 * stores the URL and the listener. run fetches the bytes through HttpPipeline using the Minecraft
 * client's proxy, then calls the listener. At class load a static initializer fills a shared
 * string table in a fixed order: integer constants, then the encoded parts read from the source
 * file name, then the decoded string.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;

public class FileDownloadThread extends Thread
{
    private String urlString = null;
    private IFileDownloadListener listener = null;
    private static String[] encodedParts;
    private static int[] constants;
    private static String[] decodedStrings;
    
    public FileDownloadThread(final String urlString, final IFileDownloadListener listener) {
        this.urlString = urlString;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        try {
            // Blocks this thread until the whole body is read. The catch below handles any failure
            // here, including one thrown by the listener call on the next line, and in that case
            // the listener is called a second time with that exception.
            final byte[] data = HttpPipeline.get(this.urlString, Minecraft.getMinecraft().getProxy());
            this.listener.fileDownloadFinished(this.urlString, data, null);
        }
        catch (Exception exception) {
            // On failure the data is null and the exception is passed, so the listener can tell
            // the two outcomes apart by which argument is non-null.
            this.listener.fileDownloadFinished(this.urlString, null, exception);
            return;
        }
        FileDownloadThread.decodedStrings[FileDownloadThread.constants[0]].length();
        "".length();
        if (isNotNull(null)) {
            return;
        }
    }
    
    public String getUrlString() {
        return this.urlString;
    }
    
    public IFileDownloadListener getListener() {
        return this.listener;
    }
    
    private static void initIntConstants() {
        FileDownloadThread.constants = new int[2];
        // evaluates to 0
        FileDownloadThread.constants[0] = ((0x38 ^ 0x35) << (" ".length() << " ".length()) ^ (0xd0 ^ 0xa5))
                & (34 + 29 - -28 + 120 ^ (0x4d ^ 4) << " ".length() ^ -" ".length());
        // This is one, so decodedStrings holds a single entry and the encoded parts are read as
        // the pair at indexes 0 and 1.
        FileDownloadThread.constants[1] = " ".length();
    }
    
    private static void initDecryptStrings() {
        FileDownloadThread.decodedStrings = new String[FileDownloadThread.constants[1]];
        FileDownloadThread.decodedStrings[FileDownloadThread.constants[0]] = decodeXorString(FileDownloadThread.encodedParts[FileDownloadThread.constants[0]], FileDownloadThread.encodedParts[FileDownloadThread.constants[1]]);
        // Cleared once decoded; later code reads only decodedStrings.
        FileDownloadThread.encodedParts = null;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    static {
        // Order matters: initLength and initDecryptStrings index arrays through constants, and
        // decoding needs encodedParts filled first.
        initIntConstants();
        initLength();
        initDecryptStrings();
    }
    
    // The encoded strings are stored in the source file name, between the marker characters
    private static void initLength() {
        // Frame 0 of a new exception's stack trace is initLength itself, so getFileName yields the
        // source file name recorded for this class.
        final String fileName = new Exception().getStackTrace()[FileDownloadThread.constants[0]].getFileName();
        // If the first marker is missing, indexOf gives -1 and the substring starts at 0. If the
        // closing marker is missing, lastIndexOf gives -1, substring throws, and class
        // initialization fails.
        FileDownloadThread.encodedParts = fileName.substring(fileName.indexOf("\u00e4") + FileDownloadThread.constants[1], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }
    
    // Base64 decode, then XOR with the repeating key
    private static String decodeXorString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = FileDownloadThread.constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = FileDownloadThread.constants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // The key index n advances with i and wraps by modulo, so with a three-char key the
            // char at index 4 is XORed with key char 1. An empty key makes the modulo divide by
            // zero on any non-empty input.
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (" ".length() << " ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
}
