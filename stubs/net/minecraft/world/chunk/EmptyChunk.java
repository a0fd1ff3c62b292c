// Stand-in for Minecraft's net.minecraft.world.chunk.EmptyChunk, not its code: written from its callers in this project.
package net.minecraft.world.chunk;

public class EmptyChunk extends Chunk {
}
