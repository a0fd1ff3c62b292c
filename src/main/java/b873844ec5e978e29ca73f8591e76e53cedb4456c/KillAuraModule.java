package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumHand;

// Attacks the nearest other living entity within the player's reach each update
public class KillAuraModule extends Module {
    public KillAuraModule() {
        super("KillAura", 0, ModuleCategory.COMBAT);
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        Entity target = null;
        for (Entity entity : mc.theWorld.loadedEntityList) {
            if (entity instanceof EntityLivingBase && entity != mc.thePlayer && mc.thePlayer.getDistanceToEntity(entity) <= mc.playerController.reachDistance
                    && (target == null || mc.thePlayer.getDistanceToEntity(entity) < mc.thePlayer.getDistanceToEntity(target))) {
                target = entity;
            }
        }
        if (target != null) {
            mc.playerController.attackEntity(mc.thePlayer, target);
            mc.thePlayer.swingArm(EnumHand.MAIN_HAND);
        }
    }
}
