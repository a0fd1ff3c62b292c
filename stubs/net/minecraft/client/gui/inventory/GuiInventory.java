// Stand-in for Minecraft's GuiInventory, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public class GuiInventory extends GuiScreen {
}
