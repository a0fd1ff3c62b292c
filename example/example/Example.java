package example;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import b873844ec5e978e29ca73f8591e76e53cedb4456c.Client;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.Module;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.ModuleManager;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.NotificationManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketPlayerPosLook;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityChest;

// Does the host's part: makes the game with a world, opens the window, starts the client,
// then runs one tick per key code given (pressing that key) and prints what changed after each.
public class Example {
    public static void main(String[] args) throws Exception {
        File dataDir = Files.createTempDirectory("client-example").toFile();
        Minecraft mc = new Minecraft(dataDir);
        mc.theWorld = new WorldClient();
        mc.thePlayer = new EntityPlayerSP(mc.theWorld, "Player");
        mc.thePlayer.setPosition(0, 64, 0);
        mc.thePlayer.onGround = true;
        mc.thePlayer.moveForward = 1.0F;
        mc.thePlayer.setHeldItemMainhand(new ItemStack(new ItemBlock(1, "stone"), 64));
        mc.rightClickDelayTimer = 4;
        EntityPlayer other = new EntityPlayer(mc.theWorld, "Other");
        other.setPosition(3, 64, 0);
        EntityMob mob = new EntityMob(mc.theWorld);
        mob.setPosition(-4, 64, 2);
        mc.theWorld.loadedEntityList.add(mc.thePlayer);
        mc.theWorld.loadedEntityList.add(other);
        mc.theWorld.loadedEntityList.add(mob);
        mc.theWorld.loadedEntityList.add(new EntityAnimal(mc.theWorld));
        mc.theWorld.loadedTileEntityList.add(new TileEntityChest());

        Display.setDisplayMode(new DisplayMode(mc.displayWidth, mc.displayHeight));
        Display.create();
        Client.instance.startClient();
        System.out.println("started: " + ModuleManager.getModules().size() + " modules registered, title '" + Display.getTitle() + "'");

        Map<String, String> before = state(mc);
        for (String arg : args) {
            if (arg.startsWith("click:")) {   // click:X:Y:BUTTON clicks the mouse there (on the open screen) on this tick, instead of a key
                String[] at = arg.split(":");
                mc.mouseClick(Integer.parseInt(at[1]), Integer.parseInt(at[2]), Integer.parseInt(at[3]));
                mc.runTick();
            } else if (arg.startsWith("back:")) {   // back:X:Y:Z, the server puts the player at X Y Z on this tick
                String[] at = arg.split(":");
                mc.getConnection().handlePacket(new SPacketPlayerPosLook(Double.parseDouble(at[1]), Double.parseDouble(at[2]), Double.parseDouble(at[3])));
                mc.runTick();
            } else if (arg.equals("hit")) {   // the other player hits the player on this tick
                mc.thePlayer.knockBack(other, 0.4F, other.posX - mc.thePlayer.posX, other.posZ - mc.thePlayer.posZ);
                mc.runTick();
            } else {
                mc.runTick(Integer.parseInt(arg));
            }
            NullPointerException frameFailure = null;
            try {
                frame(mc);
            } catch (NullPointerException e) {   // the click GUI draws in ClickGuiTheme's colour, found by setting names that are hidden (null)
                frameFailure = e;
            }
            Map<String, String> after = state(mc);
            System.out.println("tick, " + (arg.matches("-?\\d+") ? "key " + arg : arg) + ":");
            if (frameFailure != null) {
                System.out.println("  frame failed: " + frameFailure);
            }
            after.forEach((name, value) -> {
                if (!value.equals(before.get(name))) {
                    System.out.println("  " + name + ": " + before.get(name) + " -> " + value);
                }
            });
            before.clear();
            before.putAll(after);
        }
        Display.destroy();
    }

    private static void frame(Minecraft mc) {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, mc.displayWidth / 2, mc.displayHeight / 2, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        Tessellator.getInstance().getBuffer().lineVertices.clear();
        mc.render(1.0F, 0, 0);
        Display.update();
    }

    private static Map<String, String> state(Minecraft mc) {
        Map<String, String> state = new LinkedHashMap<>();
        for (Module module : ModuleManager.getModules()) {
            state.put(module.getClass().getSimpleName(), module.isToggled() ? "on" : "off");
        }
        EntityPlayerSP p = mc.thePlayer;
        state.put("player position", String.format("%.2f %.2f %.2f", p.posX, p.posY, p.posZ));
        state.put("player motion", String.format("%.2f %.2f %.2f", p.motionX, p.motionY, p.motionZ));
        state.put("player sprinting", String.valueOf(p.isSprinting()));
        state.put("player invisible", String.valueOf(p.isInvisible()));
        state.put("player has effect 16", String.valueOf(p.isPotionActive(Potion.getPotionById(16))));
        state.put("timer speed", String.valueOf(mc.timer.timerSpeed));
        state.put("notifications shown", String.valueOf(NotificationManager.getNotifications().size()));
        state.put("screen", mc.currentScreen == null ? "none" : mc.currentScreen.getClass().getSimpleName());
        state.put("particles spawned", String.valueOf(mc.effectRenderer.spawned.size()));
        state.put("name tags drawn by the game", String.valueOf(mc.drawnNameTags.size()));
        state.put("packets sent", String.valueOf(mc.getConnection().sentPackets.size()));
        state.put("player view (yaw pitch)", String.format("%.1f %.1f", p.rotationYaw, p.rotationPitch));
        state.put("player move input (forward strafe)", p.moveForward + " " + p.moveStrafing);
        state.put("attacks made", String.valueOf(mc.playerController.attackedEntities.size()));
        state.put("reach", String.valueOf(mc.playerController.reachDistance));
        state.put("player may fly", String.valueOf(p.capabilities.allowFlying));
        state.put("right click delay", String.valueOf(mc.rightClickDelayTimer));
        state.put("tracer lines drawn", String.valueOf(Tessellator.getInstance().getBuffer().lineVertices.size() / 2));
        state.put("skin layers shown", String.valueOf(mc.gameSettings.getModelParts().size()));
        state.put("blocks right-clicked", String.valueOf(mc.playerController.blockClicks.size()));
        return state;
    }
}
