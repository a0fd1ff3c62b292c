package wellevia.client;

import static org.junit.Assert.*;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.ARBFragmentShader;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ShadersGlTest {
    private static boolean ownWindow;

    // Other tests in the same JVM may already hold the one LWJGL window; its context is used then.
    @BeforeClass
    public static void openWindow() throws Exception {
        ownWindow = !Display.isCreated();
        if (ownWindow) {
            Display.create();
        }
    }

    @AfterClass
    public static void closeWindow() {
        if (ownWindow) {
            Display.destroy();
        }
    }

    private static int shader(int type, String source) {
        int shader = ARBShaderObjects.glCreateShaderObjectARB(type);
        ARBShaderObjects.glShaderSourceARB(shader, source);
        ARBShaderObjects.glCompileShaderARB(shader);
        return shader;
    }

    @Test
    public void setsIntAndFloat4UniformsOnLinkedProgram() {
        int program = ARBShaderObjects.glCreateProgramObjectARB();
        ARBShaderObjects.glAttachObjectARB(program, shader(ARBVertexShader.GL_VERTEX_SHADER_ARB, "void main() { gl_Position = ftransform(); }"));
        ARBShaderObjects.glAttachObjectARB(program, shader(ARBFragmentShader.GL_FRAGMENT_SHADER_ARB,
                "uniform int level; uniform vec4 tint; void main() { gl_FragColor = tint * float(level); }"));
        ARBShaderObjects.glLinkProgramARB(program);
        assertEquals(GL11.GL_TRUE, ARBShaderObjects.glGetObjectParameteriARB(program, ARBShaderObjects.GL_OBJECT_LINK_STATUS_ARB));
        ARBShaderObjects.glUseProgramObjectARB(program);

        ShaderUniformInt level = new ShaderUniformInt("level");
        level.setProgram(program);
        assertTrue(level.isDefined());
        level.setValue(7);
        IntBuffer ints = BufferUtils.createIntBuffer(16);
        ARBShaderObjects.glGetUniformARB(program, level.getLocation(), ints);
        assertEquals(7, ints.get(0));

        ShaderUniformFloat4 tint = new ShaderUniformFloat4("tint");
        tint.setProgram(program);
        tint.setValue(0.25F, 0.5F, 0.75F, 1.0F);
        FloatBuffer floats = BufferUtils.createFloatBuffer(16);
        ARBShaderObjects.glGetUniformARB(program, tint.getLocation(), floats);
        assertArrayEquals(new float[] {0.25F, 0.5F, 0.75F, 1.0F}, new float[] {floats.get(0), floats.get(1), floats.get(2), floats.get(3)}, 0.0F);
        assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
    }

    @Test
    public void defaultTextureIsOneWhitePixel() {
        DefaultTexture texture = new DefaultTexture();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getMultiTexID());
        assertEquals(1, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH));
        assertEquals(1, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT));
        IntBuffer pixels = BufferUtils.createIntBuffer(1);
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        assertEquals(0xFFFFFFFF, pixels.get(0));
    }
}
