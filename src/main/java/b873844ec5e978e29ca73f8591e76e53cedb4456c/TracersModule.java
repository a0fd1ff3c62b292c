package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

// Draws a line from the view to each other player
public class TracersModule extends Module {
    public TracersModule() {
        super("Tracers", 0, ModuleCategory.RENDER);
    }

    @UpdateListener
    public void onRender(RenderEvent event) {
        float partialTicks = event.getPartialTicks();
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuffer buffer = tessellator.getBuffer();
        for (Entity entity : mc.theWorld.loadedEntityList) {
            if (entity instanceof EntityPlayer && entity != mc.thePlayer) {
                double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks - mc.getRenderManager().renderPosX;
                double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks - mc.getRenderManager().renderPosY;
                double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks - mc.getRenderManager().renderPosZ;
                buffer.begin(GL11.GL_LINES, DefaultVertexFormats.POSITION);
                buffer.pos(0.0D, mc.thePlayer.getEyeHeight(), 0.0D).endVertex();
                buffer.pos(x, y, z).endVertex();
                tessellator.draw();
            }
        }
    }
}
