// Stand-in for Minecraft's PlayerControllerMP, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;

public class PlayerControllerMP {
    // Each window click as {windowId, slotId, mouseButton, click type ordinal}
    public final List<int[]> windowClicks = new ArrayList<>();

    public void windowClick(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player) {
        this.windowClicks.add(new int[] { windowId, slotId, mouseButton, type.ordinal() });
    }
}
