/*
 * Reads HTTP responses from a pipelined connection on its own thread and hands each one back to
 * the connection along with the request it answers. run asks the HttpPipelineConnection for the
 * next request waiting for a reply, parses one response from the connection's input stream with
 * readResponse, and reports the result or the failure through the connection's callbacks.
 * readResponse reads the status line and headers through readLine, then reads a fixed-length body
 * (readContent), a chunked body (readContentChunked) or no body. The strings and numbers the
 * parsing uses come from static tables that the static initializer fills in a fixed order when the
 * class loads.
 */
package optifine;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A Thread subclass in which one instance serves one connection; run leaves its loop when the
 * thread is interrupted or an InterruptedException reaches it.
 */
public class HttpPipelineReceiver extends Thread {
   /**
    * The connection this thread reads from. It supplies the next pending request, the input stream
    * and the two result callbacks, and only the constructor sets it.
    */
   private HttpPipelineConnection httpPipelineConnection = null;
   private static final Charset ASCII;
   private static final char CR;
   private static final char LF;
   private static final String HEADER_CONTENT_LENGTH;
   /**
    * Parts cut from a source file name, which initDecodedStrings pairs up as encoded text and key.
    * They exist only during class initialization, because initDecodedStrings sets the array to
    * null when it is done.
    */
   private static String[] fileNameParts;
   /**
    * Strings decoded at class load. Several entries are algorithm names read by the cipher
    * helpers, and the lengths of others feed entries of intValues.
    */
   private static String[] decodedStrings;
   /**
    * Index table of 97 ints. Almost every other table access goes through it, so it is filled
    * before anything else.
    */
   private static int[] intConstants;
   /**
    * Second-level numbers used by the parsing code: indexes, counts, a radix and parse arguments.
    * Some entries are derived from the lengths of decodedStrings entries.
    */
   private static int[] intValues;
   /**
    * Strings used while parsing, such as the thread name, header names and tokenizer delimiters.
    * This table is built last because decoding it needs both decodedStrings and intValues.
    */
   private static String[] literalStrings;

   public HttpPipelineReceiver(HttpPipelineConnection httpPipelineConnection) {
      // The thread name is taken from literalStrings, which the static initializer has already
      // filled before any constructor can run.
      super(literalStrings[intValues[intConstants[10]]]);
      this.httpPipelineConnection = httpPipelineConnection;
   }

   @Override
   public void run() {
      decodedStrings[intConstants[67]].length();
      "".length();
      if (isNonZero((intConstants[68] ^ intConstants[69])
            & (intConstants[34] ^ intConstants[25] ^ intConstants[6]))) {
         return;
      }

      // Thread.interrupted() both tests and clears the interrupt flag, so the check that ends the
      // loop also uses up the interrupt.
      while (!isNonZero(isNonZeroFlag(Thread.interrupted() ? 1 : 0) ? 1 : 0)) {
         HttpPipelineRequest request = null;

         try {
            // request is assigned before the read so that a later parse failure is reported
            // against the request it belongs to. If getNextRequestReceive itself throws anything
            // other than InterruptedException, request is still null when it is passed to
            // onExceptionReceive.
            request = this.httpPipelineConnection.getNextRequestReceive();
            InputStream input = this.httpPipelineConnection.getInputStream();
            HttpResponse response = this.readResponse(input);
            this.httpPipelineConnection.onResponseReceived(request, response);
         } catch (InterruptedException e) {
            return;
         } catch (Exception e) {
            this.httpPipelineConnection.onExceptionReceive(request, e);
            continue;
         }

         decodedStrings[intConstants[70]].length();
         "".length();
         if (isZero(intConstants[45] ^ intConstants[71] ^ (intConstants[72] ^ intConstants[73]))) {
            return;
         }
      }

   }

