// Stand-in for Minecraft's net.minecraft.client.gui.GuiOptionButton, not its code: written from its callers in this project.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptionButton extends GuiButton {
    public GuiOptionButton(int id, int x, int y, GameSettings.Options option, String text) {
        super(id, x, y, 150, 20, text);
    }
}
