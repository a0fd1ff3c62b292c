package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class Module {
   public boolean toggled;
   public int key;
   public String name;
   private String displayName;
   private ModuleCategory category;
   private int anim;
   private List<Value> values = new ArrayList<>();
   protected static Minecraft mc;

   static {
      mc = Minecraft.getMinecraft();
   }

   public Module(String name, int key, ModuleCategory category) {
      this.name = name;
      this.key = key;
      this.anim = 0;
      this.category = category;
      this.toggled = false;
      this.setup();
   }

   public boolean isToggled() {
      return this.toggled;
   }

   public void toggle() {
      this.toggled = !this.toggled;
      this.onToggle();
      if (this.toggled) {
         this.onEnable();
      } else {
         this.onDisable();
      }

   }

   public void setup() {
   }

   public void onEnable() {
      Client.instance.eventManager.register(this);
   }

   public void onToggle() {
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public int getKey() {
      return this.key;
   }

   public void setKey(int key) {
      this.key = key;
   }

   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }

   public void onDisable() {
      Client.instance.eventManager.unregister(this);
   }

   public ModuleCategory getCategory() {
      return this.category;
   }

   public void setCategory(ModuleCategory category) {
      this.category = category;
   }

   public int getAnim() {
      return this.anim;
   }

   public void setAnim(int anim) {
      this.anim = anim;
   }

   public String getDisplayName() {
      return this.displayName == null ? this.name : this.displayName;
   }
}
