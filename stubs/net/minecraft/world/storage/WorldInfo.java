// Stand-in for Minecraft's net.minecraft.world.storage.WorldInfo, not its code: written from its callers in this project.
package net.minecraft.world.storage;

import net.minecraft.world.GameType;

public class WorldInfo {
    private long worldTime;
    private GameType gameType;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;

    public long getWorldTime() {
        return this.worldTime;
    }

    public void setWorldTime(long worldTime) {
        this.worldTime = worldTime;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public boolean isRaining() {
        return this.raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /**
     * The rain and thunder times are stored, but unlike Minecraft's WorldInfo, this stub has no
     * getters for them.
     */
    public void setRainTime(int rainTime) {
        this.rainTime = rainTime;
    }

    public boolean isThundering() {
        return this.thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public void setThunderTime(int thunderTime) {
        this.thunderTime = thunderTime;
    }
}
