package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class NoFallModule extends Module {
    public NoFallModule() {
        super("NoFall", 0, ModuleCategory.PLAYER);
    }
}
