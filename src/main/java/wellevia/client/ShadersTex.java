package wellevia.client;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Builds texture images and uploads them to OpenGL textures.
 */
public class ShadersTex {
    /** An image of the given number of pixels, each of the given ARGB colour. */
    public static int[] createAIntImage(int size, int color) {
        // The size is the pixel count, width times height.
        int[] image = new int[size];
        java.util.Arrays.fill(image, color);
        return image;
    }

    /** Uploads the ARGB image to the texture, with linear or nearest filtering and clamped or repeated edges. */
    public static void setupTexture(int texId, int[] image, int width, int height, boolean linear, boolean clamp) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texId);
        // The same filter is used for minifying and magnifying.
        int filter = linear ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        int wrap = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
        // The image needs at least width times height entries, or put throws.
        IntBuffer pixels = BufferUtils.createIntBuffer(width * height);
        // flip lets GL read from the start of the buffer.
        pixels.put(image, 0, width * height).flip();
        // BGRA with UNSIGNED_INT_8_8_8_8_REV reads each int as ARGB on any byte order. The texture
        // stays bound afterwards.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
    }
}
