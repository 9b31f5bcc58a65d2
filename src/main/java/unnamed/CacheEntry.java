package unnamed;

import calrarel.CalraRel;

// Retain reference to node and hash-value
final class CacheEntry {
  
  // Ссылка на содержимое
  Node node;
  
  // Хэш-значение
  int hash;
  
  static {
    CalraRel.classLoaded("cr");
  }
  
  public CacheEntry(Node node) {
    this.node = node;
    // Hash is taken once here, so a node changed later no longer matches its stored hash.
    this.hash = node.hashCode();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cr");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
