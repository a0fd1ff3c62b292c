// Stand-in for Minecraft's net.minecraft.client.renderer.Matrix4f, not its code: written from its callers in this project.
package net.minecraft.client.renderer;

public class Matrix4f {
}
