// Stand-in for Minecraft's TextureManager, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void bindTexture(ResourceLocation location) {
        this.bound = location;
    }
}
