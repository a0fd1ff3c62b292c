// Stand-in for Minecraft's net.minecraft.server.management.PlayerList, not its code: written from its callers in this project.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.Packet;

public class PlayerList {
    public final List<Packet> sentPackets = new ArrayList<Packet>();

    /**
     * Only records the packet; nothing is sent.
     */
    public void sendPacketToAllPlayers(Packet packet) {
        this.sentPackets.add(packet);
    }
}
