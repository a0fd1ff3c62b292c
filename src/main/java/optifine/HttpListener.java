package optifine;

/**
 * Told when a pipelined request has its response or has failed.
 */
public interface HttpListener
{
    void finished(HttpRequest request, HttpResponse response);

    void failed(HttpRequest request, Exception exception);
}
