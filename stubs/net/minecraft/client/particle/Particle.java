// Stand-in for Minecraft's Particle, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.particle;

public class Particle {
}
