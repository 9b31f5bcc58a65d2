package unnamed;

import calrarel.CalraRel;

/**
 * Хранит указатель на хост-объект и время последнего обращения к объекту
 */
final class TimedEntry {
  
  /**
   * Zero until the first touch(), so an untouched entry always looks the oldest.
   */
  private long lastAccess = 0;
  
  final private StreamableValue target;
  public final String name;
  public final long size;
  
  static {
    CalraRel.classLoaded("ck");
  }
  
  /**
   * The parent argument is not stored.
   */
  public TimedEntry(ResourceCache parent, String name, StreamableValue target, long size) {
    this.name = name;
    this.target = target;
    this.size = size;
  }
  
  public final StreamableValue touch() {
    this.lastAccess = System.currentTimeMillis();
    return target;
  }
  
  /**
   * Возвращает время последнего обращения к объекту
   */
  static long lastAccessOf(TimedEntry e) {
    return e.lastAccess;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ck");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
