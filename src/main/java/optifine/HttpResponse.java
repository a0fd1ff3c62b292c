/*
 * Holds one HTTP response as its status code, status line, header map and body bytes, fixed at
 * construction and read back through getters. Class initialization fills constantTable and then
 * decodeTable. The constructor reads decodeTable for a first status value, so both tables must
 * exist before any instance is built.
 */
package optifine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse
{
    private int status;
    private String statusLine;
    private Map<String, String> headers;
    private byte[] body;
    private static int[] decodeTable;
    private static int[] constantTable;
    
    static {
        // initConstantTable must run first, because initDecodeTable sizes and fills decodeTable
        // from constantTable entries; swapping the calls would read a null array.
        initConstantTable();
        initDecodeTable();
    }
    
    private static void initConstantTable() {
        (HttpResponse.constantTable = new int[7])[0] = " ".length();
        HttpResponse.constantTable[1] = ((0xA0 ^ 0x81) << (" ".length() << " ".length()) ^ 125 + 39 - 118 + 149) & (" ".length() << (" ".length() << " ".length()) ^ (0xD0 ^ 0x93) ^ -" ".length());
        HttpResponse.constantTable[2] = "   ".length() << " ".length();
        HttpResponse.constantTable[3] = (55 + 5 - -21 + 58 ^ (0x7F ^ 0x36) << " ".length()) << (" ".length() << " ".length());
        HttpResponse.constantTable[4] = (0x99 ^ 0x94) << " ".length();
        HttpResponse.constantTable[5] = (0x68 ^ 0x67) << "   ".length();
        HttpResponse.constantTable[6] = -" ".length();
    }
    
    /**
     * Lookup follows the key matching of whatever map was passed in, and returns null when the
     * header is absent.
     */
    public String getHeader(final String key) {
        return this.headers.get(key);
    }
    
    public HttpResponse(final int status, final String statusLine, final Map headers, final byte[] body) {
        this.status = HttpResponse.decodeTable[HttpResponse.constantTable[1]];
        this.statusLine = null;
        this.headers = new LinkedHashMap<String, String>();
        this.body = null;
        // The defaults set above are overwritten here, so a new response holds exactly the
        // arguments. The headers field keeps the caller's map rather than a copy, and getHeaders
        // hands that same map back.
        this.status = status;
        this.statusLine = statusLine;
        this.headers = headers;
        this.body = body;
    }
    
    public int getStatus() {
        return this.status;
    }
    
    public Map getHeaders() {
        return this.headers;
    }
    
    public String getStatusLine() {
        return this.statusLine;
    }
    
    public byte[] getBody() {
        return this.body;
    }
    
    private static void initDecodeTable() {
        HttpResponse.decodeTable = new int[HttpResponse.constantTable[0]];
        HttpResponse.decodeTable[HttpResponse.constantTable[1]] = (HttpResponse.constantTable[2] ^ HttpResponse.constantTable[3]) & (HttpResponse.constantTable[4] ^ HttpResponse.constantTable[5] ^ HttpResponse.constantTable[6]);
    }
}
