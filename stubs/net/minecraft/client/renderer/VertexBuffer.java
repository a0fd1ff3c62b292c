// Stand-in for Minecraft's VertexBuffer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.math.Vec3d;

public class VertexBuffer {
    // The ends of the lines drawn, two for each line (the vertices given after a begin with GL_LINES)
    public final List<Vec3d> lineVertices = new ArrayList<>();
    private int mode;

    public void begin(int mode, VertexFormat format) {
        this.mode = mode;
    }

    /**
     * Records GL_LINES positions only; Minecraft's writes every vertex.
     */
    public VertexBuffer pos(double x, double y, double z) {
        if (this.mode == GL11.GL_LINES) {
            this.lineVertices.add(new Vec3d(x, y, z));
        }
        return this;
    }

    public VertexBuffer color(float red, float green, float blue, float alpha) {
        return this;
    }

    public void endVertex() {
    }
}
