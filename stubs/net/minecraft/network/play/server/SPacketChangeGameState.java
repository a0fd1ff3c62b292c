// Stand-in for Minecraft's net.minecraft.network.play.server.SPacketChangeGameState, not its code: written from its callers in this project.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SPacketChangeGameState implements Packet {
    public final int state;
    public final float value;

    public SPacketChangeGameState(int state, float value) {
        this.state = state;
        this.value = value;
    }
}
