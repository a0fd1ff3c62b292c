// Stand-in for Minecraft's ItemSword, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

public class ItemSword extends Item {
    private final float attackDamage;

    public ItemSword(int id, String unlocalizedName, float attackDamage) {
        super(id, unlocalizedName);
        this.attackDamage = attackDamage;
    }

    public float getDamageVsEntity() {
        return this.attackDamage;
    }
}
