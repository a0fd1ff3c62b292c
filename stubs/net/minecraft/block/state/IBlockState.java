// Stand-in for Minecraft's net.minecraft.block.state.IBlockState, not its code: written from its callers in this project.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public interface IBlockState {
    Block getBlock();

    Material getMaterial();
}
