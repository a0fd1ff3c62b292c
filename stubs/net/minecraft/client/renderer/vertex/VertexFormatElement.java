// Stand-in for Minecraft's net.minecraft.client.renderer.vertex.VertexFormatElement, not its code: written from its callers in this project.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    public enum EnumType {
    }
}
