// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BlockFaceUV, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public float[] uvs;
    public int rotation;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }
}
