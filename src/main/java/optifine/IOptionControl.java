package optifine;

import net.minecraft.client.settings.GameSettings;

/**
 * A control that edits one GameSettings option.
 */
public interface IOptionControl
{
    /**
     * The GameSettings option that this control reads and changes.
     */
    GameSettings.Options getOption();
}
