package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Ресурс доступа к массиву
 *
 * Передает массив частями по 4096 байт
 */
final class BytesSource implements Selectable {
  
  private byte[] data;
  private int length = 0;
  private int written = 0;
  
  static {
    CalraRel.classLoaded("cs");
  }
  
  /**
   * Throws on a null array, since length is read at once.
   */
  BytesSource(byte[] array) {
    this.data = array;
    length = array.length;
  }
  
  public final String getName() {
    return "CAMERA\\";
  }
  
  public final int getSize() {
    if (data == null)
      return 0;
    return data.length;
  }
  
  public final void release() {
    // Releases the array: afterwards getSize reports 0 and sendChunk has nothing more to send.
    data = null;
  }
  
  public final boolean sendChunk(ObjectWriter out, byte entryType) {
    try {
      
      // Returns false once all bytes are sent, so callers loop until false.
      if (length == written)
        return false;
      if (data == null)
        return false;
      int quantity = length - written;
      
      if (quantity > 4096)
        quantity = 4096;
      
      // Header of entry type and total length comes before the first chunk only; a 10000-byte
      // array goes out as 4096, 4096 and 1808.
      if (written == 0) {
        out.writeByte(entryType);
        out.writeCompactInt(length);
      }
      
      out.write(data, written, quantity);
      written += quantity;
      return true;
      
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }
  
  public final int getPosition() {
    return written;
  }
  
  public final int getLength() {
    return length;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cs");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
