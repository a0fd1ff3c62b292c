// Stand-in for Minecraft's net.minecraft.world.WorldServer, not its code: written from its callers in this project.
package net.minecraft.world;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    /**
     * Keeps only worldInfo; the other arguments are ignored.
     */
    public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo worldInfo, int dimensionId, Profiler profiler) {
        this.worldInfo = worldInfo;
    }
}
