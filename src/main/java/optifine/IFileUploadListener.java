package optifine;

/**
 * Told when an upload ends, with the exception if it failed.
 */
public interface IFileUploadListener
{
    /**
     * The url and content tell which upload ended.
     */
    void fileUploadFinished(String url, byte[] content, Throwable exception);
}
