// Stand-in for Minecraft's DamageSource, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource generic = new DamageSource();
}