   /**
    * Parses one response: the status line, then header lines up to an empty line, then a body
    * chosen by the headers. If neither the length header nor the transfer-encoding rule applies,
    * the returned HttpResponse has a null body.
    */
   private HttpResponse readResponse(InputStream input) throws IOException {
      String statusLine = this.readLine(input);
      String[] tokens = Config.tokenize(statusLine, literalStrings[intValues[intConstants[11]]]);
      // If the status line has fewer tokens than an intValues count, an IOException carrying the
      // raw line is thrown before any token is indexed. This keeps a short line from causing an
      // index error.
      if (isNonZero(isLessFlag(tokens.length, intValues[intConstants[11]]) ? 1 : 0)) {
         throw new IOException(String.valueOf(new StringBuilder(literalStrings[intValues[intConstants[12]]])
               .append(statusLine)));
      }
      String protocol = tokens[intValues[intConstants[1]]];
      int status = Config.parseInt(tokens[intValues[intConstants[9]]], intValues[intConstants[1]]);
      String message = tokens[intValues[intConstants[10]]];
      // LinkedHashMap keeps the headers in arrival order. A repeated header name overwrites the
      // earlier value in the same slot. The lookups below match names exactly, including letter
      // case.
      Map<String, String> headers = new LinkedHashMap<>();

      while (true) {
         String line = this.readLine(input);
         // An empty line ends the header block
         if (isNonZero(isNotPositiveFlag(line.length()) ? 1 : 0)) {
            byte[] body = null;
            // When the length header is present, the transfer-encoding header is never checked,
            // even if the length parses to zero or less.
            String contentLength = headers.get(literalStrings[intValues[intConstants[13]]]);
            if (isNonZero(isNotNullFlag(contentLength) ? 1 : 0)) {
               int length = Config.parseInt(contentLength, intValues[intConstants[0]]);
               // Only a positive length reads a body; a length of zero or below leaves body null.
               // For example, a length of 300 reads exactly 300 bytes and leaves any following
               // bytes in the stream for the next response.
               if (isNonZero(isPositiveFlag(length) ? 1 : 0)) {
                  body = this.readContent(input, length);
                  decodedStrings[intConstants[12]].length();
                  "".length();
                  if (isZero(intConstants[14] ^ intConstants[15] ^ (intConstants[16]
                        ^ intConstants[17])
                        & (intConstants[18] ^ intConstants[19] ^ intConstants[6]))) {
                     return null;
                  }
               }
            } else {
               // This branch runs only when there is no length header. Chunked reading is chosen
               // only when the transfer-encoding value equals the table literal; the value passed
               // to Config.equals is null when that header is missing.
               String transferEncoding = headers.get(literalStrings[intValues[intConstants[20]]]);
               if (isNonZero(isNonZeroFlag(Config.equals(transferEncoding,
                     literalStrings[intValues[intConstants[21]]]) ? 1 : 0) ? 1 : 0)) {
                  body = this.readContentChunked(input);
               }
            }

            // The status comes from the parsed code, and statusLine is the raw first line without
            // its terminator. The same map that was filled above is passed in.
            return new HttpResponse(status, statusLine, headers, body);
         }

         // Each header line is split at the first occurrence of the separator literal. A line with
         // no separator, or with the separator at index 0, gives an index that is not positive and
         // is skipped without error.
         int separator = line.indexOf(literalStrings[intValues[intConstants[22]]]);
         if (isNonZero(isPositiveFlag(separator) ? 1 : 0)) {
            // The name is the text before the separator and the value is the text starting an
            // intValues count past it. Both are trimmed, so spaces around the separator never
            // reach the map.
            String key = line.substring(intValues[intConstants[1]], separator).trim();
            String value = line.substring(separator + intValues[intConstants[9]]).trim();
            headers.put(key, value);
            decodedStrings[intConstants[13]].length();
            decodedStrings[intConstants[0]].length();
            "".length();
            if (isNotNull(null)) {
               return null;
            }
         }
      }
   }

   /**
    * Fills the whole buffer with repeated read calls, because InputStream.read may return fewer
    * bytes than requested. The offset starts from a table value and advances by each returned
    * count.
    */
   private void readFull(byte[] buffer, InputStream input) throws IOException {
      int offset = intValues[intConstants[1]];
      decodedStrings[intConstants[90]].length();
      "".length();
      if (isNotEqual(-decodedStrings[intConstants[91]].length(), -decodedStrings[intConstants[92]].length())) {
         return;
      }

      while (!isNonZero(isAtLeastFlag(offset, buffer.length) ? 1 : 0)) {
         int remaining = buffer.length - offset;
         int read = input.read(buffer, offset, remaining);
         // If the stream ends before the buffer is full, EOFException is thrown, so a partly
         // filled buffer is never returned as complete.
         if (isNonZero(isNegativeFlag(read) ? 1 : 0)) {
            throw new EOFException();
         }

         offset += read;
      }

   }

   // Reads exactly length bytes, growing the result only as data arrives
   private byte[] readContent(InputStream input, int length) throws IOException {
      // The scratch buffer is capped at 8192 bytes, so a large declared length does not allocate
      // its full size in advance. For example, length 20000 uses an 8192-byte buffer; if every
      // read returns all it is asked for, the reads are 8192, 8192 and 3616 bytes. Length 0
      // returns an empty array without reading. A negative length makes the allocation throw
      // NegativeArraySizeException.
      byte[] buf = new byte[Math.min(length, 8192)];
      ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
      int remaining = length;
      while (remaining > 0) {
         // Each read asks for no more than remaining, so bytes that belong to the next pipelined
         // response stay in the stream.
         int read = input.read(buf, 0, Math.min(remaining, buf.length));
         if (read < 0) {
            // End of stream before length bytes have arrived is an error rather than a short body.
            throw new EOFException();
         }
         out.write(buf, 0, read);
         remaining -= read;
      }
      return out.toByteArray();
   }

