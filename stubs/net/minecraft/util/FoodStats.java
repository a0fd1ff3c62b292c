// Stand-in for Minecraft's FoodStats, not its code: only the members this project calls, written from its callers here.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
