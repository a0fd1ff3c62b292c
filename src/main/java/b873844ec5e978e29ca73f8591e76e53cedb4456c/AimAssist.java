package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

// Turns the player's view toward the nearest other living entity within a few blocks
public class AimAssist extends Module {
    private static final double RANGE = 6.0D;

    public AimAssist() {
        super("AimAssist", 0, ModuleCategory.COMBAT);
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        Entity target = null;
        for (Entity entity : mc.theWorld.loadedEntityList) {
            if (entity instanceof EntityLivingBase && entity != mc.thePlayer && mc.thePlayer.getDistanceToEntity(entity) <= RANGE
                    && (target == null || mc.thePlayer.getDistanceToEntity(entity) < mc.thePlayer.getDistanceToEntity(target))) {
                target = entity;
            }
        }
        if (target == null) {
            return;
        }
        double x = target.posX - mc.thePlayer.posX;
        double y = target.posY + target.getEyeHeight() - (mc.thePlayer.posY + mc.thePlayer.getEyeHeight());
        double z = target.posZ - mc.thePlayer.posZ;
        mc.thePlayer.rotationYaw = (float) Math.toDegrees(Math.atan2(z, x)) - 90.0F;
        mc.thePlayer.rotationPitch = (float) -Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    }
}
