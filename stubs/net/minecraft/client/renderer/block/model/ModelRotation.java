// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ModelRotation, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

public enum ModelRotation {
    /**
     * Only the unrotated value; Minecraft's has sixteen.
     */
    X0_Y0
}
