// Stand-in for Minecraft's PotionUtils, not its code: only the members this project calls, written from its callers here.
package net.minecraft.potion;

import java.util.List;

import net.minecraft.item.ItemStack;

public class PotionUtils {
    public static List<PotionEffect> getEffectsFromStack(ItemStack stack) {
        // Gives the stack's own live list; Minecraft builds a new list from the stack's tags.
        return stack.effects;
    }
}
