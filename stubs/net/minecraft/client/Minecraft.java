// Stand-in for Minecraft's Minecraft, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.net.Proxy;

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
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.DefaultResourcePack;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.network.play.client.CPacketPlayer;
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
    // Ticks to wait before the held right click uses the item again
    public int rightClickDelayTimer;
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
    public Proxy proxy = Proxy.NO_PROXY;
    public Entity renderViewEntity;
    public IResourceManager resourceManager;
    public TextureMap textureMapBlocks = new TextureMap();
    public ModelManager modelManager = new ModelManager();
    public DefaultResourcePack mcDefaultResourcePack = new DefaultResourcePack();
    // The resource packs in use, the last one on top
    public final List<IResourcePack> resourcePacks = new ArrayList<>();
    public final Thread mcThread = Thread.currentThread();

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

    public Proxy getProxy() {
        return this.proxy;
    }

    public Entity getRenderViewEntity() {
        return this.renderViewEntity;
    }

    public IResourceManager getResourceManager() {
        return this.resourceManager;
    }

    public TextureMap getTextureMapBlocks() {
        return this.textureMapBlocks;
    }

    public ModelManager getModelManager() {
        return this.modelManager;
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

    // A mouse button pressed and released at one place, handed to the open screen
    public void mouseClick(int mouseX, int mouseY, int button) {
        if (this.currentScreen != null) {
            this.currentScreen.mouseClicked(mouseX, mouseY, button);
            this.currentScreen.mouseReleased(mouseX, mouseY, button);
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
        this.connection.sendPacket(new CPacketPlayer(this.thePlayer.onGround));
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
