// Stand-in for Minecraft's net.minecraft.world.biome.Biome, not its code: written from its callers in this project.
package net.minecraft.world.biome;

import java.util.HashMap;
import java.util.Map;

public class Biome {
    public static final Map<String, Biome> REGISTRY = new HashMap<String, Biome>();
}
