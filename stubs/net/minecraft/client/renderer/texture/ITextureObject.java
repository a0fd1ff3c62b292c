// Stand-in for Minecraft's net.minecraft.client.renderer.texture.ITextureObject, not its code: written from its callers in this project.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    int getGlTextureId();
}
