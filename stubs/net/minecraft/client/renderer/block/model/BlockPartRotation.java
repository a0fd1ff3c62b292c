// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BlockPartRotation, not its code: written from its callers in this project.
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
