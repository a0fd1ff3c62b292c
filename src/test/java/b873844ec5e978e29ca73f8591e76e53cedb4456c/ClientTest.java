package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;

public class ClientTest {
    private static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception {
        mc = TestHost.start();
    }

    @Test
    public void startRegistersEveryModuleAndTheManagers() {
        assertEquals(38, ModuleManager.getModules().size());
        assertNotNull(Client.instance.setmgr);
        assertNotNull(Client.instance.notif);
        assertNotNull(Client.instance.clickGui);
        assertTrue(ModuleManager.getModules().stream().anyMatch(m -> m instanceof InventoryCleaner));
        assertTrue(ModuleManager.getModules().stream().anyMatch(m -> m instanceof ParticleTrail));
    }

    @Test
    public void aKeyTogglesTheModulesBoundToIt() {
        ArrayListHud hud = TestHost.module(ArrayListHud.class);
        assertEquals(25, hud.getKey());
        mc.runTick(25);
        assertTrue(hud.isToggled());
        mc.runTick(25);
        assertFalse(hud.isToggled());
    }
}
