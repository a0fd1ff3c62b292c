// Stand-in for Minecraft's MovementInput, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util;

public class MovementInput {
    public float moveForward;
    public float moveStrafe;
}
