// Stand-in for Minecraft's net.minecraft.world.storage.ISaveHandler, not its code: written from its callers in this project.
package net.minecraft.world.storage;

public interface ISaveHandler {
}
