// Stand-in for Minecraft's CPacketChatMessage, not its code: only the members this project calls, written from its callers here.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketChatMessage implements Packet {
    private final String message;

    public CPacketChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
