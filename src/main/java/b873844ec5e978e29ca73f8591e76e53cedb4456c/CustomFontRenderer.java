package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

// Draws text in a TrueType font through java.awt: each text is drawn to an image once and kept as a texture
public class CustomFontRenderer {
    private final Font font;
    private final FontMetrics metrics;
    private final boolean antiAlias;
    private final Map<String, Integer> textures = new HashMap<>();

    private CustomFontRenderer(Font font, boolean antiAlias) {
        this.font = font;
        this.antiAlias = antiAlias;
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        this.metrics = graphics.getFontMetrics(font);
        graphics.dispose();
    }

    public static CustomFontRenderer create(String name, int size, boolean bold, boolean italic, boolean antiAlias) {
        return new CustomFontRenderer(new Font(name, (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), size), antiAlias);
    }

    public int getStringWidth(String text) {
        return this.metrics.stringWidth(String.valueOf(text));
    }

    public int getFontHeight() {
        return this.metrics.getHeight();
    }

    public int drawString(String text, float x, float y, int color, boolean shadow) {
        if (shadow) {
            this.drawText(text, x + 1.0F, y + 1.0F, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        }
        this.drawText(text, x, y, color);
        return (int) x + this.getStringWidth(text);
    }

    private void drawText(String text, float x, float y, int color) {
        int width = Math.max(1, this.getStringWidth(text));
        int height = this.getFontHeight();
        Integer texture = this.textures.get(text);
        if (texture == null) {
            texture = this.upload(text, width, height);
            this.textures.put(text, texture);
        }
        float alpha = (color >> 24 & 0xFF) / 255.0F;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, alpha == 0.0F ? 1.0F : alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
    }

    // White text on a clear image, uploaded as an RGBA texture; the colour comes from glColor when drawn
    private int upload(String text, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(this.font);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                this.antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        graphics.setColor(java.awt.Color.WHITE);
        graphics.drawString(String.valueOf(text), 0, this.metrics.getAscent());
        graphics.dispose();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        ByteBuffer buffer = BufferUtils.createByteBuffer(width * height * 4);
        for (int pixel : pixels) {
            buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
        }
        buffer.flip();
        int texture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        return texture;
    }
}
