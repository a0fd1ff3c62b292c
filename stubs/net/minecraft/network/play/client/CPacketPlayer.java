// Stand-in for Minecraft's CPacketPlayer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

// The player's movement, sent each tick
public class CPacketPlayer implements Packet {
    public boolean onGround;

    public CPacketPlayer(boolean onGround) {
        this.onGround = onGround;
    }
}
