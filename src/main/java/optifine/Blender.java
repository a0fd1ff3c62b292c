package optifine;

/**
 * Blend modes of sky layers.
 */
public class Blender
{
    // Resetting the GL blend state; there is no renderer here
    public static void clearBlend(float rainBrightness) {
    }
}
