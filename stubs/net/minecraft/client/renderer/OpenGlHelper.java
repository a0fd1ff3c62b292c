// Stand-in for Minecraft's OpenGlHelper, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int defaultTexUnit = 33984;
    public static int lightmapTexUnit = 33985;
}
