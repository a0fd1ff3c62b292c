// Stand-in for Minecraft's TileEntityChest, not its code: only the members this project calls, written from its callers here.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntity {
}
