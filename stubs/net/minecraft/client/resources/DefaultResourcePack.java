// Stand-in for Minecraft's net.minecraft.client.resources.DefaultResourcePack, not its code: written from its callers in this project.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.util.ResourceLocation;

public class DefaultResourcePack implements IResourcePack {
    /**
     * Finds nothing, unlike Minecraft's, which serves its bundled assets.
     */
    public InputStream getInputStream(ResourceLocation location) throws IOException {
        throw new FileNotFoundException(location.getResourcePath());
    }

    public boolean resourceExists(ResourceLocation location) {
        return false;
    }
}
