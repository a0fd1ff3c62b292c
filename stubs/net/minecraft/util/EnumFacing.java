// Stand-in for Minecraft's net.minecraft.util.EnumFacing, not its code: written from its callers in this project.
package net.minecraft.util;

/**
 * Each constant holds only an index, name and offsets; Minecraft's enum also stores its opposite,
 * horizontal index and axis.
 */
public enum EnumFacing {
    DOWN(0, "down", 0, -1, 0),
    UP(1, "up", 0, 1, 0),
    NORTH(2, "north", 0, 0, -1),
    SOUTH(3, "south", 0, 0, 1),
    WEST(4, "west", -1, 0, 0),
    EAST(5, "east", 1, 0, 0);

    private final int index;
    private final String name;
    private final int frontOffsetX;
    private final int frontOffsetY;
    private final int frontOffsetZ;

    EnumFacing(int index, String name, int frontOffsetX, int frontOffsetY, int frontOffsetZ) {
        this.index = index;
        this.name = name;
        this.frontOffsetX = frontOffsetX;
        this.frontOffsetY = frontOffsetY;
        this.frontOffsetZ = frontOffsetZ;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public int getFrontOffsetX() {
        return this.frontOffsetX;
    }

    public int getFrontOffsetY() {
        return this.frontOffsetY;
    }

    public int getFrontOffsetZ() {
        return this.frontOffsetZ;
    }
}
