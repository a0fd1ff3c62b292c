// Stand-in for Minecraft's EntityArmorStand, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityArmorStand extends EntityLivingBase {
    public EntityArmorStand(World world) {
        super(world);
    }
}
