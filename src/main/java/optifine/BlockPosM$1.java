package optifine;

import java.util.Iterator;

import net.minecraft.util.math.BlockPos;

/**
 * Each call to iterator() starts a separate walk with its own mutable position. Two iterators
 * never share state.
 */
class BlockPosM$1 implements Iterable
{
    private final BlockPos blockPos;
    private final BlockPos blockPos1;
    
    BlockPosM$1(final BlockPos blockPos, final BlockPos blockPos1) {
        this.blockPos = blockPos;
        this.blockPos1 = blockPos1;
    }
    
    @Override
    public Iterator iterator() {
        return new BlockPosM$1$1(this, this.blockPos, this.blockPos1);
    }
}
