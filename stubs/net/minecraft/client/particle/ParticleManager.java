// Stand-in for Minecraft's ParticleManager, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager {
    // The ids of the particles spawned, in order
    public final List<Integer> spawned = new ArrayList<>();

    public Particle spawnEffectParticle(int particleId, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        this.spawned.add(particleId);
        return new Particle();
    }
}
