// Stand-in for Minecraft's net.minecraft.client.resources.AbstractResourcePack, not its code: written from its callers in this project.
package net.minecraft.client.resources;

import java.io.File;

public abstract class AbstractResourcePack implements IResourcePack {
    public File resourcePackFile;
}
