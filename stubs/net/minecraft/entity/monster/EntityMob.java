// Stand-in for Minecraft's EntityMob, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityMob extends EntityLiving {
    public EntityMob(World world) {
        super(world);
    }
}
