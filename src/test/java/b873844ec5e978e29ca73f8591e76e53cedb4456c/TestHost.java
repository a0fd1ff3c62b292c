package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.file.Files;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;

// The host's part for the tests: one game with a window and the client started in it, shared by all tests
public final class TestHost {
    private static Minecraft mc;

    public static synchronized Minecraft start() throws Exception {
        if (mc == null) {
            mc = new Minecraft(Files.createTempDirectory("client-test").toFile());
            newWorld();
            Display.setDisplayMode(new DisplayMode(320, 240));
            Display.create();
            Client.instance.startClient();
        }
        return mc;
    }

    // A fresh world holding only a fresh player standing on the ground
    public static EntityPlayerSP newWorld() {
        mc.theWorld = new WorldClient();
        mc.thePlayer = new EntityPlayerSP(mc.theWorld, "Player");
        mc.thePlayer.setPosition(0, 64, 0);
        mc.thePlayer.onGround = true;
        mc.theWorld.loadedEntityList.add(mc.thePlayer);
        return mc.thePlayer;
    }

    // Turns the registered module on, as its key or the click GUI does
    public static <T extends Module> T on(Class<T> type) {
        T module = module(type);
        module.toggle();
        return module;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Module> T module(Class<T> type) {
        return (T) ModuleManager.getModules().stream().filter(type::isInstance).findFirst().get();
    }
}
