// Stand-in for Minecraft's ClickType, not its code: only the members this project calls, written from its callers here.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
