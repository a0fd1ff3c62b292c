// Stand-in for Minecraft's Minecraft, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import b873844ec5e978e29ca73f8591e76e53cedb4456c.EmptyModule;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.EventManager;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.EventMove;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.ForceRenderHook;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.KeyEvent;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.MotionEvent;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.RenderEvent;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.RenderEvent2;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.UpdateEvent;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Timer;

public class Minecraft {
    private static Minecraft instance;
    public static FontRenderer fontRendererObj = new FontRenderer();
    public final File mcDataDir;
    public EntityPlayerSP thePlayer;
    public WorldClient theWorld;
    public GuiScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public Timer timer = new Timer();
    public GameSettings gameSettings = new GameSettings();
    public PlayerControllerMP playerController = new PlayerControllerMP();
    public ParticleManager effectRenderer = new ParticleManager();
    public RenderGlobal renderGlobal = new RenderGlobal();
    private final RenderManager renderManager = new RenderManager();
    private final TextureManager textureManager = new TextureManager();
    private final NetHandlerPlayClient connection = new NetHandlerPlayClient();
    // Name tags the game drew itself, because no listener cancelled them in the last frame
    public final List<Entity> drawnNameTags = new ArrayList<>();

    public Minecraft(File mcDataDir) {
        this.mcDataDir = mcDataDir;
        instance = this;
    }

    public static Minecraft getMinecraft() {
        return instance;
    }

    public RenderManager getRenderManager() {
        return this.renderManager;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public NetHandlerPlayClient getConnection() {
        return this.connection;
    }

    public void displayGuiScreen(GuiScreen screen) {
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed();
        }
        this.currentScreen = screen;
        if (screen != null) {
            screen.initGui();
        }
    }

    // One game tick: the keys pressed since the last one, then the player's update and move
    public void runTick(int... keys) {
        for (int key : keys) {
            if (this.currentScreen != null) {
                this.currentScreen.keyTyped((char) 0, key);
            } else {
                EventManager.call(new KeyEvent(key));
            }
        }
        if (this.thePlayer == null) {
            return;
        }
        EventManager.call(new UpdateEvent());
        EventManager.call(new MotionEvent(MotionEvent.State.PRE));
        EventMove move = EventManager.call(new EventMove(this.thePlayer.motionX, this.thePlayer.motionY, this.thePlayer.motionZ));
        this.thePlayer.moveEntity(move.x, move.y, move.z);
        EventManager.call(new MotionEvent(MotionEvent.State.POST));
    }

    // One frame: the world, the entities' name tags, then the overlay and the open screen
    public void render(float partialTicks, int mouseX, int mouseY) {
        EventManager.call(new RenderEvent(partialTicks));
        if (EventManager.call(new ForceRenderHook()).isForceRender()) {
            ForceRenderHook.Render render = new ForceRenderHook.Render();
            render.partialTicks = partialTicks;
            EventManager.call(render);
        }
        this.drawnNameTags.clear();
        for (Entity entity : this.theWorld.loadedEntityList) {
            if (entity instanceof EntityPlayer && entity != this.thePlayer && !EventManager.call(new EmptyModule()).isCanceled()) {
                this.drawnNameTags.add(entity);
            }
        }
        EventManager.call(new RenderEvent2());
        if (this.currentScreen != null) {
            this.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
    }
}
