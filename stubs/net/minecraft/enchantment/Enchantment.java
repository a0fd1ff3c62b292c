// Stand-in for Minecraft's Enchantment, not its code: only the members this project calls, written from its callers here.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.DamageSource;

public class Enchantment {
    private static final Map<Integer, Enchantment> REGISTRY = new HashMap<>();

    public static Enchantment getEnchantmentByID(int id) {
        // Makes one for any id; Minecraft's gives null for an unknown id.
        return REGISTRY.computeIfAbsent(id, k -> new Enchantment());
    }

    // One point of protection for each level
    public int calcModifierDamage(int level, DamageSource source) {
        return level;
    }
}
