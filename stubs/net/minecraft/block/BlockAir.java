// Stand-in for Minecraft's net.minecraft.block.BlockAir, not its code: written from its callers in this project.
package net.minecraft.block;

public class BlockAir extends Block {
    public static void setLightOpacity(Block block, int opacity) {
        block.lightOpacity = opacity;
    }
}
