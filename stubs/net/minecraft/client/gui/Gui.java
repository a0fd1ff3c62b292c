// Stand-in for Minecraft's Gui, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.gui;

public class Gui {
    public static void drawRect(double left, double top, double right, double bottom, int color) {
    }

    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }
}
