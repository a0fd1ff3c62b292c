// Stand-in for Minecraft's RenderGlobal, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.renderer;

import net.minecraft.client.shader.ShaderGroup;

public class RenderGlobal {
    public ShaderGroup entityOutlineShader = new ShaderGroup();
}
