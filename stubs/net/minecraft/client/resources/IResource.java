// Stand-in for Minecraft's net.minecraft.client.resources.IResource, not its code: written from its callers in this project.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream getInputStream();
}
