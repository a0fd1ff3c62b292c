package wellevia.client;

import optifine.Lang;

/**
 * Formats the shader settings for their buttons.
 */
public class GuiShaders {
    /** Off for level 0, otherwise the number of samples, e.g. "4x". */
    public static String toStringAa(int level) {
        // Level 0 shows the "off" text; any other level shows as a count.
        return level == 0 ? Lang.getOff() : level + "x";
    }

    public static String toStringOnOff(boolean value) {
        return value ? Lang.getOn() : Lang.getOff();
    }

    /** A resolution multiplier, e.g. "0.5x". */
    public static String toStringQuality(float mul) {
        // Float.toString keeps the decimal point: 1.0F shows as "1.0x", not "1x".
        return mul + "x";
    }

    /** The hand's depth multiplier, e.g. "0.5x". */
    public static String toStringHandDepth(float mul) {
        return mul + "x";
    }
}
