// Stand-in for Minecraft's EnumHand, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND
}
