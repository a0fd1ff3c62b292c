// Stand-in for Minecraft's SPacketChat, not its code: only the members this project calls, written from its callers here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;

public class SPacketChat implements Packet {
    private final ITextComponent chatComponent;

    public SPacketChat(ITextComponent chatComponent) {
        this.chatComponent = chatComponent;
    }

    public ITextComponent getChatComponent() {
        return this.chatComponent;
    }
}
