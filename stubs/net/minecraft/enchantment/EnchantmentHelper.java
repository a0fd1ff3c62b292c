// Stand-in for Minecraft's EnchantmentHelper, not its code: only the members this project calls, written from its callers here.
package net.minecraft.enchantment;

import java.util.Map;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int getEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }

    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        // Gives the stack's live map; Minecraft's builds a new one.
        return stack.enchantments;
    }
}
