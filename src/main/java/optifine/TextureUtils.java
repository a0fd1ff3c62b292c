package optifine;

import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.util.ResourceLocation;

/**
 * Texture helpers.
 */
public class TextureUtils
{
    public static ITextureObject getTexture(ResourceLocation location) {
        // Looks the texture up in the game's texture manager.
        return Config.getMinecraft().getTextureManager().getTexture(location);
    }

    // Folder of the path, without the trailing slash
    public static String getBasePath(String path) {
        int slash = path.lastIndexOf('/');
        // "textures/a/b.png" gives "textures/a". A path with no slash gives "".
        return slash < 0 ? "" : path.substring(0, slash);
    }

    // A path starting with "./" is taken relative to the base path
    public static String fixResourcePath(String path, String basePath) {
        if (path.startsWith("./")) {
            // "./x.png" with base "a/b" gives "a/b/x.png". Only "./" is handled; "../" is returned
            // unchanged.
            return basePath + "/" + path.substring(2);
        }
        return path;
    }
}
