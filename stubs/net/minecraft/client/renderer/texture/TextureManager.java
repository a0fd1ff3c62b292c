// Stand-in for Minecraft's TextureManager, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();

    public ITextureObject getTexture(ResourceLocation location) {
        return this.textures.get(location);
    }

    /**
     * Loads nothing and is always true, unlike Minecraft's.
     */
    public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
        this.textures.put(location, texture);
        return true;
    }

    public void bindTexture(ResourceLocation location) {
        this.bound = location;
    }
}
