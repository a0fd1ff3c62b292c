// Stand-in for Minecraft's Tessellator, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final VertexBuffer buffer = new VertexBuffer();

    public static Tessellator getInstance() {
        return INSTANCE;
    }

    public VertexBuffer getBuffer() {
        return this.buffer;
    }

    public void draw() {
    }
}
