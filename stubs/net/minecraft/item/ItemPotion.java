// Stand-in for Minecraft's ItemPotion, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemPotion extends Item {
    public ItemPotion(int id, String unlocalizedName) {
        super(id, unlocalizedName);
    }
}
