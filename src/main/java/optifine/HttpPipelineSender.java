/*
 * Runs a background thread that sends HTTP requests for one HttpPipelineConnection. It opens a
 * socket to the connection's host and port through its proxy, then keeps taking the next pending
 * request, writing its request line, headers and closing line as bytes to the connection's output
 * stream, and reporting it back as sent. An InterruptedException ends the thread without
 * reporting; any other exception is passed to onExceptionSend along with the request that was in
 * progress. A static initializer builds chained tables of integers and text in a fixed order, each
 * from the ones before it. Those tables supply the thread name, the connect timeout, the charset
 * and every separator written.
 */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineSender extends Thread
{
    /**
     * Set once by the constructor and never replaced; it supplies the host, port, proxy, requests
     * and output stream, and receives the socket and all send outcomes.
     */
    private HttpPipelineConnection httpPipelineConnection = null;
    /**
     * Charset that write uses to turn every request line into bytes; the static block looks it up
     * by the name stored at stringTable[indexTable[1]].
     */
    private static Charset ASCII;
    /**
     * Last table the static block builds; it is read only at positions taken from indexTable,
     * never by a direct index.
     */
    private static String[] stringTable;
    /**
     * Eleven slots: slots 0–2 and 4–9 hold positions in stringTable, slot 3 holds the connect
     * timeout and slot 10 holds stringTable's size. Slot 2 also serves as the cipher mode and slot
     * 9 as the key length in decryptAesCopyKey, so changing either slot affects both of its uses.
     */
    private static int[] indexTable;
    /**
     * Filled by initSourceParts and read only by initDecodedStrings, which then sets it to null.
     */
    private static String[] sourceParts;
    /**
     * Intermediate text values: some serve as inputs and keys for stringTable, some name digest
     * and cipher algorithms, and several lengths feed indexTable.
     */
    private static String[] decodedStrings;
    /**
     * Assigned once in the static block from stringTable[indexTable[0]], the entry produced by
     * decodeXorCipherText.
     */
    private static final String CRLF;
    /**
     * First table built; every other table and most index expressions in the class read through
     * it, e.g. constants[0] is 0 and constants[2] is 1.
     */
    private static int[] constants;

    /**
     * The thread name is stringTable[indexTable[2]] (constants[3] is 2); class initialization
     * completes before any constructor runs, so the table is ready here.
     */
    public HttpPipelineSender(HttpPipelineConnection connection)
    {
        super(stringTable[indexTable[constants[3]]]);
        this.httpPipelineConnection = connection;
    }

    /**
     * Runs the whole session for the connection: connect once, then send until interrupted or
     * until a call fails.
     */
    @Override
    public void run()
    {
        // Declared outside the try so the catch can report which request failed; it stays null if
        // connect fails before any request is taken.
        HttpPipelineRequest pipelineRequest = null;

        try
        {
            // Must come first: it stores the socket on the connection before the loop asks that
            // connection for an output stream.
            this.connect();
            decodedStrings[constants[5]].length();
            "".length();
            if (isEqual((constants[14] ^ constants[15]) & (constants[16] ^ constants[17] ^ constants[18]), decodedStrings[constants[6]].length()))
            {
                return;
            }

            // Thread.interrupted() clears the flag and yields 1 or 0. For 0, isInterrupted returns
            // false, the outer value is 0 and the loop runs; for 1, the outer value is 1 and the
            // loop stops. The loop therefore continues only while no interrupt is pending.
            while (!isNonZero(isInterrupted(Thread.interrupted() ? constants[2] : constants[0]) ? constants[2] : constants[0]))
            {
                pipelineRequest = this.httpPipelineConnection.getNextRequestSend();
                HttpRequest httpRequest = pipelineRequest.getHttpRequest();
                OutputStream outputStream = this.httpPipelineConnection.getOutputStream();
                this.writeRequest(httpRequest, outputStream);
                // Called only after writeRequest returns, so the connection learns about a request
                // only once all of its bytes have been handed to the stream.
                this.httpPipelineConnection.onRequestSent(pipelineRequest);
            }
        }
        catch (InterruptedException interruptedException)
        {
            // An interrupt counts as a normal stop, so onExceptionSend is not called and the
            // socket is left to the connection.
            return;
        }
        catch (Exception exception)
        {
            // Covers connect failures and write errors alike. The pending request, which may be
            // null, is reported once, and the thread ends without retrying.
            this.httpPipelineConnection.onExceptionSend(pipelineRequest, exception);
            return;
        }

        decodedStrings[constants[12]].length();
        "".length();
        if (isZero(constants[19] ^ constants[20]))
        {
            return;
        }
    }

    /**
     * Connects with the connection's Proxy (Proxy.NO_PROXY gives a direct socket) and a timeout in
     * milliseconds from indexTable[3]; a timeout of 0 would block without limit. If connecting
     * fails, the IOException propagates and setSocket is never called.
     */
    private void connect() throws IOException
    {
        String host = this.httpPipelineConnection.getHost();
        int port = this.httpPipelineConnection.getPort();
        Proxy proxy = this.httpPipelineConnection.getProxy();
        Socket socket = new Socket(proxy);
        InetSocketAddress address = new InetSocketAddress(host, port);
        socket.connect(address, indexTable[constants[7]]);
        this.httpPipelineConnection.setSocket(socket);
    }

    /**
     * Writes one request as ASCII text: the request line is method, file and version joined by the
     * separators at indexTable[4], [5] and [6]. Then each header is written as key, separator
     * indexTable[7], value and ending indexTable[8], and finally stringTable[indexTable[9]]. No
     * body is written here.
     */
    private void writeRequest(HttpRequest request, OutputStream out) throws IOException
    {
        String method = request.getMethod();
        String requestLine = method + stringTable[indexTable[constants[4]]] + request.getFile() + stringTable[indexTable[constants[5]]] + request.getHttp() + stringTable[indexTable[constants[6]]];
        this.write(out, requestLine);
        // A raw Map, so keys are cast to String; headers go out in that map's own key iteration
        // order, and a null value is written as the text "null".
        Map headers = request.getHeaders();
        Set keys = headers.keySet();
        Iterator iterator = keys.iterator();

        decodedStrings[constants[7]].length();
        "".length();
        if (isLessThan(constants[8] ^ constants[9] ^ (constants[10] ^ constants[11]), decodedStrings[constants[4]].length()))
        {
            return;
        }

        // hasNext() true gives 1, isFlagSet(1) is false, and the negated isNonZero(0) keeps
        // looping; false gives 0, isFlagSet(0) is true, and the loop exits, so every key is
        // visited exactly once.
        while (!isNonZero(isFlagSet(iterator.hasNext() ? constants[2] : constants[0]) ? constants[2] : constants[0]))
        {
            String key = (String)iterator.next();
            String value = request.getHeaders().get(key);
            String headerLine = key + stringTable[indexTable[constants[12]]] + value + stringTable[indexTable[constants[13]]];
            this.write(out, headerLine);
        }

        // Written once after the last header, so it also ends a request that has no headers.
        this.write(out, stringTable[indexTable[constants[1]]]);
    }

    /**
     * String.getBytes(Charset) replaces characters that cannot be mapped with the charset's
     * replacement bytes instead of throwing; nothing is flushed here.
     */
    private void write(OutputStream out, String text) throws IOException
    {
        byte[] bytes = text.getBytes(ASCII);
        out.write(bytes);
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isLessThan(int first, int second)
    {
        return first < second;
    }

    // Splits the source file name into the encoded parts of the string tables
    private static void initSourceParts()
    {
        // Element 0 of a fresh stack trace is this method's own frame, so the file name is the one
        // recorded for this class; if the class carries no source file name, getFileName returns
        // null and static initialization fails.
        Exception exception = new Exception();
        StackTraceElement[] stackTrace = exception.getStackTrace();
        StackTraceElement element = stackTrace[constants[0]];
        String fileName = element.getFileName();
        String startMarker = "";
        String endMarker = "";
        int start = fileName.indexOf(startMarker);
        fileName = fileName.substring(start + constants[2], fileName.lastIndexOf(endMarker));
        sourceParts = fileName.split("");
    }

    private static boolean isEqual(int first, int second)
    {
        return first == second;
    }

    /**
     * Fills 104 slots with pure arithmetic on string lengths (" " is 1, "   " is 3). For example,
     * slot 5 is (0xa4^0x85)<<2 ^ 129 = 132 ^ 129 = 5, since << binds tighter than ^ and + tighter
     * than <<.
     */
    private static void initConstants()
    {
        // Must run before any other initializer, because each of them indexes through this array.
        constants = new int[104];
        // 1<<2 is 4, and 4 & (4 ^ -1) equals 4 & ~4, which is 0, so slot 0 holds zero.
        constants[0] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        constants[1] = 0x34 ^ 0x23 ^ (0x93 ^ 0x9c) << " ".length();
        constants[2] = " ".length();
        constants[3] = " ".length() << " ".length();
        constants[4] = " ".length() << (" ".length() << " ".length());
        constants[5] = (0xa4 ^ 0x85) << (" ".length() << " ".length()) ^ 12 + 99 - 75 + 93;
        constants[6] = "   ".length() << " ".length();
        constants[7] = "   ".length();
        constants[8] = (0x2a ^ 0x69) << " ".length();
        constants[9] = (0x77 ^ 0x52) << (" ".length() << " ".length());
        constants[10] = ((0x7c ^ 5) << " ".length() ^ 157 + 143 - 133 + 0) << " ".length();
        constants[11] = (0x2f ^ 0 ^ (0xe2 ^ 0xc1) << " ".length() & ~((0xbb ^ 0x98) << " ".length())) << (" ".length() << " ".length());
        constants[12] = 0x47 ^ 0x40;
        constants[13] = " ".length() << "   ".length();
        constants[14] = (0xb2 ^ 0x81 ^ (0x58 ^ 0x51) << "   ".length()) << " ".length();
        constants[15] = 24 + 70 - 61 + 118;
        constants[16] = 0xce ^ 0xc1;
        constants[17] = (0xb0 ^ 0x87) << " ".length();
        constants[18] = -" ".length();
        constants[19] = (0x7f ^ 0x44) << " ".length();
        constants[20] = (0x33 ^ 0xa) << " ".length();
        constants[21] = (0x60 ^ 0x65) << " ".length();
        constants[22] = (0x69 ^ 0x7e) << "   ".length() ^ 52 + 1 - 40 + 166;
        constants[23] = "   ".length() << (" ".length() << " ".length());
        constants[24] = 0xe8 ^ 0xb3 ^ (0x18 ^ 0x33) << " ".length();
        constants[25] = (0x83 ^ 0x84) << " ".length();
        constants[26] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[27] = 0x9f ^ 0x8e;
        constants[28] = (0x91 ^ 0x98) << " ".length();
        constants[29] = (0xb ^ 0x4c) << " ".length() ^ 64 + 58 - 91 + 126;
        constants[30] = (0x1e ^ 0x47 ^ (0x3d ^ 0x2a) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[31] = 0x66 ^ 0x73;
        constants[32] = (0x73 ^ 0x3e ^ (0xb1 ^ 0x92) << " ".length()) << " ".length();
        constants[33] = (0x2c ^ 0x29) << (0xab ^ 0xae) ^ 29 + 2 - -115 + 37;
        constants[34] = "   ".length() << "   ".length();
        constants[35] = 7 + 154 - 159 + 161 ^ (0x1d ^ 0x40) << " ".length();
        constants[36] = ((0x85 ^ 0x94) << (" ".length() << " ".length()) ^ (0x40 ^ 9)) << " ".length();
        constants[37] = (0x5b ^ 0x18) << " ".length() ^ 14 + 63 - 18 + 98;
        constants[38] = (0xbe ^ 0x93) + (0xe ^ 0x7d) - (87 + 63 - 112 + 115) + ((0x4d ^ 0) << " ".length());
        constants[39] = 0x6c ^ 0x79 ^ (0x19 ^ 0x12) << "   ".length();
        constants[40] = -(0xa3 ^ 0x99);
        constants[41] = (0x25 ^ 0x20) << (" ".length() << (" ".length() << " ".length()));
        constants[42] = (0x2e ^ 0x39) + ((0x86 ^ 0x9d) << (" ".length() << " ".length())) - ((0x1c ^ 0x21) << " ".length()) + (" ".length() << (0xba ^ 0xbd));
        constants[43] = (0xa2 ^ 0xc5) + ((0xc7 ^ 0x86) << " ".length()) - ((0xeb ^ 0xc2) << (" ".length() << " ".length())) + ((0xa0 ^ 0x83) << " ".length());
        constants[44] = 0x2a ^ 0x75;
        constants[45] = ((0x62 ^ 0x67) << (" ".length() << (" ".length() << " ".length())) ^ 31 + 46 - -31 + 19) << " ".length();
        constants[46] = (0x83 ^ 0xbc ^ (0x8e ^ 0x8b) << "   ".length()) << (" ".length() << " ".length());
        constants[47] = ((0x9d ^ 0x92) << "   ".length() ^ (0xa9 ^ 0xc4)) << "   ".length();
        constants[48] = 106 + 74 - 67 + 80 ^ (0xe0 ^ 0xb7) << " ".length();
        constants[49] = (" ".length() << (" ".length() << " ".length()) ^ "   ".length()) << (" ".length() << " ".length());
        constants[50] = 146 + 11 - 100 + 112 ^ (0xb3 ^ 0x9e) << (" ".length() << " ".length());
        constants[51] = 83 + 43 - 63 + 94;
        constants[52] = (0xb0 ^ 0x97) << (" ".length() << " ".length());
        constants[53] = (0x33 ^ 0x1a ^ (0x65 ^ 0x62) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[54] = (150 + 111 - 257 + 181 ^ (0x27 ^ 0xe) << (" ".length() << " ".length())) << " ".length();
        constants[55] = 19 + 88 - 35 + 59;
        constants[56] = (0x48 ^ 0x57) << "   ".length() ^ 127 + 20 - 59 + 55;
        constants[57] = 115 + 108 - 152 + 94;
        constants[58] = 0x54 ^ 0x3d;
        constants[59] = (0x74 ^ 0x4b) << (" ".length() << " ".length());
        constants[60] = (164 + 169 - 140 + 24 ^ " ".length() << (0x59 ^ 0x5e)) << " ".length();
        constants[61] = (0xb5 ^ 0xba) << " ".length();
        constants[62] = 0x48 ^ 0x57;
        constants[63] = " ".length() << (157 + 121 - 240 + 139 ^ (0x48 ^ 0x65) << (" ".length() << " ".length()));
        constants[64] = -((377 + 598 - 848 + 598 << " ".length()) + (1794 + 1639 - 1591 + 457 << (" ".length() << " ".length())) - (1610 + 1321 - 2416 + 1102 << " ".length()) + (558 + 706 - 613 + 572 << " ".length()));
        constants[65] = 18871 + 649 - 12515 + 19308;
        constants[66] = 9925 + 11805 - 7549 + 7274;
        constants[67] = (0x99 ^ 0x9c) << (" ".length() << " ".length()) ^ (0x39 ^ 0xc);
        constants[68] = (0x2c ^ 5 ^ (0x1a ^ 0x2b) << " ".length()) << " ".length();
        constants[69] = (0xe6 ^ 0xaf) << " ".length();
        constants[70] = 214 + 184 - 387 + 208 ^ (3 ^ 0x50) << " ".length();
        constants[71] = (0x9d ^ 0x92) << "   ".length();
        constants[72] = 20 + 7 - -89 + 39;
        constants[73] = (0x64 ^ 0x63) + ((0x93 ^ 0x96) << "   ".length()) - -(0x5c ^ 0x4e) + ((8 ^ 0x17) << (" ".length() << " ".length()));
        constants[74] = 0xdc ^ 0x8d;
        constants[75] = 0xc2 ^ 0xb3;
        constants[76] = 0xf0 ^ 0x93;
        constants[77] = (0xa5 ^ 0xbc) << (" ".length() << " ".length());
        constants[78] = 0x31 ^ 0x76;
        constants[79] = 0x5d ^ 0x12;
        constants[80] = 0x5f ^ 0x76;
        constants[81] = " ".length() << ("   ".length() << " ".length());
        constants[82] = (0xbf ^ 0x92) << (" ".length() << " ".length()) ^ 121 + 109 - 140 + 49;
        constants[83] = (0x4b ^ 0xa ^ "   ".length() << " ".length()) << " ".length();
        constants[84] = (0x8e ^ 0x81) << "   ".length() ^ (0xe9 ^ 0xb4);
        constants[85] = (0x4c ^ 0x31) << " ".length() ^ 61 + 58 - 21 + 61;
        constants[86] = -(0x69 ^ 0x4b);
        constants[87] = ((0x31 ^ 0x1e) << (" ".length() << " ".length()) ^ 154 + 96 - 241 + 164) << " ".length();
        constants[88] = 0x60 ^ 0x55 ^ (0x5d ^ 0x56) << " ".length();
        constants[89] = (0x4b ^ 0x42) << (" ".length() << " ".length());
        constants[90] = ((0x8f ^ 0x9c) << "   ".length() ^ 40 + 90 - 96 + 105) << " ".length();
        constants[91] = (0x30 ^ 0xf) << " ".length() ^ (0xca ^ 0x93);
        constants[92] = ((0x2f ^ 0x66) << " ".length() ^ 87 + 82 - 119 + 101) << "   ".length();
        constants[93] = (0x51 ^ 0x44) << " ".length();
        constants[94] = 0x88 ^ 0xa3;
        constants[95] = ((0x43 ^ 0x4c) << (" ".length() << " ".length()) ^ (0x51 ^ 0x66)) << (" ".length() << " ".length());
        constants[96] = 2 ^ 0x2f;
        constants[97] = (" ".length() << " ".length() ^ (0x4b ^ 0x5e)) << " ".length();
        constants[98] = (0x9d ^ 0xb0) << (" ".length() << " ".length()) ^ 5 + 64 - -76 + 10;
        constants[99] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[100] = 0x76 ^ 0x47;
        constants[101] = (0x5a ^ 0x43) << " ".length();
        constants[102] = (0x45 ^ 0x7c) << " ".length() ^ (0xf1 ^ 0xb0);
        constants[103] = (0xcc ^ 0xaf ^ (7 ^ 0x30) << " ".length()) << (" ".length() << " ".length());
    }

    // True when the value is zero
    private static boolean isFlagSet(int value)
    {
        // isZero(v) picks 1; otherwise constants[0] & 1 is 0, so the result is false.
        return (isZero(value) ? constants[2] : constants[0] & 1) != 0;
    }

    /**
     * Must run after initDecodedStrings, because slots 0, 1, 2 and 4 take lengths of its strings;
     * the other slots come from constants alone.
     */
    private static void initIndexTable()
    {
        // constants[22] evaluates to (23<<3) ^ 179 = 184 ^ 179 = 11, giving slots 0 through 10.
        indexTable = new int[constants[22]];
        indexTable[constants[0]] = (constants[51] + constants[52] - constants[53] + constants[54] ^ constants[4] + constants[55] - constants[56] + constants[57]) & (constants[24] ^ constants[58] ^ (constants[59] ^ constants[60]) ^ -decodedStrings[constants[61]].length());
        indexTable[constants[2]] = decodedStrings[constants[62]].length();
        indexTable[constants[3]] = decodedStrings[constants[63]].length();
        // The slot later used as the socket connect timeout.
        indexTable[constants[7]] = -(constants[64] & constants[65]) & (constants[18] & constants[66]);
        indexTable[constants[4]] = decodedStrings[constants[67]].length();
        indexTable[constants[5]] = constants[68] ^ constants[69];
        indexTable[constants[6]] = constants[70] ^ constants[71];
        indexTable[constants[12]] = constants[72] ^ constants[73] ^ (constants[74] ^ constants[75]);
        indexTable[constants[13]] = constants[76] ^ constants[77];
        indexTable[constants[1]] = constants[78] ^ constants[79];
        indexTable[constants[21]] = constants[80] + constants[81] - constants[82] + constants[83] ^ constants[84] + constants[85] - constants[86] + constants[5];
    }

    /**
     * Each entry combines one piece of sourceParts as input with another as key, using decodeXor,
     * decryptAesWithSha or decryptDes; a helper that fails stores null in its entry.
     */
    private static void initDecodedStrings()
    {
        // Sized by constants[84]; every index written below must fall below it or the static block
        // throws ArrayIndexOutOfBoundsException.
        decodedStrings = new String[constants[84]];
        decodedStrings[constants[0]] = decodeXor(sourceParts[constants[0]], sourceParts[constants[2]]);
        decodedStrings[constants[2]] = decryptAesWithSha(sourceParts[constants[3]], sourceParts[constants[7]]);
        decodedStrings[constants[3]] = decryptAesWithSha(sourceParts[constants[4]], sourceParts[constants[5]]);
        decodedStrings[constants[7]] = decodeXor(sourceParts[constants[6]], sourceParts[constants[12]]);
        decodedStrings[constants[4]] = decodeXor(sourceParts[constants[13]], sourceParts[constants[1]]);
        decodedStrings[constants[5]] = decodeXor(sourceParts[constants[21]], sourceParts[constants[22]]);
        decodedStrings[constants[6]] = decryptAesWithSha(sourceParts[constants[23]], sourceParts[constants[24]]);
        decodedStrings[constants[12]] = decodeXor(sourceParts[constants[25]], sourceParts[constants[16]]);
        decodedStrings[constants[13]] = decodeXor(sourceParts[constants[26]], sourceParts[constants[27]]);
        decodedStrings[constants[1]] = decryptAesWithSha(sourceParts[constants[28]], sourceParts[constants[29]]);
        decodedStrings[constants[21]] = decodeXor(sourceParts[constants[30]], sourceParts[constants[31]]);
        decodedStrings[constants[22]] = decodeXor(sourceParts[constants[32]], sourceParts[constants[33]]);
        decodedStrings[constants[23]] = decryptAesWithSha(sourceParts[constants[34]], sourceParts[constants[35]]);
        decodedStrings[constants[24]] = decodeXor(sourceParts[constants[36]], sourceParts[constants[37]]);
        decodedStrings[constants[25]] = decodeXor(sourceParts[constants[49]], sourceParts[constants[50]]);
        decodedStrings[constants[16]] = decryptAesWithSha(sourceParts[constants[61]], sourceParts[constants[62]]);
        decodedStrings[constants[26]] = decryptDes(sourceParts[constants[63]], sourceParts[constants[67]]);
        decodedStrings[constants[27]] = decryptDes(sourceParts[constants[87]], sourceParts[constants[88]]);
        decodedStrings[constants[28]] = decodeXor(sourceParts[constants[89]], sourceParts[constants[84]]);
        decodedStrings[constants[29]] = decryptDes(sourceParts[constants[90]], sourceParts[constants[91]]);
        decodedStrings[constants[30]] = decodeXor(sourceParts[constants[92]], sourceParts[constants[80]]);
        decodedStrings[constants[31]] = decryptDes(sourceParts[constants[93]], sourceParts[constants[94]]);
        decodedStrings[constants[32]] = decodeXor(sourceParts[constants[95]], sourceParts[constants[96]]);
        decodedStrings[constants[33]] = decodeXor(sourceParts[constants[97]], sourceParts[constants[98]]);
        decodedStrings[constants[34]] = decryptDes(sourceParts[constants[99]], sourceParts[constants[100]]);
        decodedStrings[constants[35]] = decryptAesWithSha(sourceParts[constants[101]], sourceParts[constants[102]]);
        decodedStrings[constants[36]] = decodeXor(sourceParts[constants[103]], "");
        decodedStrings[constants[37]] = decryptAesWithSha("", "");
        decodedStrings[constants[49]] = decodeXor("", "");
        decodedStrings[constants[50]] = decryptDes("", "");
        decodedStrings[constants[61]] = decodeXor("", "");
        decodedStrings[constants[62]] = decodeXor("", "");
        decodedStrings[constants[63]] = decryptAesWithSha("", "");
        decodedStrings[constants[67]] = decryptDes("", "");
        decodedStrings[constants[87]] = decodeXor("", "");
        decodedStrings[constants[88]] = decodeXor("", "");
        decodedStrings[constants[89]] = decryptDes("", "");
        // The pieces are dropped once every entry is built; later code relies only on
        // decodedStrings.
        sourceParts = null;
    }

    /**
     * isLessThan true gives constants[2] & 1 = 1, so this is true exactly when index < limit.
     */
    private static boolean isIndexBelow(int index, int limit)
    {
        return (!isLessThan(index, limit) ? constants[0] : constants[2] & 1) != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    /**
     * Works like decodeXor, but starts its counters at indexTable[0] rather than constants[0], so
     * it may run only after initIndexTable.
     */
    private static String decodeXorCipherText(String encoded, String key)
    {
        // The input is Base64, and the decoded bytes are read as UTF-8 text before any XOR;
        // invalid Base64 throws IllegalArgumentException.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexTable[constants[0]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = indexTable[constants[0]];

        // isIndexBelow(index, length) gives 1 while index < length, so each character is visited
        // once, in order.
        while (isNonZero(isIndexBelow(index, length) ? constants[2] : constants[0]))
        {
            char current = chars[index];
            // XOR on UTF-16 chars, cycling the key; with a three-character key, text positions
            // 0,1,2,3 use key characters 0,1,2,0. The key must have at least one character
            // whenever there is text, because % 0 throws ArithmeticException.
            builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            decodedStrings[constants[36]].length();
            ++keyIndex;
            ++index;
            decodedStrings[constants[37]].length();

            if (!isAtLeast((constants[3] + constants[38] - constants[18] + constants[16] ^ constants[23] + constants[39] - constants[40] + constants[23]) & (constants[41] + constants[42] - constants[43] + constants[44] ^ constants[45] + constants[46] - constants[47] + constants[48] ^ -decodedStrings[constants[49]].length()), decodedStrings[constants[50]].length()))
            {
                ;
            }
            else
            {
                return null;
            }
        }

        // For empty text, the loop never runs and the result is an empty string.
        return String.valueOf(builder);
    }

    private static boolean isAtLeast(int first, int second)
    {
        return first >= second;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each char with the key repeated
     * cyclically; index and key position both start at constants[0], which is 0.
     */
    private static String decodeXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];

        while (isLessThan(index, length))
        {
            char current = chars[index];
            // The key repeats: with key length 2, key indexes 0,1,2,3 map to key characters
            // 0,1,0,1. The cast keeps the low 16 bits of the int result.
            builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();

            if (" ".length() > 0)
            {
                ;
            }
            else
            {
                return null;
            }
        }

        return String.valueOf(builder);
    }

    /**
     * Decrypts Base64 input with the cipher named decodedStrings[2] (transformation) and
     * decodedStrings[1] (key algorithm). The key is the digest named decodedStrings[0] of the
     * key's UTF-8 bytes, cut or zero-padded by Arrays.copyOf to indexTable[9] bytes.
     */
    private static String decryptAesCopyKey(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[constants[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[constants[1]]), decodedStrings[constants[2]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[constants[3]]);
            // The mode comes from indexTable[2], the same slot that names the thread's stringTable
            // entry.
            cipher.init(indexTable[constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // Any failure (unknown algorithm, bad key, bad padding or bad Base64) is printed and
            // turned into null. A null later fails Charset.forName and the Thread constructor, or
            // appears as "null" text where it is concatenated.
            exception.printStackTrace();
            return null;
        }
    }

    // True when the value is non-zero
    private static boolean isInterrupted(int value)
    {
        return (!isNonZero(value) ? constants[0] : constants[2] & 1) != 0;
    }

    /**
     * Decrypts Base64 input with DES, using a key made from the first constants[13] = 8 digest
     * bytes, which is the DES key length; the mode value constants[3] = 2 is Cipher.DECRYPT_MODE.
     */
    private static String decryptDes(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Order is fixed: constants, then the source-name pieces, then decodedStrings (which needs
     * those pieces), then indexTable (which needs decodedStrings lengths), then stringTable (which
     * needs indexTable). Any exception here becomes ExceptionInInitializerError, and later uses of
     * the class fail with NoClassDefFoundError.
     */
    static
    {
        initConstants();
        initSourceParts();
        initDecodedStrings();
        initIndexTable();
        initStringTable();
        CRLF = stringTable[indexTable[constants[0]]];
        // Charset.forName throws if the name is null or unsupported, which fails class
        // initialization.
        ASCII = Charset.forName(stringTable[indexTable[constants[2]]]);
    }

    /**
     * Fills nine entries, at the positions held in indexTable slots 0–2 and 4–9, from pairs of
     * decodedStrings values (input, key) using three helpers. The decryptAesCopyKey and
     * decryptWithAlgorithm helpers read decodedStrings and indexTable themselves, so both tables
     * must already exist.
     */
    private static void initStringTable()
    {
        // Sized by indexTable[10]; every position stored in slots 0–2 and 4–9 must be smaller than
        // it.
        stringTable = new String[indexTable[constants[21]]];
        stringTable[indexTable[constants[0]]] = decodeXorCipherText(decodedStrings[constants[13]], decodedStrings[constants[1]]);
        stringTable[indexTable[constants[2]]] = decryptAesCopyKey(decodedStrings[constants[21]], decodedStrings[constants[22]]);
        stringTable[indexTable[constants[3]]] = decryptAesCopyKey(decodedStrings[constants[23]], decodedStrings[constants[24]]);
        stringTable[indexTable[constants[4]]] = decryptAesCopyKey(decodedStrings[constants[25]], decodedStrings[constants[16]]);
        stringTable[indexTable[constants[5]]] = decryptAesCopyKey(decodedStrings[constants[26]], decodedStrings[constants[27]]);
        stringTable[indexTable[constants[6]]] = decodeXorCipherText(decodedStrings[constants[28]], decodedStrings[constants[29]]);
        stringTable[indexTable[constants[12]]] = decryptWithAlgorithm(decodedStrings[constants[30]], decodedStrings[constants[31]]);
        stringTable[indexTable[constants[13]]] = decryptWithAlgorithm(decodedStrings[constants[32]], decodedStrings[constants[33]]);
        stringTable[indexTable[constants[1]]] = decodeXorCipherText(decodedStrings[constants[34]], decodedStrings[constants[35]]);
    }

    /**
     * Decrypts Base64 input in mode constants[3] = 2 (Cipher.DECRYPT_MODE), using the whole digest
     * of the key's UTF-8 bytes as the key; failures print and return null.
     */
    private static String decryptAesWithSha(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptAesCopyKey, but the full digest is the key. The digest, key algorithm
     * and cipher names come from decodedStrings[87], [88] and [89], so those entries must already
     * be filled when initStringTable calls this method.
     */
    private static String decryptWithAlgorithm(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[constants[87]]).digest(key.getBytes(StandardCharsets.UTF_8)), decodedStrings[constants[88]]);
            Cipher cipher = Cipher.getInstance(decodedStrings[constants[89]]);
            cipher.init(indexTable[constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
}
