package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketPlayerPosLook;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityChest;

// Each module's handlers, with the module turned on as a key or the click GUI does, on the stand-in player
public class ModulesTest {
    private static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception {
        mc = TestHost.start();
    }

    @Test
    public void autoSprintSprintsOnlyWhileMovingAndNotSneaking() {
        EntityPlayerSP player = TestHost.newWorld();
        player.moveForward = 1.0F;
        Module module = TestHost.on(AutoSprintModule.class);
        mc.runTick();
        assertTrue(player.isSprinting());
        player.setSneaking(true);
        mc.runTick();
        module.toggle();
        assertFalse(player.isSprinting());
    }

    @Test
    public void antiKnockbackCancelsTheKnockback() {
        EntityPlayerSP player = TestHost.newWorld();
        Module module = TestHost.on(AntiKnockbackModule.class);
        player.knockBack(null, 0.4F, 1.0, 0.0);
        assertEquals(0.0, player.motionX, 0.0);
        module.toggle();
        player.knockBack(null, 0.4F, 1.0, 0.0);
        assertEquals(-0.4, player.motionX, 1.0E-6);
    }

    @Test
    public void bunnyHopJumpsThenSpeedsUpTheMovingPlayer() {
        EntityPlayerSP player = TestHost.newWorld();
        player.moveForward = 1.0F;
        Module module = TestHost.on(BunnyHopModule.class);
        mc.runTick();
        assertEquals(0.42, player.motionY, 1.0E-6);
        mc.runTick();
        assertEquals(1.49, Math.hypot(player.motionX, player.motionZ), 1.0E-6);
        player.motionY = 0.0;   // landed after the first hop
        mc.runTick();
        assertEquals(0.42, player.motionY, 1.0E-6);
        module.toggle();
    }

    @Test
    public void autoArmorMovesABetterPieceToItsArmorSlot() {
        EntityPlayerSP player = TestHost.newWorld();
        player.inventoryContainer.getSlot(5).putStack(new ItemStack(new Item(443, "elytra"), 1));   // worn on the head, no armor
        player.inventoryContainer.getSlot(20).putStack(new ItemStack(new ItemArmor(310, "helmetDiamond", 3, 3), 1));
        mc.playerController.windowClicks.clear();
        Module module = TestHost.on(AutoArmor.class);
        mc.runTick();
        module.toggle();
        List<int[]> clicks = mc.playerController.windowClicks;
        assertArrayEquals(new int[] { 0, 5, 0, ClickType.THROW.ordinal() }, clicks.get(clicks.size() - 2));
        assertArrayEquals(new int[] { 0, 20, 0, ClickType.QUICK_MOVE.ordinal() }, clicks.get(clicks.size() - 1));
    }

    @Test
    public void inventoryCleanerLooksThroughTheInventoryOnlyWithNoOtherScreenOpen() throws Exception {
        EntityPlayerSP player = TestHost.newWorld();
        player.inventoryContainer.getSlot(20).putStack(new ItemStack(new ItemBlock(1, "stone"), 5));
        Module module = TestHost.on(InventoryCleaner.class);
        Field blockCount = InventoryCleaner.class.getDeclaredField("blockCount");
        blockCount.setAccessible(true);
        Thread.sleep(200L);
        mc.currentScreen = new GuiScreen();
        mc.runTick();
        assertEquals(0, blockCount.get(module));
        mc.currentScreen = null;
        mc.runTick();
        module.toggle();
        assertEquals(5, blockCount.get(module));
    }

    @Test
    public void potionGivesTheEffectAndTakesItBack() {
        EntityPlayerSP player = TestHost.newWorld();
        Module module = TestHost.on(PotionModule.class);
        mc.runTick();
        assertEquals(10, player.getActivePotionEffect(Potion.getPotionById(16)).getAmplifier());
        module.toggle();
        assertFalse(player.isPotionActive(Potion.getPotionById(16)));
    }

    @Test
    public void noBobAndInvisibilityResetThePlayerEachUpdate() {
        EntityPlayerSP player = TestHost.newWorld();
        player.distanceWalkedModified = 3.0F;
        player.setInvisible(true);
        Module noBob = TestHost.on(NoBob.class);
        Module invisibility = TestHost.on(Invisibility.class);
        mc.runTick();
        noBob.toggle();
        invisibility.toggle();
        assertEquals(0.0F, player.distanceWalkedModified, 0.0F);
        assertFalse(player.isInvisible());
    }

    @Test
    public void chestGlowForcesTheOutlinePassAndDrawsEachChest() {
        TestHost.newWorld();
        TileEntityChest chest = new TileEntityChest();
        mc.theWorld.loadedTileEntityList.add(chest);
        TileEntityRendererDispatcher.instance.rendered.clear();
        Module module = TestHost.on(ChestGlow.class);
        mc.render(1.0F, 0, 0);
        module.toggle();
        mc.render(1.0F, 0, 0);
        assertEquals(1, TileEntityRendererDispatcher.instance.rendered.size());
        assertTrue(TileEntityRendererDispatcher.instance.rendered.contains(chest));
    }

    @Test
    public void nameTagsReplaceTheGamesNameTags() {
        TestHost.newWorld();
        EntityPlayer other = new EntityPlayer(mc.theWorld, "Other");
        mc.theWorld.loadedEntityList.add(other);
        Module module = TestHost.on(NameTags.class);
        mc.render(1.0F, 0, 0);
        assertTrue(mc.drawnNameTags.isEmpty());
        module.toggle();
        mc.render(1.0F, 0, 0);
        assertTrue(mc.drawnNameTags.contains(other));
    }

    @Test
    public void setbackNotifierWarnsWhenTheServerPutsThePlayerBack() throws Exception {
        EntityPlayerSP player = TestHost.newWorld();
        player.setPosition(1, 64, 1);
        Module module = TestHost.on(SetbackNotifier.class);
        mc.runTick();
        int shown = NotificationManager.getNotifications().size();
        mc.getConnection().handlePacket(new SPacketPlayerPosLook(5, 64, 5));
        assertEquals(shown, NotificationManager.getNotifications().size());
        mc.getConnection().handlePacket(new SPacketPlayerPosLook(1, 64, 1));
        module.toggle();
        assertEquals(shown + 1, NotificationManager.getNotifications().size());
        assertEquals(NotificationType.ERROR, lastType());
    }

    private static NotificationType lastType() throws Exception {
        List<Notification> shown = NotificationManager.getNotifications();
        Field type = Notification.class.getDeclaredField("type");
        type.setAccessible(true);
        return (NotificationType) type.get(shown.get(shown.size() - 1));
    }
}
