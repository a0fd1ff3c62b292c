/*
 * Pairs an HTTP request with the listener meant to receive its result, plus a mutable closed flag.
 * The flag's starting value is class-wide and computed once at class load. The static initializer
 * builds a constants table, reads two encoded parts from the source file name, and decodes one
 * string from them. It then derives flags[0] from the constants and that string's length. The
 * constructor copies flags[0] into each instance, and setClosed and isClosed then write and read
 * that instance flag.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class HttpPipelineRequest
{
    private static String[] decodedStrings;
    private static String[] encodedParts;
    private static int[] constants;
    private static int[] flags;
    private HttpRequest httpRequest;
    private HttpListener httpListener;
    private boolean closed;
    
    private static void initIntConstants() {
        HttpPipelineRequest.constants = new int[14];
        // The left side is 10 XOR 53, which is 63. The right side is 148 XOR 171 XOR -1, which is
        // ~63. Masking 63 with ~63 gives 0.
        HttpPipelineRequest.constants[0] = ((0x39 ^ 0x3c) << " ".length() ^ (0x65 ^ 0x50))
                & ((0x8b ^ 0xae) << (" ".length() << " ".length()) ^ 118 + 36 - 143 + 160 ^ -" ".length());
        // This is one, so flags and decodedStrings each hold a single entry at index 0, and the
        // encoded parts are read as the pair at indexes 0 and 1.
        HttpPipelineRequest.constants[1] = " ".length();
        HttpPipelineRequest.constants[2] = ((0x8f ^ 0xb0) << " ".length() ^ (0x8d ^ 0xbe)) << " ".length();
        HttpPipelineRequest.constants[3] = " ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x2d ^ 0x44);
        HttpPipelineRequest.constants[4] = (0xd6 ^ 0xc1) + ((0x5a ^ 0x13) << " ".length()) - ((0x3d ^ 0x6c) << " ".length())
                + ((0x8a ^ 0x83) << (" ".length() << (" ".length() << " ".length())));
        HttpPipelineRequest.constants[5] = "   ".length() << (10 + 93 - 17 + 43 ^ (0x8d ^ 0xac) << (" ".length() << " ".length()));
        HttpPipelineRequest.constants[6] = (0x5a ^ 0x7f) << " ".length();
        HttpPipelineRequest.constants[7] = 0xbe ^ 0x87;
        HttpPipelineRequest.constants[8] = 0x18 ^ 0x2f ^ (0x54 ^ 0x67) << " ".length();
        HttpPipelineRequest.constants[9] = (26 + 133 - 108 + 114 ^ (0x7b ^ 0x6e) << "   ".length()) << "   ".length();
        HttpPipelineRequest.constants[10] = 133 + 34 - 50 + 38;
        HttpPipelineRequest.constants[11] = (151 + 37 - 38 + 9 ^ (0x65 ^ 0x4a) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        HttpPipelineRequest.constants[12] = ((0x91 ^ 0xa0) << " ".length() ^ (0x3d ^ 0x32)) << " ".length();
        HttpPipelineRequest.constants[13] = 119 + 85 - 151 + 86;
    }
    
    public void setClosed(final boolean closed) {
        // Overwrites the class-derived starting value. The request and the listener stay fixed
        // after construction.
        this.closed = closed;
    }
    
    // The initial closed flag depends on the length of the decoded string
    private static void initIntFlags() {
        HttpPipelineRequest.flags = new int[HttpPipelineRequest.constants[1]];
        // Must run after initString because it reads decodedStrings[0]. Calling it earlier would
        // throw NullPointerException.
        HttpPipelineRequest.flags[HttpPipelineRequest.constants[0]] = (HttpPipelineRequest.constants[2] + HttpPipelineRequest.constants[3] - HttpPipelineRequest.constants[4]
                + HttpPipelineRequest.constants[5]
                ^ HttpPipelineRequest.constants[6] + HttpPipelineRequest.constants[7] - HttpPipelineRequest.constants[8] + HttpPipelineRequest.constants[9])
                & (HttpPipelineRequest.constants[10] ^ HttpPipelineRequest.constants[11] ^ (HttpPipelineRequest.constants[12] ^ HttpPipelineRequest.constants[13])
                ^ -HttpPipelineRequest.decodedStrings[HttpPipelineRequest.constants[0]].length());
    }
    
    private static void initString() {
        HttpPipelineRequest.decodedStrings = new String[HttpPipelineRequest.constants[1]];
        HttpPipelineRequest.decodedStrings[HttpPipelineRequest.constants[0]] = decodeXorString(HttpPipelineRequest.encodedParts[HttpPipelineRequest.constants[0]], HttpPipelineRequest.encodedParts[HttpPipelineRequest.constants[1]]);
        HttpPipelineRequest.encodedParts = null;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    static {
        // The order is fixed: the constants feed every index, initIntValue fills encodedParts for
        // initString, and initIntFlags reads the decoded string.
        initIntConstants();
        initIntValue();
        initString();
        initIntFlags();
    }
    
    public HttpPipelineRequest(final HttpRequest httpRequest, final HttpListener httpListener) {
        // Any nonzero flag counts as closed, so every new request starts in the same class-wide
        // state until setClosed changes it.
        this.closed = (HttpPipelineRequest.flags[HttpPipelineRequest.constants[0]] != 0);
        this.httpRequest = httpRequest;
        this.httpListener = httpListener;
    }
    
    // Base64 decode, then XOR with the repeating key
    private static String decodeXorString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = HttpPipelineRequest.constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = HttpPipelineRequest.constants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // The key index wraps by modulo, so with a two-char key the chars alternate between
            // key char 0 and key char 1. An empty key divides by zero on non-empty input.
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (" ".length() == " ".length() << (" ".length() << " ".length())) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    
    public HttpRequest getHttpRequest() {
        return this.httpRequest;
    }
    
    // The encoded strings are stored in the source file name, between the marker characters
    private static void initIntValue() {
        // Frame 0 of a new exception's stack trace is initIntValue itself, so the file name is the
        // one recorded for this class.
        final String fileName = new Exception().getStackTrace()[HttpPipelineRequest.constants[0]].getFileName();
        // If the first marker is missing, indexOf gives -1 and the substring starts at 0. A
        // missing closing marker makes substring throw, and class initialization fails.
        HttpPipelineRequest.encodedParts = fileName.substring(fileName.indexOf("\u00e4") + HttpPipelineRequest.constants[1], fileName.lastIndexOf("\u00fc")).split("\u00f6");
    }
    
    public HttpListener getHttpListener() {
        return this.httpListener;
    }
    
    public boolean isClosed() {
        return this.closed;
    }
}
