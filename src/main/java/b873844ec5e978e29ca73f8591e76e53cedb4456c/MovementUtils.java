package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.client.Minecraft;

// Moves the player along the direction its movement keys point to
public class MovementUtils {
    private static final Minecraft mc = Minecraft.getMinecraft();

    public static boolean isMoving() {
        return mc.thePlayer.moveForward != 0.0F || mc.thePlayer.moveStrafing != 0.0F;
    }

    private static double direction() {
        float yaw = mc.thePlayer.rotationYaw;
        float forward = mc.thePlayer.moveForward < 0.0F ? -0.5F : (mc.thePlayer.moveForward > 0.0F ? 0.5F : 1.0F);
        if (mc.thePlayer.moveForward < 0.0F) {
            yaw += 180.0F;
        }
        if (mc.thePlayer.moveStrafing > 0.0F) {
            yaw -= 90.0F * forward;
        } else if (mc.thePlayer.moveStrafing < 0.0F) {
            yaw += 90.0F * forward;
        }
        return Math.toRadians(yaw);
    }

    public static void setSpeed(double speed) {
        if (!isMoving()) {
            return;
        }
        double direction = direction();
        mc.thePlayer.motionX = -Math.sin(direction) * speed;
        mc.thePlayer.motionZ = Math.cos(direction) * speed;
    }

    public static void setMotion(EventMove event, double speed) {
        if (!isMoving()) {
            event.x = 0.0;
            event.z = 0.0;
            return;
        }
        double direction = direction();
        event.x = -Math.sin(direction) * speed;
        event.z = Math.cos(direction) * speed;
    }
}
