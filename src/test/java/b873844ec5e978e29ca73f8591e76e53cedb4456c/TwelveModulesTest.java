package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

// The modules AimAssist to Scaffold, each turned on as a key or the click GUI does, acting on the stand-in world
public class TwelveModulesTest {
    private static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception {
        mc = TestHost.start();
    }

    private static <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        mc.theWorld.loadedEntityList.add(entity);
        return entity;
    }

    private static Packet lastSent() {
        List<Packet> sent = mc.getConnection().sentPackets;
        return sent.get(sent.size() - 1);
    }

    @Test
    public void aimAssistTurnsTheViewTowardTheNearestLivingEntity() {
        EntityPlayerSP player = TestHost.newWorld();
        add(new EntityMob(mc.theWorld), 3, 67, 0);
        add(new EntityMob(mc.theWorld), 0, 64, -5);
        Module module = TestHost.on(AimAssist.class);
        mc.runTick();
        module.toggle();
        assertEquals(-90.0F, player.rotationYaw, 1.0E-4F);
        assertEquals(-45.0F, player.rotationPitch, 1.0E-4F);
    }

    @Test
    public void killAuraAttacksTheNearestEntityInReachAndSwings() {
        EntityPlayerSP player = TestHost.newWorld();
        EntityMob near = add(new EntityMob(mc.theWorld), 2, 64, 0);
        add(new EntityMob(mc.theWorld), 0, 64, 2.5);
        List<Entity> attacked = mc.playerController.attackedEntities;
        attacked.clear();
        Module module = TestHost.on(KillAuraModule.class);
        mc.runTick();
        module.toggle();
        mc.runTick();
        assertEquals(1, attacked.size());
        assertSame(near, attacked.get(0));
        assertTrue(player.isSwingInProgress);
    }

    @Test
    public void reachIsLongerWhileOn() {
        float normal = mc.playerController.reachDistance;
        Module module = TestHost.on(ReachModule.class);
        assertTrue(mc.playerController.reachDistance > normal);
        module.toggle();
        assertEquals(normal, mc.playerController.reachDistance, 0.0F);
    }

    @Test
    public void flyLetsThePlayerFlyAndTakesItBackOutsideCreative() {
        EntityPlayerSP player = TestHost.newWorld();
        Module module = TestHost.on(FlyModule.class);
        mc.runTick();
        assertTrue(player.capabilities.allowFlying);
        player.capabilities.isFlying = true;
        module.toggle();
        assertFalse(player.capabilities.allowFlying);
        assertFalse(player.capabilities.isFlying);
        player.capabilities.isCreativeMode = true;
        module.toggle();
        mc.runTick();
        module.toggle();
        assertTrue(player.capabilities.allowFlying);
    }

    @Test
    public void blinkHoldsTheSentPacketsAndSendsThemInOrderWhenOff() {
        EntityPlayerSP player = TestHost.newWorld();
        List<Packet> sent = mc.getConnection().sentPackets;
        int before = sent.size();
        Module module = TestHost.on(BlinkModule.class);
        mc.runTick();
        player.sendChatMessage("hi");
        assertEquals(before, sent.size());
        module.toggle();
        assertEquals(before + 2, sent.size());
        assertTrue(sent.get(before) instanceof CPacketPlayer);
        assertEquals("hi", ((CPacketChatMessage) sent.get(before + 1)).getMessage());
    }

    @Test
    public void noFallSaysThePlayerIsOnTheGroundWhileFalling() {
        EntityPlayerSP player = TestHost.newWorld();
        player.onGround = false;
        player.fallDistance = 4.0F;
        Module module = TestHost.on(NoFallModule.class);
        mc.runTick();
        assertTrue(((CPacketPlayer) lastSent()).onGround);
        module.toggle();
        mc.runTick();
        assertFalse(((CPacketPlayer) lastSent()).onGround);
    }

    @Test
    public void chatMoveLetsTheMovementKeysMoveThePlayerWhileAScreenIsOpen() {
        EntityPlayerSP player = TestHost.newWorld();
        mc.displayGuiScreen(new GuiInventory());
        mc.gameSettings.keyBindForward.pressed = true;
        mc.gameSettings.keyBindLeft.pressed = true;
        Module module = TestHost.on(ChatMove.class);
        mc.runTick();
        module.toggle();
        mc.gameSettings.keyBindForward.pressed = false;
        mc.gameSettings.keyBindLeft.pressed = false;
        mc.displayGuiScreen(null);
        assertEquals(1.0F, player.moveForward, 0.0F);
        assertEquals(1.0F, player.moveStrafing, 0.0F);
    }

    @Test
    public void fastPlaceRemovesTheRightClickDelay() {
        TestHost.newWorld();
        mc.rightClickDelayTimer = 4;
        Module module = TestHost.on(FastPlaceModule.class);
        mc.runTick();
        assertEquals(0, mc.rightClickDelayTimer);
        module.toggle();
        mc.rightClickDelayTimer = 4;
        mc.runTick();
        assertEquals(4, mc.rightClickDelayTimer);
    }

    @Test
    public void tracersDrawALineFromTheViewToEachOtherPlayer() {
        EntityPlayerSP player = TestHost.newWorld();
        add(new EntityPlayer(mc.theWorld, "Other"), 3, 64, 4);
        add(new EntityMob(mc.theWorld), 1, 64, 1);
        mc.getRenderManager().renderPosY = 64;
        List<Vec3d> lines = Tessellator.getInstance().getBuffer().lineVertices;
        lines.clear();
        Module module = TestHost.on(TracersModule.class);
        mc.render(1.0F, 0, 0);
        module.toggle();
        mc.render(1.0F, 0, 0);
        mc.getRenderManager().renderPosY = 0;
        assertEquals(2, lines.size());
        assertArrayEquals(new double[] { 0, player.getEyeHeight(), 0, 3, 0, 4 }, new double[] { lines.get(0).xCoord, lines.get(0).yCoord,
                lines.get(0).zCoord, lines.get(1).xCoord, lines.get(1).yCoord, lines.get(1).zCoord }, 1.0E-6);
    }

    @Test
    public void skinLayerFlickerSwitchesTheLayersInTurnAndBackOnWhenOff() {
        TestHost.newWorld();
        Module module = TestHost.on(SkinLayerFlicker.class);
        mc.runTick();
        assertTrue(mc.gameSettings.getModelParts().isEmpty());
        mc.runTick();
        assertEquals(EnumPlayerModelParts.values().length, mc.gameSettings.getModelParts().size());
        mc.runTick();
        module.toggle();
        assertEquals(EnumPlayerModelParts.values().length, mc.gameSettings.getModelParts().size());
    }

    @Test
    public void scaffoldPlacesTheHeldBlockWhereThereIsAirUnderThePlayer() {
        EntityPlayerSP player = TestHost.newWorld();
        List<int[]> clicks = mc.playerController.blockClicks;
        clicks.clear();
        Module module = TestHost.on(Scaffold.class);
        mc.runTick();
        assertTrue(clicks.isEmpty());
        player.setHeldItemMainhand(new ItemStack(new ItemBlock(1, "stone"), 64));
        mc.runTick();
        mc.theWorld.blockStates.put(new BlockPos(0, 63, 0), new BlockStateBase() {
            public Block getBlock() {
                return null;
            }

            public Material getMaterial() {
                return null;
            }
        });
        mc.runTick();
        module.toggle();
        assertEquals(1, clicks.size());
        assertArrayEquals(new int[] { 0, 62, 0, EnumFacing.UP.getIndex() }, clicks.get(0));
    }
}
