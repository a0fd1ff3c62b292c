package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

// Drawing helpers on top of the game's renderer
public class RenderUtils {
    private static final Minecraft mc = Minecraft.getMinecraft();

    // Moves the drawing to the entity's place, facing the view, scaled down to world size
    public static void setupFor2D(EntityLivingBase entity, float partialTicks) {
        double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks - mc.getRenderManager().renderPosX;
        double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks - mc.getRenderManager().renderPosY;
        double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks - mc.getRenderManager().renderPosZ;
        GlStateManager.pushMatrix();
        GlStateManager.translate(x, y, z);
        GlStateManager.rotate(-mc.getRenderManager().playerViewY, 0.0F, 1.0F, 0.0F);
        GlStateManager.scale(-0.02F, -0.02F, 0.02F);
        GlStateManager.disableDepth();
    }

    public static void disableFor2D() {
        GlStateManager.enableDepth();
        GlStateManager.popMatrix();
    }

    public static void drawImage(ResourceLocation image, int x, int y, int width, int height) {
        mc.getTextureManager().bindTexture(image);
        Gui.drawModalRectWithCustomSizedTexture(x, y, 0.0F, 0.0F, width, height, width, height);
    }

    public static void drawRect2(double x, double y, double width, double height, int color) {
        Gui.drawRect(x, y, x + width, y + height, color);
    }
}
