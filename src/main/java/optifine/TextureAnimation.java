package optifine;

import java.util.Properties;

import net.minecraft.util.ResourceLocation;

/**
 * An animation copied frame by frame from a source image into an area of a destination texture.
 */
public class TextureAnimation
{
    private String srcTex;
    /**
     * The array passed in is kept, not copied, so later changes to it change this animation.
     */
    private byte[] srcData;
    private String dstTex;
    private ResourceLocation dstTexLoc;
    private int dstX;
    private int dstY;
    private int frameWidth;
    private int frameHeight;
    private Properties props;
    private int dstTextId;

    public TextureAnimation(String srcTex, byte[] srcData, String dstTex, ResourceLocation dstTexLoc, int dstX, int dstY, int frameWidth, int frameHeight, Properties props, int dstTextId) {
        this.srcTex = srcTex;
        this.srcData = srcData;
        this.dstTex = dstTex;
        this.dstTexLoc = dstTexLoc;
        this.dstX = dstX;
        this.dstY = dstY;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.props = props;
        this.dstTextId = dstTextId;
    }

    /**
     * The texture name as given. dstTexLoc is kept separately.
     */
    public String getDstTex() {
        return this.dstTex;
    }

    // Uploading a frame is a GL call, and there is no renderer here
    public void updateTexture() {
    }
}
