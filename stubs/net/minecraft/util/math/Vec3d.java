// Stand-in for Minecraft's Vec3d, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util.math;

public class Vec3d {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public Vec3d(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }
}
