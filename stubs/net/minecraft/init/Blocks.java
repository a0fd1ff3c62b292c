// Stand-in for Minecraft's net.minecraft.init.Blocks, not its code: written from its callers in this project.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block WATER = new Block();
    public static final Block FLOWING_WATER = new Block();
}