   // Reads chunks until a chunk of size zero
   private byte[] readContentChunked(InputStream input) throws IOException {
      // Each pass reads a size line, parses it, appends that many bytes, and then reads and
      // discards the line that follows the chunk data.
      ByteArrayOutputStream out = new ByteArrayOutputStream();

      int chunkSize;
      do {
         String line = this.readLine(input);
         // The size line is tokenized, and only the one token picked by a table index is parsed.
         String[] tokens = Config.tokenize(line, literalStrings[intValues[intConstants[34]]]);
         // The size is parsed in the radix stored in intValues. If the text is not valid in that
         // radix, Integer.parseInt throws NumberFormatException, which is not caught here and
         // reaches the generic handler in run.
         chunkSize = Integer.parseInt(tokens[intValues[intConstants[1]]], intValues[intConstants[41]]);
         // A zero-size chunk still goes through readContent, which returns an empty array, and the
         // line after it is still read before the loop test ends the body. For example, chunks
         // whose sizes parse to 10 and 0 give a 10-byte result after four readLine calls.
         out.write(this.readContent(input, chunkSize));
         this.readLine(input);
         decodedStrings[intConstants[89]].length();
      } while (!isNonZero(isZeroFlag(chunkSize) ? 1 : 0));

      return out.toByteArray();
   }

   // Reads bytes up to and including a line terminator, which is removed from the result
   private String readLine(InputStream input) throws IOException {
      // Collects raw bytes until a two-byte terminator or the end of the stream.
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // previous holds the byte read just before current. It is seeded from a table value, not
      // from the stream.
      int previous = intValues[intConstants[0]];
      // Records whether the loop stopped on a terminator pair rather than at end of stream; the
      // tail is stripped only in the first case.
      int terminated = intValues[intConstants[1]];

      while (true) {
         int current = input.read();
         // At end of stream, the bytes collected so far are returned unchanged. End of stream
         // before any byte gives an empty string, which readResponse treats as the end of the
         // headers.
         if (isNonZero(isNegativeFlag(current) ? 1 : 0)) {
            decodedStrings[intConstants[1]].length();
            "".length();
            if (isLess((intConstants[2] ^ intConstants[3])
                  & (intConstants[4] ^ intConstants[5] ^ intConstants[6]),
                  -decodedStrings[intConstants[7]].length())) {
               return null;
            }
            break;
         }

         out.write(current);
         // The line ends only when current equals the second terminator value and previous equals
         // the first. Any other byte is kept and becomes previous, including a first-terminator
         // byte that is not followed by the second.
         if (!isNonZero(isEqualFlag(previous, intValues[intConstants[7]]) ? 1 : 0)
               || !isNonZero(isEqualFlag(current, intValues[intConstants[8]]) ? 1 : 0)) {
            previous = current;
            decodedStrings[intConstants[10]].length();
            "".length();
            if (isNotNegative(-decodedStrings[intConstants[11]].length())) {
               return null;
            }
            continue;
         }

         terminated = intValues[intConstants[9]];
         decodedStrings[intConstants[8]].length();
         "".length();
         if (isNotNegative(-decodedStrings[intConstants[9]].length())) {
            return null;
         }
         break;
      }

      byte[] bytes = out.toByteArray();
      // The bytes are decoded with the ASCII charset that the static initializer looks up by name.
      String line = new String(bytes, ASCII);
      if (isNonZero(isNonZeroFlag(terminated) ? 1 : 0)) {
         // The terminator is removed by cutting an intValues count of characters from the end.
         // This works only while each byte decodes to exactly one char.
         line = line.substring(intValues[intConstants[1]], line.length() - intValues[intConstants[10]]);
      }

      return line;
   }

