package b873844ec5e978e29ca73f8591e76e53cedb4456c;

// Keeps each click GUI panel's place and open state, one line per panel: category:x:y:open
public class ClickGuiLoader {
    private static final LineFile panelFile = new LineFile("clickgui");

    public static void saveClickGui() {
        panelFile.clear();
        for (Panel panel : Client.instance.clickGui.panels) {
            panelFile.write(panel.category.name() + ":" + panel.x + ":" + panel.y + ":" + panel.open);
        }
    }

    public static void loadClickGui() {
        for (String line : panelFile.read()) {
            String[] parts = line.split(":");
            Panel panel = Client.instance.clickGui.getPanel(ModuleCategory.valueOf(parts[0]));
            panel.x = Integer.parseInt(parts[1]);
            panel.y = Integer.parseInt(parts[2]);
            panel.open = Boolean.parseBoolean(parts[3]);
        }
    }
}
