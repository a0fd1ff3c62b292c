package wellevia.client;

/**
 * The shader settings that have a button, each with the language key of its label.
 */
public enum EnumShaderOption {
    /**
     * Shaders.getEnumShaderOption has a case for each constant. A new constant without one reads
     * as null.
     */
    ANTIALIASING("shaders.antialiasing"),
    NORMAL_MAP("shaders.normalMap"),
    SPECULAR_MAP("shaders.specularMap"),
    RENDER_RES_MUL("shaders.renderResMul"),
    SHADOW_RES_MUL("shaders.shadowResMul"),
    HAND_DEPTH_MUL("shaders.handDepthMul"),
    CLOUD_SHADOW("shaders.cloudShadow"),
    OLD_HAND_LIGHT("shaders.oldHandLight"),
    OLD_LIGHTING("shaders.oldLighting"),
    TWEAK_BLOCK_DAMAGE("shaders.tweakBlockDamage"),
    SHADOW_CLIP_FRUSTRUM("shaders.shadowClipFrustrum");

    private final String resourceKey;

    EnumShaderOption(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    /**
     * The key the label is looked up under.
     */
    public String getResourceKey() {
        return this.resourceKey;
    }
}
