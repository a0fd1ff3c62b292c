// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.FaceBakery, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import org.lwjgl.util.vector.Vector3f;

public class FaceBakery {
    public BakedQuad makeBakedQuad(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ModelRotation modelRotation, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
        // Gives empty vertex data; Minecraft's bakes four vertices.
        return new BakedQuad(new int[0], face.tintIndex, facing, sprite);
    }
}
