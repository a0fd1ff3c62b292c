// Stand-in for Minecraft's EntityPlayerSP, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public MovementInput movementInput = new MovementInput();

    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    public void sendChatMessage(String message) {
        Minecraft.getMinecraft().getConnection().sendPacket(new CPacketChatMessage(message));
    }

    public boolean isMoving() {
        return this.moveForward != 0.0F || this.moveStrafing != 0.0F;
    }

    @Override
    public boolean isUser() {
        return true;
    }
}
