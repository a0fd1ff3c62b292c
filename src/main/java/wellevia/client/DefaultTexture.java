/*
 * Gives shader rendering a tiny default texture: the static block fills the constants table before
 * any instance exists, and the constructor loads at once. loadTexture builds an int image through
 * ShadersTex and uploads it under this texture's multi-texture ID.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture
{
    // Obfuscated integer constants: 1, -1 and 0
    private static int[] constants = new int[3];

    static {
        initConstants();
    }

    private static void initConstants() {
        DefaultTexture.constants[0] = " ".length();
        DefaultTexture.constants[1] = -" ".length();
        DefaultTexture.constants[2] = (0x87 ^ 0xA4) << " ".length() & ~((0xB4 ^ 0x97) << " ".length());
    }

    public DefaultTexture() {
        // Loading in the constructor makes the texture usable right away. Passing null is
        // acceptable because loadTexture never reads its resource manager argument.
        this.loadTexture(null);
    }

    @Override
    public void loadTexture(final IResourceManager resourceManager) {
        final int[] image = ShadersTex.createAIntImage(DefaultTexture.constants[0], DefaultTexture.constants[1]);
        // Both boolean flags are true only when constants[2] is nonzero.
        ShadersTex.setupTexture(this.getMultiTexID(), image, DefaultTexture.constants[0], DefaultTexture.constants[0], DefaultTexture.constants[2] != 0, DefaultTexture.constants[2] != 0);
    }
}
