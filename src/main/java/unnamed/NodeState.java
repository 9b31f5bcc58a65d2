package unnamed;

import calrarel.CalraRel;

/**
 * A plain holder for one node's layout and focus state, with up, left and right navigation links.
 */
public final class NodeState {
   public ClipCanvas owner;
   public int row;
   public int col;
   public int width;
   public int height;
   public boolean visible = false;
   public boolean enabled = false;
   public boolean focused = false;
   public boolean pressed = false;
   public boolean dirty = false;
   public Point leftLink = null;
   public Point rightLink = null;
   public Point upLink = null;
   /**
    * Three colour components, one per slot.
    */
   public final int[] rgb = new int[3];
   public int flags = 0;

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
