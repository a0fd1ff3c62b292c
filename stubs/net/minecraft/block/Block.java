// Stand-in for Minecraft's net.minecraft.block.Block, not its code: written from its callers in this project.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    public int lightOpacity;
    public int id;

    public static int getIdFromBlock(Block block) {
        return block.id;
    }

    public int getMetaFromState(IBlockState state) {
        return 0;
    }
}
