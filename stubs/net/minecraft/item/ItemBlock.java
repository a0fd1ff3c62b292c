// Stand-in for Minecraft's ItemBlock, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemBlock extends Item {
    public ItemBlock(int id, String unlocalizedName) {
        super(id, unlocalizedName);
    }
}
