// Stand-in for Minecraft's ShaderUniform, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.shader;

public class ShaderUniform {
    public float value;

    public void set(float value) {
        this.value = value;
    }
}
