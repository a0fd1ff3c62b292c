// Stand-in for Minecraft's VertexFormat, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
