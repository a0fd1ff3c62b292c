package optifine;

import static org.junit.Assert.assertSame;

import net.minecraft.client.settings.GameSettings;
import org.junit.Test;

public class GuiOptionButtonOFTest {
    @Test
    public void reportsItsOptionAsAnOptionControl() {
        GuiOptionButtonOF button = new GuiOptionButtonOF(1, 10, 20, GameSettings.Options.RENDER_DISTANCE, "Render Distance");
        IOptionControl control = button;
        assertSame(GameSettings.Options.RENDER_DISTANCE, control.getOption());
    }
}
