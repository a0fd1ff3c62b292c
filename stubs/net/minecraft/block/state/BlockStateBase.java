// Stand-in for Minecraft's net.minecraft.block.state.BlockStateBase, not its code: written from its callers in this project.
package net.minecraft.block.state;

public abstract class BlockStateBase implements IBlockState {
    public int blockId;
    public int metadata;

    public int getBlockId() {
        return this.blockId;
    }

    public int getMetadata() {
        return this.metadata;
    }
}
