package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * 
 * Блок элемента данных
 */
public final class DataBlock implements StreamableValue {
  
  /**
   * Written back unchanged as the first byte.
   */
  public byte flags;
  public Fieldset extension = null;
  public Durability trailer = null;
  
  static {
    CalraRel.classLoaded("ch");
  }
  
  public final String toString() {
    return "CLASS{62}";
  }
  
  public DataBlock() {}
  
  /**
   * Создает блок с заданными флагами, остальные значения инициализируются
   * как null
   */
  public DataBlock(byte flags, Fieldset extension) {
    // The extension argument is ignored and the field stays null.
    this.flags = flags;
    this.extension = null;
  }
  
  public DataBlock(DataInput iStream) throws IOException {
    readValue(iStream);
  }
  
  public final void readValue(DataInput iStream) throws IOException {
    flags = iStream.readByte();
    ByteFlags extraFlags = new ByteFlags(iStream.readByte());
    // Flag 1 marks an extension and flag 2 a trailer, in that order; writeValue must keep the same
    // order.
    if (extraFlags.hasFlag1()) {
      extension = new Fieldset();
      extension.readValue(iStream);
    }
    if (extraFlags.hasFlag2())
      trailer = new Durability(iStream);
  }
  
  public final void writeValue(ObjectWriter oStream) throws IOException {
    oStream.writeByte(flags);
    // Only bits one and two carry meaning, matching the checks in readValue.
    oStream.writeByte(new ByteFlags(extension != null, trailer != null, false, false, false,
        false, false, false).bits);
    if (extension != null)
      extension.writeValue(oStream);
    if (trailer != null)
      trailer.writeValue(oStream);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ch");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
