// Stand-in for Minecraft's PlayerControllerMP, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class PlayerControllerMP {
    // Each window click as {windowId, slotId, mouseButton, click type ordinal}
    public final List<int[]> windowClicks = new ArrayList<>();
    // The entities attacked, in order
    public final List<Entity> attackedEntities = new ArrayList<>();
    // Each right click on a block as {x, y, z, face index}
    public final List<int[]> blockClicks = new ArrayList<>();
    // How far away the player reaches an entity to hit it
    public float reachDistance = 3.0F;

    public void attackEntity(EntityPlayer player, Entity target) {
        this.attackedEntities.add(target);
    }

    public void processRightClickBlock(EntityPlayerSP player, WorldClient world, BlockPos pos, EnumFacing direction, Vec3d vec, EnumHand hand) {
        this.blockClicks.add(new int[] { pos.getX(), pos.getY(), pos.getZ(), direction.getIndex() });
    }

    public void windowClick(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player) {
        this.windowClicks.add(new int[] { windowId, slotId, mouseButton, type.ordinal() });
    }
}
