// Stand-in for Minecraft's PlayerCapabilities, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean isCreativeMode;
    public boolean allowFlying;
    public boolean isFlying;
}
