package optifine;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs HTTP requests through a pipelined connection.
 */
public class HttpPipeline
{
    // GETs the url and waits for the body; a status other than 200 is an error
    public static byte[] get(String urlStr, Proxy proxy) throws IOException {
        URL url = new URL(urlStr);
        int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("Host", url.getHost());
        headers.put("Connection", "close");
        HttpRequest request = new HttpRequest(url.getHost(), port, proxy, "GET", url.getFile(), "HTTP/1.1", headers);
        final Object[] result = new Object[1];
        HttpListener listener = new HttpListener() {
            public void finished(HttpRequest req, HttpResponse response) {
                done(response);
            }

            public void failed(HttpRequest req, Exception exception) {
                done(exception);
            }

            private void done(Object value) {
                synchronized (result) {
                    result[0] = value;
                    result.notifyAll();
                }
            }
        };
        new HttpPipelineConnection(url.getHost(), port, proxy).addRequest(new HttpPipelineRequest(request, listener));
        synchronized (result) {
            while (result[0] == null) {
                try {
                    result.wait();
                }
                catch (InterruptedException e) {
                    throw new IOException("Interrupted: " + urlStr);
                }
            }
        }
        if (result[0] instanceof Exception) {
            throw new IOException(urlStr, (Exception)result[0]);
        }
        HttpResponse response = (HttpResponse)result[0];
        if (response.getStatus() != 200) {
            throw new IOException("HTTP response: " + response.getStatus() + " " + urlStr);
        }
        return response.getBody();
    }
}
