// Stand-in for Minecraft's AbstractClientPlayer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
    public ResourceLocation locationOfCape;

    public AbstractClientPlayer(World world, String name) {
        super(world, name);
    }

    public String getNameClear() {
        return this.getName();
    }

    public void setLocationOfCape(ResourceLocation locationOfCape) {
        this.locationOfCape = locationOfCape;
    }
}
