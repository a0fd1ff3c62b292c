// Stand-in for Minecraft's net.minecraft.client.model.ModelRenderer, not its code: written from its callers in this project.
package net.minecraft.client.model;

public class ModelRenderer {
    public void postRender(float scale) {
    }

    public void render(float scale) {
    }
}
