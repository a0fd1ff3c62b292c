// Stand-in for Minecraft's net.minecraft.client.resources.IResourceManager, not its code: written from its callers in this project.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    IResource getResource(ResourceLocation location) throws IOException;
}
