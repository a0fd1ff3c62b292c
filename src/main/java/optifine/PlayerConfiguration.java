package optifine;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;

/**
 * The items one player wears; they are drawn once the configuration is initialized.
 */
public class PlayerConfiguration
{
    /**
     * Starts as an empty array, never null, so rendering needs no null check.
     */
    private PlayerItemModel[] playerItemModels = new PlayerItemModel[0];
    private boolean initialized = false;

    public void renderPlayerItems(ModelBiped modelBiped, AbstractClientPlayer player, float scale, float partialTicks) {
        // Nothing is drawn until setInitialized(true).
        if (this.initialized) {
            for (PlayerItemModel model : this.playerItemModels) {
                model.render(modelBiped, player, scale, partialTicks);
            }
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
