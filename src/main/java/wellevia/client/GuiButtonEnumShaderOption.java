/*
 * Builds a shader settings button whose label is a localized option name followed by that option's
 * current value, read from the static Shaders configuration. Class loading fills an integer table
 * and then decrypts a one-entry string table that getButtonText appends after the name. The button
 * id is the option's ordinal. Because the label is computed from Shaders state only when asked,
 * updateButtonText must be called after a setting changes or the button keeps showing the old
 * value.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption extends GuiButton {
    private EnumShaderOption enumShaderOption;
    // Obfuscated integer constants
    private static int[] intTable;
    // Strings decrypted at class load
    private static String[] stringTable;

    static {
        // The order matters: initStringTable reads intTable for its array size and index, and
        // decryptBlowfish reads intTable for the cipher mode. Running it first would throw a
        // NullPointerException during class initialization.
        initIntTable();
        initStringTable();
    }

    public GuiButtonEnumShaderOption(final EnumShaderOption option, final int x, final int y, final int width, final int height) {
        // The label is built by a static method because instance methods cannot be called before
        // super() returns.
        super(option.ordinal(), x, y, width, height, getButtonText(option));
        this.enumShaderOption = option;
    }

    private static String getButtonText(final EnumShaderOption option) {
        // The localized name comes from the option's resource key, with an argument array sized by
        // intTable[0]. The decrypted table string is then appended. If decryption failed, that
        // entry is null and StringBuilder appends the text "null".
        String buttonText = String.valueOf(new StringBuilder(String.valueOf(I18n.format(option.getResourceKey(), new Object[GuiButtonEnumShaderOption.intTable[0]]))).append(GuiButtonEnumShaderOption.stringTable[GuiButtonEnumShaderOption.intTable[0]]));
        // Each case chooses a formatter from GuiShaders: on/off for boolean flags, quality for
        // resolution multipliers, and separate formatters for antialiasing and hand depth.
        switch (option) {
            case ANTIALIASING: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringAa(Shaders.configAntialiasingLevel)));
                break;
            }
            case NORMAL_MAP: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringOnOff(Shaders.configNormalMap)));
                break;
            }
            case SPECULAR_MAP: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringOnOff(Shaders.configSpecularMap)));
                break;
            }
            case RENDER_RES_MUL: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringQuality(Shaders.configRenderResMul)));
                break;
            }
            case SHADOW_RES_MUL: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringQuality(Shaders.configShadowResMul)));
                break;
            }
            case HAND_DEPTH_MUL: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringHandDepth(Shaders.configHandDepthMul)));
                break;
            }
            case CLOUD_SHADOW: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringOnOff(Shaders.configCloudShadow)));
                break;
            }
            case OLD_HAND_LIGHT: {
                // The two old-lighting options append the user value of their config object
                // instead of a GuiShaders formatter.
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(Shaders.configOldHandLight.getUserValue()));
                break;
            }
            case OLD_LIGHTING: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(Shaders.configOldLighting.getUserValue()));
                break;
            }
            case TWEAK_BLOCK_DAMAGE: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringOnOff(Shaders.configTweakBlockDamage)));
                break;
            }
            case SHADOW_CLIP_FRUSTRUM: {
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(GuiShaders.toStringOnOff(Shaders.configShadowClipFrustrum)));
                break;
            }
            default: {
                // Any option without its own case is formatted by Shaders.getEnumShaderOption.
                buttonText = String.valueOf(new StringBuilder(String.valueOf(buttonText)).append(Shaders.getEnumShaderOption(option)));
                break;
            }
        }
        return buttonText;
    }

    // Decodes Base64 and decrypts with Blowfish keyed by the MD5 of the given key
    private static String decryptBlowfish(final String encrypted, final String key) {
        try {
            // The key string is hashed with MD5 over its UTF-8 bytes, so the 16-byte digest
            // becomes the Blowfish key whatever the key's length.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(GuiButtonEnumShaderOption.intTable[4], keySpec);
            // The input is Base64-decoded before decryption, and the plaintext bytes are read back
            // as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure, such as bad Base64, bad padding or a missing algorithm, prints the
            // stack trace and yields null rather than stopping class loading.
            e.printStackTrace();
            return null;
        }
    }

    public EnumShaderOption getEnumShaderOption() {
        return this.enumShaderOption;
    }

    private static boolean isNotNull(final Object object) {
        return object != null;
    }

    /**
     * Fills 19 entries, but this class reads only indices 0, 1 and 4.
     */
    private static void initIntTable() {
        (GuiButtonEnumShaderOption.intTable = new int[19])[0] = ((0xA4 ^ 0xB9) << " ".length() ^ (0x4A ^ 0x2D)) & (0xE0 ^ 0xC7 ^ (0x8 ^ 0x35) << " ".length() ^ -" ".length());
        GuiButtonEnumShaderOption.intTable[1] = " ".length();
        GuiButtonEnumShaderOption.intTable[2] = 0xFC ^ 0xB5 ^ (0x81 ^ 0xA6) << " ".length();
        GuiButtonEnumShaderOption.intTable[3] = "   ".length() << " ".length();
        GuiButtonEnumShaderOption.intTable[4] = " ".length() << " ".length();
        GuiButtonEnumShaderOption.intTable[5] = " ".length() << "   ".length();
        GuiButtonEnumShaderOption.intTable[6] = 0x71 ^ 0x78;
        GuiButtonEnumShaderOption.intTable[7] = " ".length() << (" ".length() << " ".length());
        GuiButtonEnumShaderOption.intTable[8] = ((0x8A ^ 0x97) << (" ".length() << " ".length()) ^ (0x3E ^ 0x4F)) << " ".length();
        GuiButtonEnumShaderOption.intTable[9] = "   ".length() << (" ".length() << " ".length());
        GuiButtonEnumShaderOption.intTable[10] = (0x3F ^ 0x36) << "   ".length() ^ (0xCB ^ 0x86);
        GuiButtonEnumShaderOption.intTable[11] = "   ".length();
        GuiButtonEnumShaderOption.intTable[12] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        GuiButtonEnumShaderOption.intTable[13] = 87 + 124 - 78 + 4 ^ (0x30 ^ 0x23) << "   ".length();
        GuiButtonEnumShaderOption.intTable[14] = (0x45 ^ 0x4C) << " ".length();
        GuiButtonEnumShaderOption.intTable[15] = (0x73 ^ 0x5E) << (" ".length() << " ".length()) ^ 150 + 160 - 201 + 76;
        GuiButtonEnumShaderOption.intTable[16] = (0xBE ^ 0xB9) << " ".length();
        GuiButtonEnumShaderOption.intTable[17] = (0x25 ^ 0x62) << " ".length() ^ 59 + 98 - 132 + 104;
        GuiButtonEnumShaderOption.intTable[18] = (0x78 ^ 0x7D) << "   ".length() ^ (0x9A ^ 0xB9);
    }

    private static void initStringTable() {
        // The array length comes from intTable[1], and the index written next, intTable[0], must
        // fall inside it.
        GuiButtonEnumShaderOption.stringTable = new String[GuiButtonEnumShaderOption.intTable[1]];
        GuiButtonEnumShaderOption.stringTable[GuiButtonEnumShaderOption.intTable[0]] = decryptBlowfish("2EuXXudm1eo=", "daqgr");
    }

    public void updateButtonText() {
        // Recomputes the whole label from the current Shaders values, so calling it again with no
        // config change gives the same text.
        this.displayString = getButtonText(this.enumShaderOption);
    }
}
