// Stand-in for Minecraft's ItemStack, not its code: only the members this project calls, written from its callers here.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.potion.PotionEffect;

public class ItemStack {
    private final Item item;
    public int stackSize;
    private int itemDamage;
    private String displayName;
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    public final List<PotionEffect> effects = new ArrayList<>();

    public ItemStack(Item item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
        // Minecraft's display name is the translated item name; this stub keeps the unlocalized
        // name instead.
        this.displayName = item.getUnlocalizedName();
    }

    public Item getItem() {
        return this.item;
    }

    public int getItemDamage() {
        return this.itemDamage;
    }

    public void setItemDamage(int itemDamage) {
        this.itemDamage = itemDamage;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
