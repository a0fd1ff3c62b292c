package optifine;

import java.util.Properties;

import net.minecraft.world.World;

/**
 * One sky layer read from a properties file: its texture source and the GL texture it was
 * loaded into.
 */
public class CustomSkyLayer
{
    public String source = null;
    public int textureId = -1;

    public CustomSkyLayer(Properties props, String defSource) {
        this.source = props.getProperty("source", defSource);
    }

    public boolean isValid(String path) {
        if (this.source == null) {
            Config.warn("No source texture: " + path);
            return false;
        }
        return true;
    }

    public boolean isActive(World world, int timeOfDay) {
        return true;
    }

    // Drawing the layer is a GL call, and there is no renderer here
    public void render(int timeOfDay, float celestialAngle, float rainBrightness) {
    }
}
