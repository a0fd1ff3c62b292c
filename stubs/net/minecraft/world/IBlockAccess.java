// Stand-in for Minecraft's net.minecraft.world.IBlockAccess, not its code: written from its callers in this project.
package net.minecraft.world;

public interface IBlockAccess {
}
