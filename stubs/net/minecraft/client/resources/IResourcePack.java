// Stand-in for Minecraft's net.minecraft.client.resources.IResourcePack, not its code: written from its callers in this project.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import net.minecraft.util.ResourceLocation;

public interface IResourcePack {
    InputStream getInputStream(ResourceLocation location) throws IOException;

    boolean resourceExists(ResourceLocation location);
}
