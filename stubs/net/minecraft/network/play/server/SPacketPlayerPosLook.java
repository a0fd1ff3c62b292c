// Stand-in for Minecraft's SPacketPlayerPosLook, not its code: only the members this project calls, written from its callers here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SPacketPlayerPosLook implements Packet {
    private final double x;
    private final double y;
    private final double z;

    public SPacketPlayerPosLook(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }
}
