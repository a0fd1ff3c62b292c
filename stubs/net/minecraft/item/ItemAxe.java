// Stand-in for Minecraft's ItemAxe, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemAxe extends ItemTool {
    public ItemAxe(int id, String unlocalizedName) {
        super(id, unlocalizedName);
    }
}
