// Stand-in for Minecraft's net.minecraft.client.gui.GuiOptionSlider, not its code: written from its callers in this project.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptionSlider extends GuiButton {
    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
        super(id, x, y, 150, 20, "");
    }
}
