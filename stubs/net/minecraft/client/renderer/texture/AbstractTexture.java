// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture, not its code: written from its callers in this project.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

public abstract class AbstractTexture {
    protected int multiTexID;

    public int getMultiTexID() {
        return this.multiTexID;
    }

    public abstract void loadTexture(IResourceManager resourceManager);
}
