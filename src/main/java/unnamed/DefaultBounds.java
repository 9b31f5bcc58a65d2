/*
 * A Tweener whose step jumps straight to the target: each step copies targetX and targetY into the
 * current position, so a move finishes in one step.
 */
package unnamed;

import calrarel.CalraRel;

public final class DefaultBounds extends Tweener
{
  //------------------------------------
  static{ CalraRel.classLoaded("df"); }
  //------------------------------------

  public final String toString() 
  {
    return "CLASS{20}";
  }
  protected final void step()
  {
    this.currentX = this.targetX;
    this.currentY = this.targetY;
  }


  public static void staticClinitSuperClone() {
	  {
		CalraRel.classLoaded("df");
    }
}
public static void staticSuperCleaningRoutine() {
}
}
