package optifine;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;

/**
 * The configuration of each player, by player name.
 */
public class PlayerConfigurations
{
    private static final Map<String, PlayerConfiguration> mapConfigurations = new HashMap<String, PlayerConfiguration>();

    public static void renderPlayerItems(ModelBiped modelBiped, AbstractClientPlayer player, float scale, float partialTicks) {
        // Keyed by getNameClear, so entries must be stored under that form of the name. A player
        // with no entry draws nothing.
        PlayerConfiguration pc = mapConfigurations.get(player.getNameClear());
        if (pc != null) {
            pc.renderPlayerItems(modelBiped, player, scale, partialTicks);
        }
    }

    public static synchronized void setPlayerConfiguration(String player, PlayerConfiguration pc) {
        // Replaces any earlier configuration. A null value stops drawing, because rendering skips
        // null.
        mapConfigurations.put(player, pc);
    }
}
