package optifine;

/**
 * Told when a download ends: with the data, or with the exception that stopped it.
 */
public interface IFileDownloadListener
{
    /**
     * The url tells which download ended when one listener serves several.
     */
    void fileDownloadFinished(String url, byte[] data, Throwable exception);
}
