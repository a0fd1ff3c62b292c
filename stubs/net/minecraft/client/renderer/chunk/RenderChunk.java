// Stand-in for Minecraft's net.minecraft.client.renderer.chunk.RenderChunk, not its code: written from its callers in this project.
package net.minecraft.client.renderer.chunk;

public class RenderChunk {
}
