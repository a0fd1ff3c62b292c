// Stand-in for Minecraft's RenderGlobal, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.util.EnumFacing;

public class RenderGlobal {
    public ShaderGroup entityOutlineShader = new ShaderGroup();

    public static class ContainerLocalRenderInformation {
        public final RenderChunk renderChunk;
        public final EnumFacing facing;
        public final int counter;

        public ContainerLocalRenderInformation(RenderChunk renderChunk, EnumFacing facing, int counter) {
            this.renderChunk = renderChunk;
            this.facing = facing;
            this.counter = counter;
        }
    }
}
