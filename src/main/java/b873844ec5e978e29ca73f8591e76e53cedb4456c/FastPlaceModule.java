package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class FastPlaceModule extends Module {
    public FastPlaceModule() {
        super("FastPlace", 0, ModuleCategory.PLAYER);
    }
}
