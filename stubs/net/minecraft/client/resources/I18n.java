// Stand-in for Minecraft's net.minecraft.client.resources.I18n, not its code: written from its callers in this project.
// There are no language files here, so a key translates to itself.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static final Map<String, String> localeProperties = new HashMap<>();

    public static Map<String, String> getLocaleProperties() {
        return localeProperties;
    }

    /**
     * The arguments are ignored too.
     */
    public static String format(String key, Object... args) {
        return key;
    }
}
