// Stand-in for Minecraft's Packet, not its code: only the members this project calls, written from its callers here.
package net.minecraft.network;

public interface Packet {
}
