// Stand-in for Minecraft's ShaderGroup, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.shader;

import java.util.ArrayList;
import java.util.List;

public class ShaderGroup {
    public final List<Shader> listShaders = new ArrayList<>();
}