   static {
      // The calls must stay in this order. intConstants depends on nothing and indexes every other
      // table. fileNameParts feeds initDecodedStrings. initIntValues reads decodedStrings lengths.
      // initLiteralStrings needs decodedStrings, intValues and helpers that read both.
      initIntConstants();
      initFileNameParts();
      initDecodedStrings();
      initIntValues();
      initLiteralStrings();
      // The named fields are set only after every table exists, since each one is looked up
      // through intValues.
      HEADER_CONTENT_LENGTH = literalStrings[intValues[intConstants[1]]];
      CR = (char)intValues[intConstants[7]];
      LF = (char)intValues[intConstants[8]];
      ASCII = Charset.forName(literalStrings[intValues[intConstants[9]]]);
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * Picks one of two intConstants entries depending on isNegative and returns that entry's low
    * bit. Callers wrap the result in isNonZero again, so the net test matches the plain comparison
    * as long as the two entries differ in their low bit.
    */
   private static boolean isNegativeFlag(int value) {
      int flag;
      if (isNegative(value)) {
         flag = intConstants[7];
         "".length();
         if (-" ".length() != -" ".length()) {
            return ("   ".length() << "   ".length() & ~("   ".length() << "   ".length()) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotNegative(int value) {
      return value >= 0;
   }

   private static boolean isEqual(int value1, int value2) {
      return value1 == value2;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isEqual.
    */
   private static boolean isEqualFlag(int value1, int value2) {
      int flag;
      if (isEqual(value1, value2)) {
         flag = intConstants[7];
         "".length();
         if (" ".length() << " ".length() > " ".length() << " ".length()) {
            return ((57 + 210 - 97 + 71 ^ (0x43 ^ 0x16) << " ".length())
                  & (31 + 113 - 73 + 130 ^ (0x89 ^ 0xc0) << " ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isLess(int value1, int value2) {
      return value1 < value2;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isLess.
    */
   private static boolean isLessFlag(int value1, int value2) {
      int flag;
      if (isLess(value1, value2)) {
         flag = intConstants[7];
         "".length();
         if (" ".length() << " ".length() >= "   ".length()) {
            return ((0x32 ^ 0x1b ^ (0x71 ^ 0x6e) << " ".length())
                  & (132 + 51 - 179 + 147 ^ " ".length() << (0x4a ^ 0x4d) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isAtLeast(int value1, int value2) {
      return value1 >= value2;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isAtLeast.
    */
   private static boolean isAtLeastFlag(int value1, int value2) {
      int flag;
      if (isAtLeast(value1, value2)) {
         flag = intConstants[7];
         "".length();
         if ("   ".length() == " ".length() << " ".length()) {
            return ((0x48 ^ 0x61 ^ (0x25 ^ 0x16) << " ".length())
                  & ((0x6d ^ 0xe) << " ".length() ^ 49 + 20 - 64 + 132 ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isPositive.
    */
   private static boolean isPositiveFlag(int value) {
      int flag;
      if (isPositive(value)) {
         flag = intConstants[7];
         "".length();
         if (-"   ".length() >= 0) {
            return ((0xb9 ^ 0x8e ^ (0x97 ^ 0x92) << " ".length())
                  & (79 + 60 - 82 + 80 ^ (0x27 ^ 0xa) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isNotPositive.
    */
   private static boolean isNotPositiveFlag(int value) {
      int flag;
      if (isNotPositive(value)) {
         flag = intConstants[7];
         "".length();
         if (null != null) {
            return ((0x57 ^ 0x50) << "   ".length() & ~((0x44 ^ 0x43) << "   ".length()) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isNotNull.
    */
   private static boolean isNotNullFlag(Object object) {
      int flag;
      if (isNotNull(object)) {
         flag = intConstants[7];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
            return ((0x74 ^ 0x65) & ~(0xb2 ^ 0xa3) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotEqual(int value1, int value2) {
      return value1 != value2;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isZero.
    */
   private static boolean isZeroFlag(int value) {
      int flag;
      if (isZero(value)) {
         flag = intConstants[7];
         "".length();
         if ((0x7d ^ 0x78) == 0) {
            return ((0x2d ^ 0x26) & ~(0xb8 ^ 0xb3) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Works like isNegativeFlag, with the pick decided by isNonZero.
    */
   private static boolean isNonZeroFlag(int value) {
      int flag;
      if (isNonZero(value)) {
         flag = intConstants[7];
         "".length();
         if (null != null) {
            return (" ".length() << (" ".length() << " ".length())
                  & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = intConstants[1];
      }

      return (flag & 1) != 0;
   }

   private static void initFileNameParts() {
      // Takes the file name recorded in one stack frame of a new Exception, cuts out a substring
      // and splits it into the parts read by initDecodedStrings.
      String fileName = new Exception().getStackTrace()[intConstants[1]].getFileName();
      fileNameParts = fileName.substring(fileName.indexOf("") + intConstants[7], fileName.lastIndexOf("")).split("");
   }

   private static void initDecodedStrings() {
      // The array is sized by an intConstants entry. Each slot is filled by XOR decoding or by a
      // cipher helper; a helper that throws leaves null in its slot, and any later length() call
      // on that slot then throws NullPointerException.
      decodedStrings = new String[intConstants[58]];
      decodedStrings[intConstants[1]] = decodeXorString(fileNameParts[intConstants[1]], fileNameParts[intConstants[7]]);
      decodedStrings[intConstants[7]] = decodeXorString(fileNameParts[intConstants[8]], fileNameParts[intConstants[9]]);
      decodedStrings[intConstants[8]] = decryptDesLiteralKey(fileNameParts[intConstants[10]], fileNameParts[intConstants[11]]);
      decodedStrings[intConstants[9]] = decodeXorString(fileNameParts[intConstants[12]], fileNameParts[intConstants[13]]);
      decodedStrings[intConstants[10]] = decryptDesLiteralKey(fileNameParts[intConstants[0]], fileNameParts[intConstants[20]]);
      decodedStrings[intConstants[11]] = decryptDesTruncatedKey(fileNameParts[intConstants[21]], fileNameParts[intConstants[22]]);
      decodedStrings[intConstants[12]] = decryptDesLiteralKey(fileNameParts[intConstants[34]], fileNameParts[intConstants[41]]);
      decodedStrings[intConstants[13]] = decryptDesLiteralKey(fileNameParts[intConstants[23]], fileNameParts[intConstants[30]]);
      decodedStrings[intConstants[0]] = decodeXorString(fileNameParts[intConstants[50]], fileNameParts[intConstants[67]]);
      decodedStrings[intConstants[20]] = decodeXorString(fileNameParts[intConstants[70]], fileNameParts[intConstants[32]]);
      decodedStrings[intConstants[21]] = decryptDesLiteralKey(fileNameParts[intConstants[74]], fileNameParts[intConstants[75]]);
      decodedStrings[intConstants[22]] = decodeXorString(fileNameParts[intConstants[39]], fileNameParts[intConstants[76]]);
      decodedStrings[intConstants[34]] = decryptDesTruncatedKey(fileNameParts[intConstants[77]], fileNameParts[intConstants[78]]);
      decodedStrings[intConstants[41]] = decodeXorString(fileNameParts[intConstants[56]], fileNameParts[intConstants[79]]);
      decodedStrings[intConstants[23]] = decryptDesTruncatedKey(fileNameParts[intConstants[80]], fileNameParts[intConstants[81]]);
      decodedStrings[intConstants[30]] = decryptDesTruncatedKey(fileNameParts[intConstants[82]], fileNameParts[intConstants[83]]);
      decodedStrings[intConstants[50]] = decryptDesLiteralKey(fileNameParts[intConstants[52]], fileNameParts[intConstants[84]]);
      decodedStrings[intConstants[67]] = decryptDesTruncatedKey(fileNameParts[intConstants[85]], fileNameParts[intConstants[86]]);
      decodedStrings[intConstants[70]] = decryptDesTruncatedKey(fileNameParts[intConstants[87]], fileNameParts[intConstants[88]]);
      decodedStrings[intConstants[32]] = decryptDesTruncatedKey(fileNameParts[intConstants[51]], fileNameParts[intConstants[89]]);
      decodedStrings[intConstants[74]] = decryptDesLiteralKey(fileNameParts[intConstants[90]], fileNameParts[intConstants[91]]);
      decodedStrings[intConstants[75]] = decodeXorString(fileNameParts[intConstants[92]], fileNameParts[intConstants[93]]);
      decodedStrings[intConstants[39]] = decodeXorString(fileNameParts[intConstants[94]], fileNameParts[intConstants[19]]);
      decodedStrings[intConstants[76]] = decryptDesLiteralKey(fileNameParts[intConstants[95]], fileNameParts[intConstants[96]]);
      decodedStrings[intConstants[77]] = decodeXorString(fileNameParts[intConstants[64]], fileNameParts[intConstants[58]]);
      decodedStrings[intConstants[78]] = decodeXorString("", "");
      decodedStrings[intConstants[56]] = decodeXorString("", "");
      decodedStrings[intConstants[79]] = decodeXorString("", "");
      decodedStrings[intConstants[80]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[81]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[82]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[83]] = decodeXorString("", "");
      decodedStrings[intConstants[52]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[84]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[85]] = decryptDesLiteralKey("", "");
      decodedStrings[intConstants[86]] = decodeXorString("", "");
      decodedStrings[intConstants[87]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[88]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[51]] = decodeXorString("", "");
      decodedStrings[intConstants[89]] = decryptDesLiteralKey("", "");
      decodedStrings[intConstants[90]] = decodeXorString("", "");
      decodedStrings[intConstants[91]] = decryptDesLiteralKey("", "");
      decodedStrings[intConstants[92]] = decryptDesLiteralKey("", "");
      decodedStrings[intConstants[93]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[94]] = decodeXorString("", "");
      decodedStrings[intConstants[19]] = decryptDesTruncatedKey("", "");
      decodedStrings[intConstants[95]] = decryptDesLiteralKey("", "");
      decodedStrings[intConstants[96]] = decodeXorString("", "");
      decodedStrings[intConstants[64]] = decryptDesLiteralKey("", "");
      // Once the parts are cleared, this method cannot run a second time, because it would index a
      // null array.
      fileNameParts = null;
   }

   private static void initIntConstants() {
      // The entries are built only from string lengths, shifts, XOR and arithmetic, with no reads
      // of other tables, which is why this method runs first.
      intConstants = new int[97];
      intConstants[0] = " ".length() << "   ".length();
      intConstants[1] = ((0xa8 ^ 0x85) << (" ".length() << " ".length()) ^ 114 + 135 - 228 + 122)
            & (" ".length() << "   ".length() ^ (0x24 ^ 0x17) ^ -" ".length());
      intConstants[2] = (0x25 ^ 0xe) << (" ".length() << " ".length());
      intConstants[3] = ("   ".length() << (" ".length() << " ".length())) + (0xa5 ^ 0xa0) - -(4 + 78 - -26 + 61)
            + " ".length();
      intConstants[4] = ((0x18 ^ 0x2d) << " ".length()) + ((0x36 ^ 1) << " ".length())
            - ((0xda ^ 0xb1) << " ".length()) + (90 + 159 - 187 + 117);
      intConstants[5] = ((0x37 ^ 0x7c) << " ".length() ^ 180 + 11 - 135 + 143) << " ".length();
      intConstants[6] = -" ".length();
      intConstants[7] = " ".length();
      intConstants[8] = " ".length() << " ".length();
      intConstants[9] = "   ".length();
      intConstants[10] = " ".length() << (" ".length() << " ".length());
      intConstants[11] = 0x9c ^ 0x99;
      intConstants[12] = "   ".length() << " ".length();
      intConstants[13] = 4 ^ 3;
      intConstants[14] = "   ".length() << (0x49 ^ 0x4c);
      intConstants[15] = 244 + 0 - 238 + 239 ^ (0x40 ^ 0x49) << (" ".length() << (" ".length() << " ".length()));
      intConstants[16] = 108 + 41 - 89 + 101;
      intConstants[17] = 149 + 22 - 65 + 73;
      intConstants[18] = 0x13 ^ 0x2c;
      intConstants[19] = 0xad ^ 0x80;
      intConstants[20] = 29 + 128 - 11 + 1 ^ (0x7d ^ 0x30) << " ".length();
      intConstants[21] = (0xbd ^ 0xa4 ^ (0x85 ^ 0x82) << (" ".length() << " ".length())) << " ".length();
      intConstants[22] = (0x71 ^ 0x56) << (" ".length() << " ".length()) ^ 84 + 78 - 93 + 82;
      intConstants[23] = (0x6c ^ 0x6b) << " ".length();
      intConstants[24] = 0x53 ^ 0x22;
      intConstants[25] = 0x36 ^ 0x6d;
      intConstants[26] = ((0x48 ^ 0x6f) << " ".length() ^ (0x5b ^ 0x38)) << " ".length();
      intConstants[27] = 0x42 ^ 0x71;
      intConstants[28] = (0xf ^ 0x26) << " ".length();
      intConstants[29] = ((0x2d ^ 0x14) << " ".length() ^ 73 + 123 - 107 + 38) << "   ".length();
      intConstants[30] = 0x4b ^ 0x44;
      intConstants[31] = (0x20 ^ 0x3b) << " ".length();
      intConstants[32] = 0x64 ^ 0x77;
      intConstants[33] = (0x39 ^ 8) << (" ".length() << " ".length()) ^ 36 + 50 - 30 + 83;
      intConstants[34] = "   ".length() << (" ".length() << " ".length());
      intConstants[35] = ("   ".length() << "   ".length() ^ (0xbb ^ 0x90)) << " ".length();
      intConstants[36] = 0x18 ^ 0x47;
      intConstants[37] = ((0xd3 ^ 0xc0) << (" ".length() << " ".length()) ^ (0xf8 ^ 0xa1))
            << (" ".length() << " ".length());
      intConstants[38] = (21 + 62 - 79 + 171 ^ (0x99 ^ 0xba) << (" ".length() << " ".length())) << " ".length();
      intConstants[39] = (0xa4 ^ 0x93 ^ (0x5b ^ 0x54) << (" ".length() << " ".length())) << " ".length();
      intConstants[40] = ((0x6d ^ 0x7a) << "   ".length() ^ 143 + 155 - 229 + 114)
            << (" ".length() << " ".length());
      intConstants[41] = 0x1d ^ 0x32 ^ (0x54 ^ 0x45) << " ".length();
      intConstants[42] = ((0x73 ^ 0x64) << " ".length()) + ((0x7f ^ 0x5e) << " ".length()) - (9 ^ 0x6c)
            + ((0xaa ^ 0x91) << " ".length());
      intConstants[43] = 0x14 ^ 0x79;
      intConstants[44] = (0x5d ^ 0x62) << " ".length();
      intConstants[45] = " ".length() << (3 ^ 4);
      intConstants[46] = ("   ".length() << " ".length()) + ((0x4a ^ 0x47) << "   ".length())
            - ((0x70 ^ 0x55) << " ".length()) + (29 + 41 - -38 + 51);
      intConstants[47] = 0x17 ^ 0x20 ^ (0x55 ^ 0x68) << " ".length();
      intConstants[48] = ((0x4d ^ 0x44) << "   ".length()) + ((0x1d ^ 0x36) << " ".length())
            - ((0x9b ^ 0x9e) << " ".length()) + (0xf ^ 0x2a);
      intConstants[49] = ((0x74 ^ 0x3f) << " ".length() ^ 59 + 12 - 43 + 157) << (" ".length() << " ".length());
      intConstants[50] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      intConstants[51] = ((0x87 ^ 0xb0) << " ".length() ^ (0x48 ^ 0x35)) << " ".length();
      intConstants[52] = " ".length() << (" ".length() << "   ".length() ^ (0x75 ^ 0x78));
      intConstants[53] = 196 + 144 - 332 + 191;
      intConstants[54] = 147 + 219 - 316 + 181;
      intConstants[55] = (0x5c ^ 0x79) << (" ".length() << " ".length());
      intConstants[56] = (0x64 ^ 0x51 ^ (0x51 ^ 0x56) << "   ".length()) << " ".length();
      intConstants[57] = 0x50 ^ 1;
      intConstants[58] = 0x4d ^ 0x7c;
      intConstants[59] = 67 + 74 - -64 + 32 ^ (0xc3 ^ 0x88) << " ".length();
      intConstants[60] = (0x16 ^ 0x27) << (" ".length() << " ".length()) ^ 57 + 146 - 182 + 168;
      intConstants[61] = 0x68 ^ 0x61 ^ (0x31 ^ 0x1c) << " ".length();
      intConstants[62] = (0x6a ^ 0x27) + ((0x11 ^ 0x4c) << " ".length()) - (0x78 ^ 0x1f) + (0x80 ^ 0x9d);
      intConstants[63] = (112 + 148 - 247 + 196 ^ (0xf8 ^ 0xbb) << " ".length()) << " ".length();
      intConstants[64] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      intConstants[65] = 0x91 ^ 0xa8;
      intConstants[66] = (33 + 132 - 34 + 12 ^ (0x11 ^ 0) << "   ".length())
            << (" ".length() << (" ".length() << " ".length()));
      intConstants[67] = 0x6d ^ 0x7c;
      intConstants[68] = 147 + 4 - 124 + 216;
      intConstants[69] = ((0x1e ^ 0x13) << " ".length() ^ (0x4b ^ 0x78)) << (" ".length() << " ".length());
      intConstants[70] = (0x7e ^ 0x77) << " ".length();
      intConstants[71] = 167 + 171 - 331 + 168;
      intConstants[72] = (0x63 ^ 0x72 ^ (0x58 ^ 0x55) << (" ".length() << " ".length())) << " ".length();
      intConstants[73] = 0xcf ^ 0xae;
      intConstants[74] = (0x9f ^ 0x9a) << (" ".length() << " ".length());
      intConstants[75] = 0xa ^ 0x77 ^ (0x33 ^ 0x3e) << "   ".length();
      intConstants[76] = 6 ^ 0x55 ^ (0x52 ^ 0x43) << (" ".length() << " ".length());
      intConstants[77] = "   ".length() << "   ".length();
      intConstants[78] = 0x51 ^ 0x48;
      intConstants[79] = 136 + 72 - 165 + 180 ^ (0x42 ^ 0x73) << (" ".length() << " ".length());
      intConstants[80] = (0x4d ^ 0x4a) << (" ".length() << " ".length());
      intConstants[81] = 0xb8 ^ 0xa5;
      intConstants[82] = (" ".length() << ("   ".length() << " ".length()) ^ (0x6e ^ 0x21)) << " ".length();
      intConstants[83] = 0x74 ^ 0x6b;
      intConstants[84] = 0x6e ^ 0x4f;
      intConstants[85] = (0xd2 ^ 0xc3) << " ".length();
      intConstants[86] = (0xb0 ^ 0xb5) << (" ".length() << " ".length()) ^ (0x61 ^ 0x56);
      intConstants[87] = (0x20 ^ 0x29) << (" ".length() << " ".length());
      intConstants[88] = 0x59 ^ 0x7c;
      intConstants[89] = 0xb3 ^ 0x94;
      intConstants[90] = (0x9a ^ 0x9f) << "   ".length();
      intConstants[91] = 0x65 ^ 0x4c;
      intConstants[92] = (0x38 ^ 0x2d) << " ".length();
      intConstants[93] = 0x32 ^ 0x19;
      intConstants[94] = (0x50 ^ 0x19 ^ (0x88 ^ 0xa9) << " ".length()) << (" ".length() << " ".length());
      intConstants[95] = (7 + 45 - -1 + 162 ^ "   ".length() << ("   ".length() << " ".length())) << " ".length();
      intConstants[96] = 0x44 ^ 0xd ^ (0x35 ^ 6) << " ".length();
   }

   private static void initIntValues() {
      // The array size comes from intConstants, and some entries here read decodedStrings lengths,
      // so initDecodedStrings must already have finished.
      intValues = new int[intConstants[23]];
      intValues[intConstants[1]] = (intConstants[24] ^ intConstants[25]
            ^ (intConstants[26] ^ intConstants[27])) & (intConstants[20] + intConstants[28]
            - intConstants[7] + intConstants[29]
            ^ intConstants[30] + intConstants[31] - intConstants[32] + intConstants[33]
            ^ -decodedStrings[intConstants[34]].length());
      intValues[intConstants[7]] = intConstants[14] ^ intConstants[35]
            ^ (intConstants[36] ^ intConstants[37]);
      intValues[intConstants[8]] = intConstants[38] ^ intConstants[39]
            ^ (intConstants[35] ^ intConstants[40]);
      intValues[intConstants[9]] = decodedStrings[intConstants[41]].length();
      intValues[intConstants[10]] = decodedStrings[intConstants[23]].length();
      intValues[intConstants[11]] = decodedStrings[intConstants[30]].length();
      intValues[intConstants[12]] = intConstants[40] + intConstants[42] - intConstants[43]
            + intConstants[40]
            ^ intConstants[44] + intConstants[45] - intConstants[46] + intConstants[47];
      intValues[intConstants[13]] = intConstants[48] ^ intConstants[49];
      intValues[intConstants[0]] = -decodedStrings[intConstants[50]].length();
      intValues[intConstants[20]] = intConstants[51] ^ intConstants[52];
      intValues[intConstants[21]] = intConstants[17] ^ intConstants[53]
            ^ (intConstants[54] ^ intConstants[55]);
      intValues[intConstants[22]] = intConstants[56] + intConstants[57] - intConstants[58]
            + intConstants[59]
            ^ intConstants[60] + intConstants[61] - intConstants[62] + intConstants[63];
      intValues[intConstants[34]] = intConstants[64] ^ intConstants[65];
      intValues[intConstants[41]] = intConstants[14] ^ intConstants[66];
   }

   private static void initLiteralStrings() {
      // The array is sized by an intValues entry. Every helper called below reads decodedStrings
      // or intValues during the call.
      literalStrings = new String[intValues[intConstants[8]]];
      literalStrings[intValues[intConstants[1]]] = decodeXorStringFromFields(decodedStrings[intConstants[32]], decodedStrings[intConstants[74]]);
      literalStrings[intValues[intConstants[9]]] = decryptDesDigestKey(decodedStrings[intConstants[75]], decodedStrings[intConstants[39]]);
      literalStrings[intValues[intConstants[10]]] = decryptDesDigestKey(decodedStrings[intConstants[76]], decodedStrings[intConstants[77]]);
      literalStrings[intValues[intConstants[11]]] = decryptDesDigestKey(decodedStrings[intConstants[78]], decodedStrings[intConstants[56]]);
      literalStrings[intValues[intConstants[12]]] = decodeXorStringFromFields(decodedStrings[intConstants[79]], decodedStrings[intConstants[80]]);
      literalStrings[intValues[intConstants[13]]] = decodeXorStringFromFields(decodedStrings[intConstants[81]], decodedStrings[intConstants[82]]);
      literalStrings[intValues[intConstants[20]]] = decryptDesFromFields(decodedStrings[intConstants[83]], decodedStrings[intConstants[52]]);
      literalStrings[intValues[intConstants[21]]] = decodeXorStringFromFields(decodedStrings[intConstants[84]], decodedStrings[intConstants[85]]);
      literalStrings[intValues[intConstants[22]]] = decryptDesFromFields(decodedStrings[intConstants[86]], decodedStrings[intConstants[87]]);
      literalStrings[intValues[intConstants[34]]] = decryptDesDigestKey(decodedStrings[intConstants[88]], decodedStrings[intConstants[51]]);
   }

   /**
    * Base64-decodes the input and builds a key from the full digest of the key string's UTF-8
    * bytes. It then runs the cipher in the mode given by an intConstants entry and returns the
    * UTF-8 text. Any exception is printed and null is returned.
    */
   private static String decryptDesLiteralKey(String encodedString, String encryptionKey) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[8], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Follows the same steps, but the digest, key and cipher algorithm names come from
    * decodedStrings, the digest is cut to an intValues length, and the mode comes from intValues.
    * It therefore works only after both tables are filled.
    */
   private static String decryptDesFromFields(String encodedString, String encryptionKey) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[intConstants[95]]).digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), intValues[intConstants[22]]), decodedStrings[intConstants[96]]);
         Cipher cipher = Cipher.getInstance(decodedStrings[intConstants[64]]);
         cipher.init(intValues[intConstants[10]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Uses the full digest as the key, with the algorithm names taken from decodedStrings and the
    * cipher mode from intValues. It is used only while literalStrings is being built.
    */
   private static String decryptDesDigestKey(String encodedString, String encryptionKey) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[intConstants[20]]).digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), decodedStrings[intConstants[21]]);
         Cipher cipher = Cipher.getInstance(decodedStrings[intConstants[22]]);
         cipher.init(intValues[intConstants[10]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * The digest is cut to an intConstants count of bytes and used as a DES key. Since this needs
    * only intConstants, it can run while decodedStrings is still being filled.
    */
   private static String decryptDesTruncatedKey(String encodedString, String encryptionKey) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), intConstants[0]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[8], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes the input as UTF-8, then XORs each char with the key char at the same position
    * modulo the key length, so the key repeats. For example, with a 3-char key, chars 0 to 6 use
    * key positions 0, 1, 2, 0, 1, 2, 0.
    */
   private static String decodeXorString(String encodedStr, String key) {
      encodedStr = new String(Base64.getDecoder().decode(encodedStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[1];
      char[] chars = encodedStr.toCharArray();
      int length = chars.length;
      int i = intConstants[1];

      while (isLess(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (" ".length() == 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * Same repeating-key XOR as decodeXorString, but the start index comes from intValues and the
    * loop reads decodedStrings entries. It is usable only after initIntValues, which is why only
    * initLiteralStrings calls it.
    */
   private static String decodeXorStringFromFields(String encodedStr, String key) {
      encodedStr = new String(Base64.getDecoder().decode(encodedStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intValues[intConstants[1]];
      char[] chars = encodedStr.toCharArray();
      int length = chars.length;
      int i = intValues[intConstants[1]];

      while (isNonZero(isLessFlag(i, length) ? 1 : 0)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         decodedStrings[intConstants[93]].length();
         keyIndex++;
         i++;
         decodedStrings[intConstants[94]].length();
         "".length();
         if (isNegative(decodedStrings[intConstants[19]].length())) {
            return null;
         }
      }

      return String.valueOf(result);
   }
}
