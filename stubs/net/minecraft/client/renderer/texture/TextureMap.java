// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureMap, not its code: written from its callers in this project.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

public class TextureMap {
    public final Map<String, TextureAtlasSprite> sprites = new HashMap<String, TextureAtlasSprite>();

    /**
     * Null when absent; Minecraft's gives the missing sprite.
     */
    public TextureAtlasSprite getAtlasSprite(String name) {
        return this.sprites.get(name);
    }

    public TextureAtlasSprite getSpriteSafe(String name) {
        return this.sprites.get(name);
    }
}
