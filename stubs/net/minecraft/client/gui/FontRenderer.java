// Stand-in for Minecraft's FontRenderer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.gui;

public class FontRenderer {
    // Every character is as wide as this in the stand-in
    public static final int CHAR_WIDTH = 6;
    public int FONT_HEIGHT = 9;

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    public int drawString(String text, int x, int y, int color) {
        return x + this.getStringWidth(text);
    }
}
