package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class TracersModule extends Module {
    public TracersModule() {
        super("Tracers", 0, ModuleCategory.RENDER);
    }
}
