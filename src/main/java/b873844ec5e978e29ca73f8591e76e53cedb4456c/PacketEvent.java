/*
 * Event holding a network packet and a sending flag; setPacket can replace the packet, while the
 * flag is fixed when the event is constructed.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.network.Packet;

public class PacketEvent extends Event{
    private Packet packet;
    private boolean sending;
    
    public void setPacket(final Packet newPacket) {
        this.packet = newPacket;
    }
    
    public PacketEvent(final Packet initialPacket, final boolean initialSending) {
        this.packet = initialPacket;
        this.sending = initialSending;
    }
    
    public Packet getPacket() {
        return this.packet;
    }
    
    public boolean isSending() {
        return this.sending;
    }
}
