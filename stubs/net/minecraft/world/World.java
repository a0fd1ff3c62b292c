// Stand-in for Minecraft's World, not its code: only the members this project calls, written from its callers here.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    // The solid boxes of the world's blocks
    public final List<AxisAlignedBB> collisionBoxes = new ArrayList<>();

    public List<AxisAlignedBB> getCollisionBoxes(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> result = new ArrayList<>();
        for (AxisAlignedBB solid : this.collisionBoxes) {
            if (solid.intersectsWith(box)) {
                result.add(solid);
            }
        }
        return result;
    }
}
