package b873844ec5e978e29ca73f8591e76e53cedb4456c;

// Lets the player fly while on
public class FlyModule extends Module {
    public FlyModule() {
        super("Fly", 0, ModuleCategory.MOVEMENT);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        if (!mc.thePlayer.capabilities.isCreativeMode) {
            mc.thePlayer.capabilities.allowFlying = false;
            mc.thePlayer.capabilities.isFlying = false;
        }
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        mc.thePlayer.capabilities.allowFlying = true;
    }
}
