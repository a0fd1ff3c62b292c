/*
 * Eases a color toward a target that the caller passes in on every call, so a sudden color change
 * is spread over time. getColor keeps the last color it returned and the time of its last step.
 * Each call moves that color toward the new target by a fraction that grows with the milliseconds
 * since the previous step. The private static helpers do the comparisons and null checks that
 * getColor branches on, using a two-entry table that the static initializer fills.
 */
package optifine;

import net.minecraft.util.math.Vec3d;

public class CustomColorFader {
   /**
    * Null until the first getColor call; after that it holds the color most recently returned.
    */
   private Vec3d color = null;
   /**
    * Time in milliseconds of the last fade step; it starts at construction time.
    */
   private long timeUpdate;
   /**
    * Two entries, filled once in the static block; the boolean helpers return the low bit of entry
    * 0 when their test holds and of entry 1 otherwise.
    */
   private static int[] constants;

   static {
      initConstants();
   }

   private static int compareLongs(long value, long other) {
      return compareLongValues(value, other);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Takes the result of compareDoubles, so it is true only when the first value is strictly
    * smaller than the second.
    */
   private static boolean isLessThanZero(int value) {
      int result;
      if (isNegative(value)) {
         result = constants[0];
         "".length();
         if (((23 + 87 - 19 + 36 << " ".length() ^ 53 + 93 - 75 + 88)
               & (24 + 6 - -26 + 109 ^ (0x51 ^ 0x60) << (" ".length() << " ".length()) ^ -" ".length())) > 0) {
            return (((0x78 ^ 0x29) << " ".length() ^ 72 + 12 - 63 + 146) << "   ".length()
                  & (((0x39 ^ 0x66) << " ".length() ^ 152 + 129 - 116 + 22) << "   ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = constants[1];
      }
      return (result & 1) != 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isNullValue(Object value) {
      int result;
      if (isNull(value)) {
         result = constants[0];
         "".length();
         if (-(0x2e ^ 0x2a) > 0) {
            return ((0x90 ^ 0x99) << " ".length() & ~((0x7e ^ 0x77) << " ".length()) & 1) != 0;
         }
      } else {
         result = constants[1];
      }
      return (result & 1) != 0;
   }

   private static int compareDoubles(double value, double other) {
      return compareDoubleValues(value, other);
   }

   public CustomColorFader() {
      this.timeUpdate = System.currentTimeMillis();
   }

   private static int compareDoubleValues(double value, double other) {
      return value < other ? -1 : (value == other ? 0 : 1);
   }

   private static boolean isZeroValue(int value) {
      int result;
      if (isZero(value)) {
         result = constants[0];
         "".length();
         if (" ".length() != " ".length()) {
            return (((0xbd ^ 0xa4) << " ".length() ^ (0x71 ^ 0x68)) << " ".length()
                  & (((0xc3 ^ 0x88) << " ".length() ^ 20 + 20 - -42 + 107) << " ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = constants[1];
      }
      return (result & 1) != 0;
   }

   private static int compareLongValues(long value, long other) {
      return value < other ? -1 : (value == other ? 0 : 1);
   }

   public Vec3d getColor(double red, double green, double blue) {
      // On the first call the target is taken as is, with no fade.
      if (isNonZero(isNullValue(this.color) ? 1 : 0)) {
         this.color = new Vec3d(red, green, blue);
         return this.color;
      } else {
         long now = System.currentTimeMillis();
         long elapsed = now - this.timeUpdate;
         // If no millisecond has passed, the color is returned unchanged and the timestamp is
         // kept, so the elapsed time keeps building.
         if (isNonZero(isZeroValue(compareLongs(elapsed, 0L)) ? 1 : 0)) {
            return this.color;
         } else {
            // The timestamp moves forward before the closeness test, so time spent already near
            // the target does not build up.
            this.timeUpdate = now;
            // When every channel is within 0.004 of the target, the color counts as reached and is
            // left where it is, not snapped to the exact target.
            if (isNonZero(isLessThanZero(compareDoubles(Math.abs(red - this.color.xCoord), 0.004)) ? 1 : 0)
               && isNonZero(isLessThanZero(compareDoubles(Math.abs(green - this.color.yCoord), 0.004)) ? 1 : 0)
               && isNonZero(isLessThanZero(compareDoubles(Math.abs(blue - this.color.zCoord), 0.004)) ? 1 : 0)) {
               return this.color;
            } else {
               // Move toward the target color in proportion to the elapsed time (full step after one second)
               double factor = (double)elapsed * 0.001;
               factor = Config.limit(factor, 0.0, 1.0);
               double deltaX = red - this.color.xCoord;
               double deltaY = green - this.color.yCoord;
               double deltaZ = blue - this.color.zCoord;
               double newX = this.color.xCoord + deltaX * factor;
               double newY = this.color.yCoord + deltaY * factor;
               double newZ = this.color.zCoord + deltaZ * factor;
               // Each step stores a new Vec3d, so a color returned earlier is not the object that
               // changes.
               this.color = new Vec3d(newX, newY, newZ);
               return this.color;
            }
         }
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = " ".length();
      constants[1] = (0xf4 ^ 0xb7) & ~(0xe3 ^ 0xa0);
   }

   private static boolean isNull(Object value) {
      return value == null;
   }
}
