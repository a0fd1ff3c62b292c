// Stand-in for Minecraft's net.minecraft.client.renderer.ImageBufferDownload, not its code: written from its callers in this project.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public class ImageBufferDownload implements IImageBuffer {
    public BufferedImage parseUserSkin(BufferedImage image) {
        return image;
    }

    public void skinAvailable() {
    }
}
