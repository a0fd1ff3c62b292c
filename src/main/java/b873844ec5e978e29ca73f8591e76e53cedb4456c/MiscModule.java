package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class MiscModule extends Module {
    public MiscModule() {
        super("Misc", 0, ModuleCategory.NONE);
    }
}
