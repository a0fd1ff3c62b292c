// Stand-in for Minecraft's net.minecraft.client.resources.IResourceManager, not its code: written from its callers in this project.
package net.minecraft.client.resources;

public interface IResourceManager {
}
