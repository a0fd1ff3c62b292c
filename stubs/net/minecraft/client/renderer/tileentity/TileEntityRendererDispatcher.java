// Stand-in for Minecraft's TileEntityRendererDispatcher, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    // The tile entities drawn, in order
    public final List<TileEntity> rendered = new ArrayList<>();

    /**
     * Only records the entity; Minecraft's draws it.
     */
    public void renderTileEntity(TileEntity tileEntity, float partialTicks, int destroyStage) {
        this.rendered.add(tileEntity);
    }
}
