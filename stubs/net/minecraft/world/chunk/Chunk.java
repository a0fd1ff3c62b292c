// Stand-in for Minecraft's net.minecraft.world.chunk.Chunk, not its code: written from its callers in this project.
package net.minecraft.world.chunk;

public class Chunk {
    private boolean hasEntities;

    public void setHasEntities(boolean hasEntities) {
        this.hasEntities = hasEntities;
    }
}
