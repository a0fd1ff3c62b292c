// Stand-in for Minecraft's ItemArmor, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int damageReduceAmount;

    public ItemArmor(int id, String unlocalizedName, int damageReduceAmount) {
        super(id, unlocalizedName);
        this.damageReduceAmount = damageReduceAmount;
    }
}
