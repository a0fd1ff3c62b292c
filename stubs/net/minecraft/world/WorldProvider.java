// Stand-in for Minecraft's net.minecraft.world.WorldProvider, not its code: written from its callers in this project.
package net.minecraft.world;

public class WorldProvider {
    public DimensionType dimensionType;

    public DimensionType getDimensionType() {
        return this.dimensionType;
    }
}
