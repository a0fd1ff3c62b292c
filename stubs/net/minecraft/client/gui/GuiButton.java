// Stand-in for Minecraft's net.minecraft.client.gui.GuiButton, not its code: written from its callers in this project.
package net.minecraft.client.gui;

public class GuiButton {
    public String displayString;

    public GuiButton(int id, int x, int y, int width, int height, String displayString) {
        this.displayString = displayString;
    }
}
