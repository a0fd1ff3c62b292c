// Stand-in for Minecraft's net.minecraft.client.model.ModelBiped, not its code: written from its callers in this project.
package net.minecraft.client.model;

public class ModelBiped {
    public ModelRenderer bipedHead;
    public ModelRenderer bipedBody;
    public ModelRenderer bipedLeftArm;
    public ModelRenderer bipedRightArm;
    public ModelRenderer bipedLeftLeg;
    public ModelRenderer bipedRightLeg;
}
