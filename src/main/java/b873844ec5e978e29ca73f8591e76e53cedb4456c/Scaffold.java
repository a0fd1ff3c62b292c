package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

// Places the held block under the player's feet where there is air
public class Scaffold extends Module {
    public Scaffold() {
        super("Scaffold", 0, ModuleCategory.WORLD);
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        BlockPos below = new BlockPos(MathHelper.floor_double(mc.thePlayer.posX), MathHelper.floor_double(mc.thePlayer.posY) - 1, MathHelper.floor_double(mc.thePlayer.posZ));
        ItemStack held = mc.thePlayer.getHeldItemMainhand();
        if (mc.theWorld.isAirBlock(below) && held != null && held.getItem() instanceof ItemBlock) {
            // A right click on the top of the block beneath puts the held block there
            BlockPos beneath = below.offset(EnumFacing.DOWN);
            mc.playerController.processRightClickBlock(mc.thePlayer, mc.theWorld, beneath, EnumFacing.UP, new Vec3d(beneath.getX() + 0.5D, beneath.getY() + 1.0D, beneath.getZ() + 0.5D), EnumHand.MAIN_HAND);
            mc.thePlayer.swingArm(EnumHand.MAIN_HAND);
        }
    }
}
