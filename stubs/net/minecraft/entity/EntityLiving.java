// Stand-in for Minecraft's EntityLiving, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class EntityLiving extends EntityLivingBase {
    public int randomMobsId;
    public Biome spawnBiome;
    public BlockPos spawnPosition;

    public EntityLiving(World world) {
        super(world);
    }
}
