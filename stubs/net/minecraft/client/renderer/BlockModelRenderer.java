// Stand-in for Minecraft's net.minecraft.client.renderer.BlockModelRenderer, not its code: written from its callers in this project.
package net.minecraft.client.renderer;

public class BlockModelRenderer {
    public static class AmbientOcclusionFace {
    }
}
