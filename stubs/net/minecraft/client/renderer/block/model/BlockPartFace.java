// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BlockPartFace, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BlockPartFace {
    public EnumFacing cullFace;
    public int tintIndex;
    public String texture;
    public BlockFaceUV blockFaceUV;

    public BlockPartFace(EnumFacing cullFace, int tintIndex, String texture, BlockFaceUV blockFaceUV) {
        this.cullFace = cullFace;
        this.tintIndex = tintIndex;
        this.texture = texture;
        this.blockFaceUV = blockFaceUV;
    }
}
