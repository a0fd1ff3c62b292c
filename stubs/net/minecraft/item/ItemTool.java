// Stand-in for Minecraft's ItemTool, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemTool extends Item {
    public ItemTool(int id, String unlocalizedName) {
        super(id, unlocalizedName);
    }
}
