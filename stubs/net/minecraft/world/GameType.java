// Stand-in for Minecraft's net.minecraft.world.GameType, not its code: written from its callers in this project.
package net.minecraft.world;

public enum GameType {
    SURVIVAL(0);

    private final int id;

    GameType(int id) {
        this.id = id;
    }

    public int getID() {
        return this.id;
    }
}
