/*
 * An option slider that stores its GameSettings option and exposes it through IOptionControl, so
 * code handling controls generically can find which option a slider edits.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionSlider;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSliderOF extends GuiOptionSlider implements IOptionControl
{
    private GameSettings.Options option;
    
    public GuiOptionSliderOF(final int id, final int x, final int y, final GameSettings.Options options) {
        super(id, x, y, options);
        this.option = options;
    }
    
    @Override
    public GameSettings.Options getOption() {
        return this.option;
    }
}
