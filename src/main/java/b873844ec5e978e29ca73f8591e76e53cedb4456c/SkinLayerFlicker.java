package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.entity.player.EnumPlayerModelParts;

// Switches the player's skin layers off and on in turn, and back on when turned off
public class SkinLayerFlicker extends Module {
    public SkinLayerFlicker() {
        super("SkinLayerFlicker", 0, ModuleCategory.RENDER);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        for (EnumPlayerModelParts part : EnumPlayerModelParts.values()) {
            mc.gameSettings.setModelPartEnabled(part, true);
        }
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        for (EnumPlayerModelParts part : EnumPlayerModelParts.values()) {
            mc.gameSettings.switchModelPartEnabled(part);
        }
    }
}
