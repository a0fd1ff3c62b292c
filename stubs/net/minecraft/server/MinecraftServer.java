// Stand-in for Minecraft's net.minecraft.server.MinecraftServer, not its code: written from its callers in this project.
package net.minecraft.server;

import net.minecraft.server.management.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() {
        return this.playerList;
    }
}
