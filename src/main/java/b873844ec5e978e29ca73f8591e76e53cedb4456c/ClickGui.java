package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

// The screen where the user turns modules on and off and sets their settings: one panel per category
public class ClickGui extends GuiScreen {
    public final List<Panel> panels = new ArrayList<>();
    // The module that the next key pressed is bound to, after a middle click on it
    public Module binding;

    public ClickGui() {
        int x = 10;
        for (ModuleCategory category : ModuleCategory.values()) {
            if (category != ModuleCategory.NONE) {
                this.panels.add(new Panel(category, x, 10));
                x += Panel.WIDTH + 10;
            }
        }
    }

    public Panel getPanel(ModuleCategory category) {
        for (Panel panel : this.panels) {
            if (panel.category == category) {
                return panel;
            }
        }
        return null;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        int color = ClickGuiTheme.getClickGUIColor().getRGB();
        for (Panel panel : this.panels) {
            panel.draw(color);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        for (Panel panel : this.panels) {
            if (panel.mouseClicked(this, mouseX, mouseY, mouseButton)) {
                return;
            }
        }
    }

    @Override
    public void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        for (Panel panel : this.panels) {
            panel.mouseDragged(mouseX, mouseY);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        for (Panel panel : this.panels) {
            panel.mouseReleased();
        }
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        if (this.binding != null) {
            this.binding.setKey(keyCode);
            this.binding = null;
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void onGuiClosed() {
        KeybindLoader.saveKeybinds();
        SettingsStore.saveState();
        StateStore.saveState();
        ClickGuiLoader.saveClickGui();
    }
}
