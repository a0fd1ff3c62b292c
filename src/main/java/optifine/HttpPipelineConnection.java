package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;

/**
 * One connection to a host that sends requests one after another without waiting for the
 * responses. The sender thread takes requests from the send queue, and each sent request waits in
 * the receive queue for the receiver thread to read its response.
 */
public class HttpPipelineConnection
{
    private String host;
    private int port;
    private Proxy proxy;
    private final LinkedList<HttpPipelineRequest> requestsSend = new LinkedList<HttpPipelineRequest>();
    private final LinkedList<HttpPipelineRequest> requestsReceive = new LinkedList<HttpPipelineRequest>();
    private Socket socket;
    private HttpPipelineSender sender;
    private HttpPipelineReceiver receiver;

    public HttpPipelineConnection(String host, int port, Proxy proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    // Starts the sender and receiver threads with the first request
    public synchronized void addRequest(HttpPipelineRequest request) {
        // The sender thread may be waiting in getNextRequestSend, so it is woken after each add.
        this.requestsSend.add(request);
        this.notifyAll();
        // Only the first request creates and starts the sender; later ones just join the queue.
        if (this.sender == null) {
            this.sender = new HttpPipelineSender(this);
            this.sender.start();
        }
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

    /**
     * The receiver starts only once a socket exists. notifyAll wakes threads waiting in
     * getInputStream.
     */
    public synchronized void setSocket(Socket socket) {
        this.socket = socket;
        this.receiver = new HttpPipelineReceiver(this);
        this.receiver.start();
        this.notifyAll();
    }

    /**
     * Call this only after setSocket. Unlike getInputStream, it does not wait for the socket.
     */
    public synchronized OutputStream getOutputStream() throws IOException {
        return this.socket.getOutputStream();
    }

    public synchronized InputStream getInputStream() throws IOException, InterruptedException {
        while (this.socket == null) {
            this.wait();
        }
        return this.socket.getInputStream();
    }

    /**
     * Blocks until a request is queued. Requests leave in the order they were added.
     */
    public synchronized HttpPipelineRequest getNextRequestSend() throws InterruptedException {
        while (this.requestsSend.isEmpty()) {
            this.wait();
        }
        return this.requestsSend.removeFirst();
    }

    public synchronized HttpPipelineRequest getNextRequestReceive() throws InterruptedException {
        while (this.requestsReceive.isEmpty()) {
            this.wait();
        }
        return this.requestsReceive.removeFirst();
    }

    /**
     * Requests join the receive queue in the order they were sent, so the receiver matches each
     * response to the oldest waiting request.
     */
    public synchronized void onRequestSent(HttpPipelineRequest request) {
        this.requestsReceive.add(request);
        this.notifyAll();
    }

    /**
     * Not synchronized, so the listener runs on the receiver's thread without holding this
     * connection's lock.
     */
    public void onResponseReceived(HttpPipelineRequest request, HttpResponse response) {
        request.getHttpListener().finished(request.getHttpRequest(), response);
    }

    public void onExceptionSend(HttpPipelineRequest request, Exception exception) {
        this.fail(request, exception);
    }

    public void onExceptionReceive(HttpPipelineRequest request, Exception exception) {
        this.fail(request, exception);
    }

    private void fail(HttpPipelineRequest request, Exception exception) {
        // A null request reports nothing.
        if (request != null) {
            request.getHttpListener().failed(request.getHttpRequest(), exception);
        }
    }
}
