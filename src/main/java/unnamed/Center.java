package unnamed;

import calrarel.CalraRel;

/**
 * Центр экрана со смещением
 */
public class Center {
  public int centerX;
  public int centerY;
  public int offsetX = 0;
  public int offsetY = 0;
  
  static {
    CalraRel.classLoaded("ci");
  }
  
  public String toString() {
    return "CLASS{8}";
  }
  
  public Center() {
    // Integer halves, so an odd width of 241 gives 120.
    this.centerX = (GameCanvas.screenSize.x / 2);
    this.centerY = (GameCanvas.screenSize.y / 2);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ci");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
