package b873844ec5e978e29ca73f8591e76e53cedb4456c;

// Makes the reach the player controller uses for hits longer while on
public class ReachModule extends Module {
    private float normalReach;

    public ReachModule() {
        super("Reach", 0, ModuleCategory.COMBAT);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        this.normalReach = mc.playerController.reachDistance;
        mc.playerController.reachDistance = 6.0F;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        mc.playerController.reachDistance = this.normalReach;
    }
}
