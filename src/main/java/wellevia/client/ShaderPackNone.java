/*
 * Stands for having no shader pack: it names itself Shaders.packNameNone, holds nothing to close,
 * serves no resources and answers every directory check with one flag fixed at class load.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack {
   private static int[] flags;

   @Override
   public void close() {
   }

   @Override
   public String getName() {
      return Shaders.packNameNone;
   }

   private static void initFlags() {
      flags = new int[1];
      flags[0] = (123 ^ 110) << (1 << 1) & ~((118 ^ 99) << (1 << 1));
   }

   @Override
   public boolean hasDirectory(String path) {
      return flags[0] != 0;
   }

   @Override
   public InputStream getResourceAsStream(String path) {
      return null;
   }

   static {
      initFlags();
   }
}
