package optifine;

import java.net.Proxy;
import java.util.Map;

/**
 * One HTTP request: where it goes, its request line parts and its headers.
 */
public class HttpRequest
{
    private String host;
    private int port;
    private Proxy proxy;
    /**
     * The method, file and http fields are the parts of the request line, in that order.
     */
    private String method;
    private String file;
    private String http;
    private Map<String, String> headers;

    public HttpRequest(String host, int port, Proxy proxy, String method, String file, String http, Map<String, String> headers) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.method = method;
        this.file = file;
        this.http = http;
        this.headers = headers;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public String getMethod() {
        return this.method;
    }

    public String getFile() {
        return this.file;
    }

    public String getHttp() {
        return this.http;
    }

    /**
     * Returns the stored map itself, so changes made through it change this request.
     */
    public Map<String, String> getHeaders() {
        return this.headers;
    }
}
