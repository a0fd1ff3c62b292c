// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ModelResourceLocation, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    public final String variant;

    /**
     * The variant is kept as given; Minecraft's lower-cases it.
     */
    public ModelResourceLocation(String resourceName, String variant) {
        super(resourceName);
        this.variant = variant;
    }
}
