package optifine;

import com.google.gson.JsonElement;

/**
 * Reads a player's configuration from its JSON document.
 */
public class PlayerConfigurationParser
{
    /**
     * The player's name is used only in the warning.
     */
    private String player;

    public PlayerConfigurationParser(String player) {
        this.player = player;
    }

    // Null when the document is not a JSON object
    public PlayerConfiguration parsePlayerConfiguration(JsonElement je) {
        if (!je.isJsonObject()) {
            Config.warn("Invalid player configuration: " + this.player);
            return null;
        }
        // Any JSON object gives a configuration with no items.
        return new PlayerConfiguration();
    }
}
