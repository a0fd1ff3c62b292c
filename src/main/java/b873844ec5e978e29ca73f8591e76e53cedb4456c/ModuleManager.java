package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.ArrayList;

public class ModuleManager {
   public static ArrayList<Module> modules = new ArrayList<>();

   public static ArrayList<Module> getModules() {
      return modules;
   }

   public ModuleManager() {
      modules.add(new AimAssist());
      modules.add(new AntiKnockbackModule());
      modules.add(new KillAuraModule());
      modules.add(new CombatModule());
      modules.add(new BunnyHopModule());
      modules.add(new AutoSprintModule());
      modules.add(new SpeedModule());
      modules.add(new ReachModule());
      modules.add(new FlyModule());
      modules.add(new BlinkModule());
      modules.add(new AutoArmor());
      modules.add(new ChatMove());
      modules.add(new NoFallModule());
      modules.add(new PlayerModule());
      modules.add(new FastPlaceModule());
      modules.add(new NameTags());
      modules.add(new PotionModule());
      modules.add(new KeystrokesModule());
      modules.add(new EntityOverlayModule());
      modules.add(new ChestGlow());
      modules.add(new ColorModule());
      modules.add(new InventoryCleaner());
      modules.add(new TracersModule());
      modules.add(new NotifyModule());
      modules.add(new ToggleNotifyModule());
      modules.add(new ArrayListHud());
      modules.add(new ChatSpamModule());
      modules.add(new ParticleTrail());
      modules.add(new SkinLayerFlicker());
      modules.add(new TimerModule());
      modules.add(new Scaffold());
      modules.add(new MiscModule());
      modules.add(new NoBob());
      modules.add(new Invisibility());
      modules.add(new SetbackNotifier());
      modules.add(new RenderModule());
      modules.add(new WorldModule());
      modules.add(new PlaceholderModule());
   }

   public Module getModuleByName(String name) {
      return modules.stream().filter(module -> module.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
   }
}
