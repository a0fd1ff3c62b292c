// Stand-in for Minecraft's EntityPlayer, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer inventory = new InventoryPlayer();
    public Container inventoryContainer = new Container(0, 46);
    public Container openContainer = this.inventoryContainer;
    public PlayerCapabilities capabilities = new PlayerCapabilities();
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world, String name) {
        super(world);
        this.setName(name);
    }

    public FoodStats getFoodStats() {
        return this.foodStats;
    }

    public boolean isUser() {
        return false;
    }
}
