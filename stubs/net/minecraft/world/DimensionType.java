// Stand-in for Minecraft's net.minecraft.world.DimensionType, not its code: written from its callers in this project.
package net.minecraft.world;

public enum DimensionType {
    OVERWORLD(0);

    private final int id;

    DimensionType(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
