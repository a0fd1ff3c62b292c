/*
 * Serves the built-in default shader pack, loading resources from the class path beside this class
 * and answering directory checks with one fixed flag.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack {
   private static int[] flags;

   @Override
   public void close() {
   }

   private static void initFlags() {
      flags = new int[1];
      flags[0] = (158 ^ 173) & ~(91 ^ 104);
   }

   @Override
   public String getName() {
      return Shaders.packNameDefault;
   }

   @Override
   public InputStream getResourceAsStream(String path) {
      // Class.getResourceAsStream resolves a path without a leading slash relative to this class's
      // package and returns null when nothing is found.
      return ShaderPackDefault.class.getResourceAsStream(path);
   }

   @Override
   public boolean hasDirectory(String path) {
      return flags[0] != 0;
   }

   static {
      initFlags();
   }
}
