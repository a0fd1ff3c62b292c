package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import net.minecraft.entity.EntityLivingBase;

public class EntityRenderEvent extends Event {
   private static int[] intConstants;
   private EntityLivingBase entity;
   private boolean pre;

   static {
      initIntConstants();
   }

   public EntityRenderEvent(EntityLivingBase entity, boolean pre) {
      this.entity = entity;
      this.pre = pre;
   }

   public EntityLivingBase getEntity() {
      return this.entity;
   }

   public boolean isPost() {
      boolean post = isNonZero(this.pre ? 1 : 0) ? intConstants[0] != 0 : intConstants[1] != 0;
      "".length();
      if ("  ".length() == 0) {
         throw null;
      } else {
         return ((post ? 1 : 0) & " ".length()) != 0;
      }
   }

   public boolean isPre() {
      return this.pre;
   }

   private static void initIntConstants() {
      intConstants = new int[2];
      intConstants[0] = "   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length());
      intConstants[1] = " ".length();
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }
}
