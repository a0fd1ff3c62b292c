// Stand-in for Minecraft's EntityLivingBase, not its code: only the members this project calls, written from its callers here.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import b873844ec5e978e29ca73f8591e76e53cedb4456c.CancelableEventOne;
import b873844ec5e978e29ca73f8591e76e53cedb4456c.EventManager;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float moveForward;
    public float moveStrafing;
    public float cameraPitch;
    public boolean isSwingInProgress;
    private float health = 20.0F;
    private boolean onLadder;
    private ItemStack heldItemMainhand;
    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean isOnLadder() {
        return this.onLadder;
    }

    public ItemStack getHeldItemMainhand() {
        return this.heldItemMainhand;
    }

    public void setHeldItemMainhand(ItemStack stack) {
        this.heldItemMainhand = stack;
    }

    public boolean isPotionActive(Potion potion) {
        return this.activePotions.containsKey(potion);
    }

    public PotionEffect getActivePotionEffect(Potion potion) {
        return this.activePotions.get(potion);
    }

    public void addPotionEffect(PotionEffect effect) {
        this.activePotions.put(effect.getPotion(), effect);
    }

    public void removePotionEffect(Potion potion) {
        this.activePotions.remove(potion);
    }

    public void swingArm(EnumHand hand) {
        this.isSwingInProgress = true;
    }

    public void jump() {
        // Minecraft also adds Jump Boost and a forward push while sprinting; this stub sets only
        // the base 0.42.
        this.motionY = 0.42F;
    }

    // A hit pushes the entity away; the mod's listeners may cancel the push
    public void knockBack(Entity source, float strength, double x, double z) {
        if (EventManager.call(new CancelableEventOne()).isCancelled()) {
            return;
        }
        // Minecraft halves the old motion first, lifts only entities on the ground and caps upward
        // motion at 0.4; this stub does none of these.
        double length = Math.sqrt(x * x + z * z);
        this.motionX -= x / length * strength;
        this.motionZ -= z / length * strength;
        this.motionY += strength;
    }
}
