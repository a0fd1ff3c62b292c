package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.network.play.client.CPacketPlayer;

// While the player falls, the movement packets sent say the player is on the ground
public class NoFallModule extends Module {
    public NoFallModule() {
        super("NoFall", 0, ModuleCategory.PLAYER);
    }

    @UpdateListener
    public void onPacket(PacketEvent event) {
        if (event.isSending() && event.getPacket() instanceof CPacketPlayer && mc.thePlayer.fallDistance > 0.0F) {
            ((CPacketPlayer) event.getPacket()).onGround = true;
        }
    }
}
