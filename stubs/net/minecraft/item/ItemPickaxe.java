// Stand-in for Minecraft's ItemPickaxe, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(int id, String unlocalizedName) {
        super(id, unlocalizedName);
    }
}
