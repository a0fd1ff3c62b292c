package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class ReachModule extends Module {
    public ReachModule() {
        super("Reach", 0, ModuleCategory.COMBAT);
    }
}
