/*
 * Keeps the normalised corners and gives each iterator() call a fresh BlockPosM$1$1, so separate
 * loops over one box never share a position.
 */
package optifine;

import java.util.Iterator;

import net.minecraft.util.math.BlockPos;

class BlockPosM$1 implements Iterable
{
    private final BlockPos min;
    private final BlockPos max;
    
    BlockPosM$1(final BlockPos min, final BlockPos max) {
        this.min = min;
        this.max = max;
    }
    
    @Override
    public Iterator iterator() {
        return new BlockPosM$1$1(this, this.min, this.max);
    }
}
