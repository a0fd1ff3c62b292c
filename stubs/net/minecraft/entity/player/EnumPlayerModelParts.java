// Stand-in for Minecraft's EnumPlayerModelParts, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity.player;

// The layers of a player's skin
public enum EnumPlayerModelParts {
    CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
