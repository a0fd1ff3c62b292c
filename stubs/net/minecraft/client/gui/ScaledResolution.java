// Stand-in for Minecraft's ScaledResolution, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc, int width, int height) {
        this.scaledWidth = width / 2;
        this.scaledHeight = height / 2;
    }

    public int getScaledWidth() {
        return this.scaledWidth;
    }

    public int getScaledHeight() {
        return this.scaledHeight;
    }
}
