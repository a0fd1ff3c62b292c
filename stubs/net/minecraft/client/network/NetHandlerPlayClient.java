// Stand-in for Minecraft's NetHandlerPlayClient, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import b873844ec5e978e29ca73f8591e76e53cedb4456c.EventManager;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.PacketEvent;
import net.minecraft.network.Packet;

public class NetHandlerPlayClient {
    // What went out to the server and what came in from it, once the mod's listeners let it through
    public final List<Packet> sentPackets = new ArrayList<>();
    public final List<Packet> receivedPackets = new ArrayList<>();

    public void sendPacket(Packet packet) {
        PacketEvent event = EventManager.call(new PacketEvent(packet, true));
        if (!event.isCancelled()) {
            this.sentPackets.add(event.getPacket());
        }
    }

    public void handlePacket(Packet packet) {
        PacketEvent event = EventManager.call(new PacketEvent(packet, false));
        if (!event.isCancelled()) {
            this.receivedPackets.add(event.getPacket());
        }
    }
}
