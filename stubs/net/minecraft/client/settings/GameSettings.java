// Stand-in for Minecraft's GameSettings, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding(Keyboard.KEY_W);
    public KeyBinding keyBindLeft = new KeyBinding(Keyboard.KEY_A);
    public KeyBinding keyBindBack = new KeyBinding(Keyboard.KEY_S);
    public KeyBinding keyBindRight = new KeyBinding(Keyboard.KEY_D);
    public KeyBinding keyBindJump = new KeyBinding(Keyboard.KEY_SPACE);
    public int renderDistanceChunks;
    public String language;
    public boolean snooperEnabled;
    public boolean anaglyph;
    public int mipmapLevels;
    public boolean ofClearWater;
    public boolean ofAnimatedTextures;
    public boolean ofCustomFonts;
    public boolean ofCustomSky;
    public boolean ofShowCapes;
    public boolean ofMultiTexture;
    public boolean ofWeather;
    // 0 the day cycle, 1 day only, 2 night only
    public int ofTime;
    public int ofAfLevel;
    public int ofAaLevel;

    public enum Options {
        RENDER_DISTANCE
    }

    public static String getKeyDisplayString(int key) {
        return Keyboard.getKeyName(key);
    }
}
