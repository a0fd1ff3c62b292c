// Stand-in for Minecraft's EntityAnimal, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityAnimal extends EntityLiving {
    public EntityAnimal(World world) {
        super(world);
    }
}
