package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;

// The click GUI, opened and clicked through the host as a user would
public class ClickGuiTest {
    private static Minecraft mc;
    private static ClickGui gui;

    /**
     * Runs once, and all tests share one open GUI, so each test restores whatever it changes.
     */
    @BeforeClass
    public static void start() throws Exception {
        mc = TestHost.start();
        gui = Client.instance.clickGui;
        mc.displayGuiScreen(gui);
    }

    @AfterClass
    public static void close() {
        // Closes the screen after the last test.
        mc.displayGuiScreen(null);
    }

    // The height of a module's row in its panel, with no module's settings open
    private static int rowY(Panel panel, Module module) {
        // Row 0 is the panel header, so the category's first module is on row 1.
        int row = 1;
        for (Module m : ModuleManager.getModules()) {
            if (m == module) {
                // The +1 lands inside the row, not on its top border. For example, the third
                // module of the category is at panel.y + 3 * ROW + 1.
                return panel.y + row * Panel.ROW + 1;
            }
            // Only modules of the panel's category move the row down, in ModuleManager's order.
            if (m.getCategory() == panel.category) {
                row++;
            }
        }
        // The module is not registered.
        throw new AssertionError();
    }

    @Test
    public void leftClickTogglesAModule() {
        TimerModule timer = TestHost.module(TimerModule.class);
        Panel panel = gui.getPanel(ModuleCategory.WORLD);
        boolean was = timer.isToggled();
        // Button 0 is the left click. Clicking twice brings back the starting state.
        mc.mouseClick(panel.x + 5, rowY(panel, timer), 0);
        assertEquals(!was, timer.isToggled());
        mc.mouseClick(panel.x + 5, rowY(panel, timer), 0);
        assertEquals(was, timer.isToggled());
    }

    @Test
    public void middleClickThenAKeyBindsIt() {
        TimerModule timer = TestHost.module(TimerModule.class);
        Panel panel = gui.getPanel(ModuleCategory.WORLD);
        int key = timer.getKey();
        // Button 2 is the middle click. It waits for a key, and the key pressed on the next tick
        // becomes the binding.
        mc.mouseClick(panel.x + 5, rowY(panel, timer), 2);
        mc.runTick(33);
        assertEquals(33, timer.getKey());
        // Binding the key leaves the click GUI open.
        assertEquals(gui, mc.currentScreen);
        // Restores the binding for later tests.
        timer.setKey(key);
    }

    @Test
    public void eachSettingKindChangesOnAClick() {
        TimerModule timer = TestHost.module(TimerModule.class);
        Panel panel = gui.getPanel(ModuleCategory.WORLD);
        int y = rowY(panel, timer);
        // the timer's settings: a combo, a whole-number slider 1..20, a check, a slider 1..10
        List<Setting> settings = Client.instance.setmgr.getSettingsByMod(timer);
        Setting combo = settings.get(0), intSlider = settings.get(1), check = settings.get(2), slider = settings.get(3);
        String mode = combo.getValString();
        double intValue = intSlider.getValDouble(), value = slider.getValDouble();
        boolean checked = check.getValBoolean();
        // A right click opens the module's settings in the rows below it. The finally block closes
        // them again.
        mc.mouseClick(panel.x + 5, y, 1);
        try {
            mc.mouseClick(panel.x + 5, y + Panel.ROW, 0);
            List<String> options = combo.getOptions();
            // The combo moves to the next option and wraps to the first after the last.
            assertEquals(options.get((options.indexOf(mode) + 1) % options.size()), combo.getValString());
            assertNotEquals(mode, combo.getValString());
            mc.mouseClick(panel.x + 50, y + 2 * Panel.ROW, 0);
            // Offset 50 on the 1..20 slider gives 11: 1 + 19 * 50 / 99 is about 10.6, rounded.
            assertEquals(11.0, intSlider.getValDouble(), 0.0);
            mc.mouseClick(panel.x + 5, y + 3 * Panel.ROW, 0);
            assertEquals(!checked, check.getValBoolean());
            mc.mouseClick(panel.x + 50, y + 4 * Panel.ROW, 0);
            // 1 + 450 / 99.0 is about 5.545. This slider is not rounded.
            assertEquals(1 + 9 * 50 / 99.0, slider.getValDouble(), 1e-9);
            mc.mouseClick(panel.x + Panel.WIDTH - 1, y + 4 * Panel.ROW, 0);
            // The last pixel of the panel gives the slider's maximum.
            assertEquals(10.0, slider.getValDouble(), 1e-9);
        } finally {
            // Runs even when an assertion fails, so later tests see closed settings and the
            // starting values.
            mc.mouseClick(panel.x + 5, y, 1);
            combo.setValString(mode);
            intSlider.setValDouble(intValue);
            check.setValBoolean(checked);
            slider.setValDouble(value);
        }
    }

    @Test
    public void aPanelIsDraggedByItsHeader() {
        Panel panel = gui.getPanel(ModuleCategory.COMBAT);
        int x = panel.x, y = panel.y;
        // Pressing inside the header starts the drag.
        gui.mouseClicked(x + 10, y + 5, 0);
        // A move of 30 and 70 moves the panel by the same amounts.
        gui.mouseClickMove(x + 40, y + 75, 0, 100);
        gui.mouseReleased(x + 40, y + 75, 0);
        assertEquals(x + 30, panel.x);
        assertEquals(y + 70, panel.y);
        // After the release, moves no longer drag the panel.
        gui.mouseClickMove(x + 90, y + 90, 0, 100);
        assertEquals(x + 30, panel.x);
        // Restores the position for the other tests sharing this GUI.
        panel.x = x;
        panel.y = y;
    }
}
