// Stand-in for Minecraft's net.minecraft.client.resources.I18n, not its code: written from its callers in this project.
// There are no language files here, so a key translates to itself.
package net.minecraft.client.resources;

public class I18n {
    public static String format(String key, Object... args) {
        return key;
    }
}
