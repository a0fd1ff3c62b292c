// Stand-in for Minecraft's ShaderManager, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.shader;

import java.util.HashMap;
import java.util.Map;

public class ShaderManager {
    public final Map<String, ShaderUniform> uniforms = new HashMap<>();

    public ShaderUniform getShaderUniform(String name) {
        return this.uniforms.get(name);
    }
}
