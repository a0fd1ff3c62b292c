package optifine;

import static org.junit.Assert.assertSame;

import net.minecraft.client.settings.GameSettings;
import org.junit.Test;

public class GuiOptionSliderOFTest {
    @Test
    public void reportsItsOptionAsAnOptionControl() {
        IOptionControl control = new GuiOptionSliderOF(2, 10, 20, GameSettings.Options.RENDER_DISTANCE);
        assertSame(GameSettings.Options.RENDER_DISTANCE, control.getOption());
    }
}
