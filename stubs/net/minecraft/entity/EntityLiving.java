// Stand-in for Minecraft's EntityLiving, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }
}
