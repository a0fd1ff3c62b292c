// Stand-in for Minecraft's DefaultVertexFormats, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat POSITION = new VertexFormat();
    public static final VertexFormat POSITION_COLOR = new VertexFormat();
}
