/*
 * Caches one ContainerLocalRenderInformation for the current render chunk. getRenderInfo builds it
 * on the first call from the stored chunk, and setRenderChunk clears it so the next call builds it
 * again for the new chunk. constantPool is filled before lazyConstants because the single entry of
 * lazyConstants is computed from the pool.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

/**
 * Holds a render chunk and creates its render information only when it is first requested.
 */
public class RenderInfoLazy {
    private RenderChunk renderChunk;
    private RenderGlobal.ContainerLocalRenderInformation renderInfo;

    private static int lazyConstants[];
    private static int constantPool[];

    static {
        initConstantPool();
        initLazyConstants();
    }

    private static void initConstantPool() {
        constantPool = new int[7];
        constantPool[0] = " ".length();
        // Both shifts are by 5, giving 32 & ~32, so this index is 0; the whole pool is 1, 0, 195,
        // 146, 220, 141, -1.
        constantPool[1] = " ".length() << (0x2d ^ 0x28) & ~(" ".length() << (0x86 ^ 0x83));
        constantPool[2] = 194 + 94 - 156 + 63;
        constantPool[3] = (0xfe ^ 0xb7) << " ".length();
        constantPool[4] = (0x97 ^ 0xa0) << (" ".length() << " ".length());
        constantPool[5] = 96 + 36 - 30 + 39;
        constantPool[6] = -" ".length();
    }

    private static void initLazyConstants() {
        lazyConstants = new int[constantPool[0]];
        // 195 ^ 146 is 81 and 220 ^ 141 ^ -1 is ~81, so the stored value is 81 & ~81, which is 0.
        lazyConstants[constantPool[1]] = (((constantPool[2] ^ constantPool[3]) & (constantPool[4] ^ constantPool[5] ^ constantPool[6])));
    }

    private static boolean isNonZero(int i) {
        return (i != 0);
    }

    private static boolean isNullValue(Object o) {
        // Returns true exactly when o is null.
        return (isNull(o) ? constantPool[0] : constantPool[1]) != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    public RenderChunk getRenderChunk() {
        return this.renderChunk;
    }

    public void setRenderChunk(RenderChunk renderChunk) {
        this.renderChunk = renderChunk;
        // Clearing the cached info makes the next getRenderInfo call build it for the new chunk.
        this.renderInfo = null;
    }

    public RenderGlobal.ContainerLocalRenderInformation getRenderInfo() {
        final boolean isRenderInfoNull = isNullValue(this.renderInfo);
        if (isNonZero(isRenderInfoNull ? 1 : 0)) {
            // Built with null as the second argument and 0 as the third; later calls return this
            // same instance until the chunk is replaced.
            this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null,
                    lazyConstants[constantPool[1]]);
        }
        return this.renderInfo;
    }
}
