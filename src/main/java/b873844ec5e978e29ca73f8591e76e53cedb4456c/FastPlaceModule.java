package b873844ec5e978e29ca73f8591e76e53cedb4456c;

// Removes the delay between right clicks each update
public class FastPlaceModule extends Module {
    public FastPlaceModule() {
        super("FastPlace", 0, ModuleCategory.PLAYER);
    }

    @UpdateListener
    public void onUpdate(UpdateEvent event) {
        mc.rightClickDelayTimer = 0;
    }
}
