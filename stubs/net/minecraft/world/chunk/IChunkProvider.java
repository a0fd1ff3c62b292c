// Stand-in for Minecraft's net.minecraft.world.chunk.IChunkProvider, not its code: written from its callers in this project.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    Chunk getLoadedChunk(int x, int z);
}
