// Stand-in for Minecraft's Item, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class Item {
    private final int id;
    private final String unlocalizedName;
    private int maxDamage;

    public Item(int id, String unlocalizedName) {
        this.id = id;
        this.unlocalizedName = unlocalizedName;
    }

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : item.id;
    }

    public String getUnlocalizedName() {
        return this.unlocalizedName;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }
}
