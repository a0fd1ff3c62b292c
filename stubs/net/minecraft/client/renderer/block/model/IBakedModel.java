// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.IBakedModel, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public interface IBakedModel {
    List<BakedQuad> getQuads(IBlockState state, EnumFacing side, long rand);
}
