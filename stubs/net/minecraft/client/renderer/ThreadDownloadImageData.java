// Stand-in for Minecraft's net.minecraft.client.renderer.ThreadDownloadImageData, not its code: written from its callers in this project.
package net.minecraft.client.renderer;

import java.io.File;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.util.ResourceLocation;

public class ThreadDownloadImageData implements ITextureObject {
    public final File cacheFile;
    public final String imageUrl;
    public final ResourceLocation textureLocation;
    public final IImageBuffer imageBuffer;
    public Boolean imageFound;
    public boolean pipeline;

    public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation textureLocation, IImageBuffer imageBuffer) {
        this.cacheFile = cacheFile;
        this.imageUrl = imageUrl;
        this.textureLocation = textureLocation;
        this.imageBuffer = imageBuffer;
    }

    /**
     * Always 0, unlike Minecraft's, which gives the GL texture name.
     */
    public int getGlTextureId() {
        return 0;
    }
}
