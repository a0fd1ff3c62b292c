// Stand-in for Minecraft's Timer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util;

public class Timer {
    public float timerSpeed = 1.0F;
}
