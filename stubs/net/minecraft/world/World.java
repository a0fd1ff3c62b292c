// Stand-in for Minecraft's World, not its code: only the members this project calls, written from its callers here.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    // The solid boxes of the world's blocks
    public final List<AxisAlignedBB> collisionBoxes = new ArrayList<>();
    public WorldProvider provider;
    protected WorldInfo worldInfo;
    public IChunkProvider chunkProvider;
    public final java.util.Map<BlockPos, IBlockState> blockStates = new java.util.HashMap<>();
    public int precipitationHeight;
    public long worldTime;
    public float rainStrength;
    public float thunderStrength;

    public long getWorldTime() {
        return this.worldTime;
    }

    public void setWorldTime(long time) {
        this.worldTime = time;
    }

    public void setRainStrength(float strength) {
        this.rainStrength = strength;
    }

    public void setThunderStrength(float strength) {
        this.thunderStrength = strength;
    }

    public IChunkProvider getChunkProvider() {
        return this.chunkProvider;
    }

    // The world holds the states of its blocks that are not air
    public boolean isAirBlock(BlockPos pos) {
        return !this.blockStates.containsKey(pos);
    }

    /**
     * Gives null for a position never set, where Minecraft gives the air block state.
     */
    public IBlockState getBlockState(BlockPos pos) {
        return this.blockStates.get(pos);
    }

    // The column's position at the height where rain stops
    public BlockPos getPrecipitationHeight(BlockPos pos) {
        return new BlockPos(pos.getX(), this.precipitationHeight, pos.getZ());
    }

    public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
    }

    /**
     * Does nothing here, unlike Minecraft's world tick.
     */
    public void tick() {
    }

    protected void updateWeather() {
    }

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
