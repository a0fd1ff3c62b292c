package optifine;

import net.minecraft.util.ResourceLocation;

/**
 * Locations of the alternative mob textures.
 */
public class RandomMobs
{
    private static final String PREFIX_TEXTURES_ENTITY = "textures/entity/";
    private static final String PREFIX_MCPATCHER_MOB = "mcpatcher/mob/";

    // The same texture in the mcpatcher folder, or null for a texture outside textures/entity/
    public static ResourceLocation getMcpatcherLocation(ResourceLocation location) {
        // "textures/entity/pig/pig.png" becomes "mcpatcher/mob/pig/pig.png", in the same domain.
        String path = location.getResourcePath();
        if (!path.startsWith(PREFIX_TEXTURES_ENTITY)) {
            return null;
        }
        return new ResourceLocation(location.getResourceDomain(), PREFIX_MCPATCHER_MOB + path.substring(PREFIX_TEXTURES_ENTITY.length()));
    }

    // The index goes before the extension: "x.png" with 2 is "x2.png"; null without an extension
    public static ResourceLocation getLocationIndexed(ResourceLocation location, int index) {
        String path = location.getResourcePath();
        // Only the last dot counts: "a.b.png" with 2 gives "a.b2.png".
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return new ResourceLocation(location.getResourceDomain(), path.substring(0, dot) + index + path.substring(dot));
    }
}
