package wellevia.client;

import java.io.InputStream;

/**
 * A shader pack: a named source of shader files.
 */
public interface IShaderPack {
    /**
     * The name Shaders.getShaderPackName reports for the current pack.
     */
    String getName();

    InputStream getResourceAsStream(String path);

    boolean hasDirectory(String path);

    void close();
}
