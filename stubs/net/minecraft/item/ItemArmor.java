// Stand-in for Minecraft's ItemArmor, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemArmor extends Item {
    // The armor slot the piece is worn in: 0 feet, 1 legs, 2 chest, 3 head
    public final int armorType;
    public final int damageReduceAmount;

    public ItemArmor(int id, String unlocalizedName, int armorType, int damageReduceAmount) {
        super(id, unlocalizedName);
        this.armorType = armorType;
        this.damageReduceAmount = damageReduceAmount;
    }
}
