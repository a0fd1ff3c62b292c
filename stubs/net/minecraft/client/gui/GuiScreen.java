// Stand-in for Minecraft's GuiScreen, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public static int width = 854;
    public static int height = 480;

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }

    // Escape closes the screen
    public void keyTyped(char typedChar, int keyCode) {
        if (keyCode == 1) {
            Minecraft.getMinecraft().displayGuiScreen(null);
        }
    }

    public void onGuiClosed() {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    // The mouse moved with a button held down
    public void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    public void mouseReleased(int mouseX, int mouseY, int state) {
    }
}
