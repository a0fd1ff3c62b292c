package wellevia.client;

import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

/**
 * The shader settings, the current shader pack and the helpers the shader classes share.
 */
public class Shaders {
    public static final String packNameNone = "(none)";
    public static final String packNameDefault = "(default)";

    public static IShaderPack shaderPack;

    public static int configAntialiasingLevel = 0;
    public static boolean configNormalMap = true;
    public static boolean configSpecularMap = true;
    public static float configRenderResMul = 1.0F;
    public static float configShadowResMul = 1.0F;
    public static float configHandDepthMul = 1.0F;
    public static boolean configCloudShadow = true;
    /**
     * Both start at value index 0.
     */
    public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "default", 0);
    public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "default", 0);
    public static boolean configTweakBlockDamage = false;
    public static boolean configShadowClipFrustrum = true;

    /** The name of the current shader pack, or null when none is loaded. */
    public static String getShaderPackName() {
        // Null when no pack is set.
        return shaderPack == null ? null : shaderPack.getName();
    }

    /** The current value of the setting, as text. */
    public static String getEnumShaderOption(EnumShaderOption option) {
        switch (option) {
            case ANTIALIASING: return Integer.toString(configAntialiasingLevel);
            case NORMAL_MAP: return Boolean.toString(configNormalMap);
            case SPECULAR_MAP: return Boolean.toString(configSpecularMap);
            case RENDER_RES_MUL: return Float.toString(configRenderResMul);
            case SHADOW_RES_MUL: return Float.toString(configShadowResMul);
            case HAND_DEPTH_MUL: return Float.toString(configHandDepthMul);
            case CLOUD_SHADOW: return Boolean.toString(configCloudShadow);
            // These two report the index of the value, for example "0", not its text.
            case OLD_HAND_LIGHT: return Integer.toString(configOldHandLight.getValue());
            case OLD_LIGHTING: return Integer.toString(configOldLighting.getValue());
            case TWEAK_BLOCK_DAMAGE: return Boolean.toString(configTweakBlockDamage);
            case SHADOW_CLIP_FRUSTRUM: return Boolean.toString(configShadowClipFrustrum);
            // Reached only by an option with no case above.
            default: return null;
        }
    }

    /** The translation of the key, or def when the language has none. */
    public static String translate(String key, String def) {
        // I18n.format returns the key itself when there is no translation, so that case falls back
        // to def.
        String text = I18n.format(key);
        return text == null || text.equals(key) ? def : text;
    }

    /** Reports a pending OpenGL error, naming where it was found, and returns its code. */
    public static int checkGLError(String location) {
        // Needs the thread with the GL context. Each call takes one error flag, so several pending
        // errors need several calls.
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            System.err.println("OpenGL error " + error + " at " + location);
        }
        return error;
    }
}
