// Stand-in for Minecraft's net.minecraft.client.renderer.IImageBuffer, not its code: written from its callers in this project.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public interface IImageBuffer {
    BufferedImage parseUserSkin(BufferedImage image);

    void skinAvailable();
}
