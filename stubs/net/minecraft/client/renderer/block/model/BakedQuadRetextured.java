// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BakedQuadRetextured, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BakedQuadRetextured extends BakedQuad {
    public BakedQuadRetextured(BakedQuad quad, TextureAtlasSprite sprite) {
        // Keeps the old UVs; Minecraft's remaps them onto the new sprite.
        super(quad.getVertexData(), quad.getTintIndex(), quad.getFace(), sprite);
    }
}
