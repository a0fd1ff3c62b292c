// Stand-in for Minecraft's ItemGlassBottle, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemGlassBottle extends Item {
    public ItemGlassBottle(int id, String unlocalizedName) {
        super(id, unlocalizedName);
    }
}
