package unnamed;

import calrarel.CalraRel;

/**
 * The input gathered over one frame: the cursor and its pending move, the soft keys, fire, a tap,
 * the pointer's press, release and drag points and the digit keys.
 */
public final class NodeState {
   public ClipCanvas canvas;
   public int cursorX;
   public int cursorY;
   public int moveX;
   public int moveY;
   public boolean softLeft = false;
   public boolean softRight = false;
   public boolean fire = false;
   public boolean pressed = false;
   public boolean tapped = false;
   public Point pressPoint = null;
   public Point releasePoint = null;
   public Point dragPoint = null;
   /**
    * Up to three keys pressed in the frame: digits as their values, '*' as 10 and '#' as 11.
    */
   public final int[] keys = new int[3];
   public int keyCount = 0;

   public final String toString() {
      return "CLASS{88}";
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("br");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
