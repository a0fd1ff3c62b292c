// Stand-in for Minecraft's Slot, not its code: only the members this project calls, written from its callers here.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    private ItemStack stack;

    public ItemStack getStack() {
        return this.stack;
    }

    public boolean getHasStack() {
        return this.stack != null;
    }

    public void putStack(ItemStack stack) {
        this.stack = stack;
    }
}
