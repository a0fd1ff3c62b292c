// Stand-in for Minecraft's Entity, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class Entity {
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public float stepHeight = 0.6F;
    public float fallDistance;
    public float height = 1.8F;
    public float width = 0.6F;
    public float distanceWalkedModified;
    public float distanceWalkedOnStepModified;
    public AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private String name = "Entity";
    private boolean invisible;
    private boolean sneaking;
    private boolean sprinting;
    private boolean inWater;

    public Entity(World world) {
        this.worldObj = world;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ITextComponent getDisplayName() {
        return new TextComponentString(this.getName());
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.boundingBox = new AxisAlignedBB(x - this.width / 2, y, z - this.width / 2, x + this.width / 2, y + this.height, z + this.width / 2);
    }

    // Moves by the given amounts; the last place is kept for drawing between ticks
    public void moveEntity(double x, double y, double z) {
        // Minecraft's moveEntity clips the move against block and entity boxes, applies step
        // height and sets onGround and the collision flags. This stub moves by the full amounts
        // and changes none of those flags. It also copies the previous positions here, which
        // Minecraft updates once per tick elsewhere.
        this.prevPosX = this.lastTickPosX = this.posX;
        this.prevPosY = this.lastTickPosY = this.posY;
        this.prevPosZ = this.lastTickPosZ = this.posZ;
        this.setPosition(this.posX + x, this.posY + y, this.posZ + z);
    }

    // The eyes are near the top of the body
    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public float getDistanceToEntity(Entity entity) {
        double x = this.posX - entity.posX;
        double y = this.posY - entity.posY;
        double z = this.posZ - entity.posZ;
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isInWater() {
        return this.inWater;
    }

    public void setInWater(boolean inWater) {
        this.inWater = inWater;
    }
}
