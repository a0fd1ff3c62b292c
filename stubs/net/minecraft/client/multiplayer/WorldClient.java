// Stand-in for Minecraft's WorldClient, not its code: only the members this project calls, written from its callers here.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
}
