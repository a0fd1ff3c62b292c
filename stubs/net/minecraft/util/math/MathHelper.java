// Stand-in for Minecraft's net.minecraft.util.math.MathHelper, not its code: written from its callers in this project.
package net.minecraft.util.math;

public class MathHelper {
    public static float abs(float value) {
        return Math.abs(value);
    }

    public static int floor_double(double value) {
        return (int)Math.floor(value);
    }
}
