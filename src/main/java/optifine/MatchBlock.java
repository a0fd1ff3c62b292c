package optifine;

import net.minecraft.block.state.BlockStateBase;

/**
 * Matches one block id, with any metadata or only the listed ones.
 */
public class MatchBlock
{
    private int blockId;
    /**
     * Null matches any metadata. An empty array matches none.
     */
    private int[] metadatas;

    public MatchBlock(int blockId, int[] metadatas) {
        this.blockId = blockId;
        this.metadatas = metadatas;
    }

    public int getBlockId() {
        return this.blockId;
    }

    public boolean matches(BlockStateBase blockState) {
        return this.matches(blockState.getBlockId(), blockState.getMetadata());
    }

    public boolean matches(int id, int metadata) {
        // A different id never matches, whatever the metadata.
        if (id != this.blockId) {
            return false;
        }
        if (this.metadatas == null) {
            return true;
        }
        for (int m : this.metadatas) {
            if (m == metadata) {
                return true;
            }
        }
        return false;
    }
}
