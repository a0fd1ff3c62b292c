// Stand-in for Minecraft's net.minecraft.block.material.Material, not its code: written from its callers in this project.
package net.minecraft.block.material;

public class Material {
    public static final Material WATER = new Material();
}
