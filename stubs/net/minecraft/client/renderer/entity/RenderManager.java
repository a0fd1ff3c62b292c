// Stand-in for Minecraft's RenderManager, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public class RenderManager {
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;
    public float playerViewX;
    public float playerViewY;

    public FontRenderer getFontRenderer() {
        return Minecraft.fontRendererObj;
    }
}
