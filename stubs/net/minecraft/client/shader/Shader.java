// Stand-in for Minecraft's Shader, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.shader;

public class Shader {
    public final ShaderManager manager = new ShaderManager();
}
