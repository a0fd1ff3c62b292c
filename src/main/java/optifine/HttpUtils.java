package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain HTTP calls.
 */
public class HttpUtils
{
    // POSTs the content with the headers and returns the response body
    public static String post(String urlStr, Map headers, byte[] content) throws IOException {
        HttpURLConnection conn = (HttpURLConnection)new URL(urlStr).openConnection();
        conn.setRequestMethod("POST");
        // The map is raw. Every key and value must be a String, or the cast throws
        // ClassCastException.
        for (Object key : headers.keySet()) {
            conn.setRequestProperty((String)key, (String)headers.get(key));
        }
        conn.setDoOutput(true);
        OutputStream out = conn.getOutputStream();
        out.write(content);
        out.close();
        // For an error status, HttpURLConnection throws IOException here instead of returning the
        // body.
        InputStream in = conn.getInputStream();
        try {
            return Config.readInputStream(in);
        }
        finally {
            in.close();
        }
    }
}
