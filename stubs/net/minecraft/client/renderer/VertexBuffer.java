// Stand-in for Minecraft's VertexBuffer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class VertexBuffer {
    public void begin(int mode, VertexFormat format) {
    }

    public VertexBuffer pos(double x, double y, double z) {
        return this;
    }

    public VertexBuffer color(float red, float green, float blue, float alpha) {
        return this;
    }

    public void endVertex() {
    }
}
