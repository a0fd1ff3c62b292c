package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.awt.Color;

// Colours that cycle through the hues with time
public class ColorUtils {
    public static Color effect(long offset, float saturation, float brightness) {
        float hue = (float) ((System.nanoTime() + offset) / 1.0E10 % 1.0);
        return new Color(Color.HSBtoRGB(hue, saturation, brightness));
    }

    public static Color rainbowEffectLong(long offset, float fade) {
        Color color = effect(offset, 1.0F, 1.0F);
        return new Color((int) (color.getRed() * fade), (int) (color.getGreen() * fade), (int) (color.getBlue() * fade));
    }
}
