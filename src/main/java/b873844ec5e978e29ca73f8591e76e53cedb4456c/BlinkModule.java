package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Packet;

// Holds back the packets the player sends while on, and sends them in order when turned off
public class BlinkModule extends Module {
    private final List<Packet> held = new ArrayList<>();

    public BlinkModule() {
        super("Blink", 0, ModuleCategory.PLAYER);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        for (Packet packet : this.held) {
            mc.getConnection().sendPacket(packet);
        }
        this.held.clear();
    }

    @UpdateListener
    public void onPacket(PacketEvent event) {
        if (event.isSending()) {
            event.setCancelled(true);
            this.held.add(event.getPacket());
        }
    }
}
