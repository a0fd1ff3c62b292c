/*
 * An option button that keeps the GameSettings option it was built for and returns it through
 * IOptionControl, so callers can read the option back from the control.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionButtonOF extends GuiOptionButton implements IOptionControl
{
    private GameSettings.Options option;
    
    public GuiOptionButtonOF(final int id, final int x, final int y, final GameSettings.Options options, final String text) {
        super(id, x, y, options, text);
        this.option = options;
    }
    
    @Override
    public GameSettings.Options getOption() {
        return this.option;
    }
}
