package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

// One category's panel in the click GUI: a header to drag it by, then its modules, each followed by its settings when opened
public class Panel {
    public static final int WIDTH = 100;
    public static final int ROW = 12;
    public final ModuleCategory category;
    public int x;
    public int y;
    public boolean open = true;
    private boolean dragging;
    private int dragX;
    private int dragY;
    private final Set<Module> expanded = new HashSet<>();

    public Panel(ModuleCategory category, int x, int y) {
        this.category = category;
        this.x = x;
        this.y = y;
    }

    // The rows under the header, top to bottom: each module of the category, then its settings if opened
    private List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        if (!this.open) {
            return rows;
        }
        for (Module module : ModuleManager.getModules()) {
            if (module.getCategory() == this.category) {
                rows.add(module);
                List<Setting> settings = Client.instance.setmgr.getSettingsByMod(module);
                if (this.expanded.contains(module) && settings != null) {
                    rows.addAll(settings);
                }
            }
        }
        return rows;
    }

    public void draw(int color) {
        FontRenderer font = Minecraft.fontRendererObj;
        Gui.drawRect(this.x, this.y, this.x + WIDTH, this.y + ROW, color);
        font.drawString(this.category.name(), this.x + 2, this.y + 2, -1);
        List<Object> rows = this.rows();
        for (int i = 0; i < rows.size(); i++) {
            int top = this.y + ROW * (i + 1);
            if (rows.get(i) instanceof Module) {
                Module module = (Module) rows.get(i);
                Gui.drawRect(this.x, top, this.x + WIDTH, top + ROW, module.isToggled() ? color : 0xE0202020);
                font.drawString(String.valueOf(module.getDisplayName()), this.x + 2, top + 2, -1);
            } else {
                Setting setting = (Setting) rows.get(i);
                Gui.drawRect(this.x, top, this.x + WIDTH, top + ROW, 0xE0303030);
                Object value = setting.isCheck() ? setting.getValBoolean() : setting.isCombo() ? setting.getValString() : setting.getValDouble();
                if (setting.isSlider()) {
                    Gui.drawRect(this.x, top, this.x + WIDTH * (setting.getValDouble() - setting.getMin()) / (setting.getMax() - setting.getMin()), top + ROW, color);
                }
                font.drawString(setting.getName() + ": " + value, this.x + 6, top + 2, -1);
            }
        }
    }

    // Returns whether the click fell on this panel
    public boolean mouseClicked(ClickGui gui, int mouseX, int mouseY, int button) {
        if (mouseX < this.x || mouseX >= this.x + WIDTH || mouseY < this.y) {
            return false;
        }
        int row = (mouseY - this.y) / ROW;
        if (row == 0) {
            if (button == 0) {
                this.dragging = true;
                this.dragX = mouseX - this.x;
                this.dragY = mouseY - this.y;
            } else if (button == 1) {
                this.open = !this.open;
            }
            return true;
        }
        List<Object> rows = this.rows();
        if (row > rows.size()) {
            return false;
        }
        if (rows.get(row - 1) instanceof Module) {
            Module module = (Module) rows.get(row - 1);
            if (button == 0) {
                module.toggle();
            } else if (button == 1 && !this.expanded.remove(module)) {
                this.expanded.add(module);
            } else if (button == 2) {
                gui.binding = module;
            }
        } else if (button == 0) {
            Setting setting = (Setting) rows.get(row - 1);
            if (setting.isCheck()) {
                setting.setValBoolean(!setting.getValBoolean());
            } else if (setting.isCombo()) {
                List<String> options = setting.getOptions();
                setting.setValString(options.get((options.indexOf(setting.getValString()) + 1) % options.size()));
            } else {
                double value = setting.getMin() + (setting.getMax() - setting.getMin()) * (mouseX - this.x) / (WIDTH - 1);
                setting.setValDouble(setting.onlyInt() ? Math.round(value) : value);
            }
        }
        return true;
    }

    public void mouseDragged(int mouseX, int mouseY) {
        if (this.dragging) {
            this.x = mouseX - this.dragX;
            this.y = mouseY - this.dragY;
        }
    }

    public void mouseReleased() {
        this.dragging = false;
    }
}
