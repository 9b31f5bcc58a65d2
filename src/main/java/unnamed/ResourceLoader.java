package unnamed;

import java.io.InputStream;

import calrarel.CalraRel;

/**
 * 
 * Обеспечивает чтение файла ресурсов
 */
public abstract class ResourceLoader {
  
  private static Object lock;
  
  static {
    CalraRel.classLoaded("cg");
    lock = new Object();
  }
  
  public static InputStream openResource(String name) {
    // The class of the lock object anchors the resource lookup; lock is null after the cleaning
    // routine, so calls in that state fail.
    return CalraRel.getResourceAsStream(lock.getClass(), name, "cg");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cg");
    lock = new Object();
  }
  
  public static void staticSuperCleaningRoutine() {
    lock = null;
  }
}
