// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite, not its code: written from its callers in this project.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    public float minU;
    public float maxU;
    public float minV;
    public float maxV;

    public float getMinU() {
        return this.minU;
    }

    public float getMaxU() {
        return this.maxU;
    }

    public float getMinV() {
        return this.minV;
    }

    public float getMaxV() {
        return this.maxV;
    }
}
