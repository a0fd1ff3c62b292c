// Stand-in for Minecraft's GameSettings, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.settings;

import java.util.EnumSet;
import java.util.Set;

import org.lwjgl.input.Keyboard;

import net.minecraft.entity.player.EnumPlayerModelParts;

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

    private final Set<EnumPlayerModelParts> modelParts = EnumSet.allOf(EnumPlayerModelParts.class);

    // The stand-in has no keyboard of its own: a binding's key is down while the binding is pressed
    public static boolean isKeyDown(KeyBinding key) {
        return key.pressed;
    }

    public Set<EnumPlayerModelParts> getModelParts() {
        return this.modelParts;
    }

    public void setModelPartEnabled(EnumPlayerModelParts part, boolean enabled) {
        if (enabled) {
            this.modelParts.add(part);
        } else {
            this.modelParts.remove(part);
        }
    }

    public void switchModelPartEnabled(EnumPlayerModelParts part) {
        this.setModelPartEnabled(part, !this.modelParts.contains(part));
    }

    /**
     * Passes every code to Keyboard; Minecraft's names negative codes as mouse buttons.
     */
    public static String getKeyDisplayString(int key) {
        return Keyboard.getKeyName(key);
    }
}
