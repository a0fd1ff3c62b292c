package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;
import org.junit.Test;

public class RenderInfoLazyTest {
    @Test
    public void buildsInfoOnceAndRebuildsForANewChunk() {
        RenderInfoLazy lazy = new RenderInfoLazy();
        RenderChunk chunk = new RenderChunk();
        lazy.setRenderChunk(chunk);
        RenderGlobal.ContainerLocalRenderInformation info = lazy.getRenderInfo();
        assertSame(chunk, info.renderChunk);
        assertNull(info.facing);
        assertEquals(0, info.counter);
        assertSame(info, lazy.getRenderInfo());

        RenderChunk other = new RenderChunk();
        lazy.setRenderChunk(other);
        RenderGlobal.ContainerLocalRenderInformation otherInfo = lazy.getRenderInfo();
        assertNotSame(info, otherInfo);
        assertSame(other, otherInfo.renderChunk);
    }
}
