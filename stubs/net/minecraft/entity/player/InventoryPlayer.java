// Stand-in for Minecraft's InventoryPlayer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
}
