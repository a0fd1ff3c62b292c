// Stand-in for Minecraft's Potion, not its code: only the members this project calls, written from its callers here.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

public class Potion {
    private static final Map<Integer, Potion> REGISTRY = new HashMap<>();

    public static Potion getPotionById(int id) {
        // Makes a new Potion for any unknown id, where Minecraft gives null.
        return REGISTRY.computeIfAbsent(id, k -> new Potion());
    }
}
