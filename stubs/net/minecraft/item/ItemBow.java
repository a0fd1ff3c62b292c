// Stand-in for Minecraft's ItemBow, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow(int id, String unlocalizedName) {
        super(id, unlocalizedName);
    }
}
