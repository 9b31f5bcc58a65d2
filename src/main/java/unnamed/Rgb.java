/*
 * Holds one colour as three signed byte channels, red, green and blue, all starting at zero.
 */
package unnamed;

import calrarel.CalraRel;

final class Rgb {
   byte red = 0;
   byte green = 0;
   byte blue = 0;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bm");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
