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
  public byte tile;
  public Fieldset info = null;
  public Durability timer = null;
  
  static {
    CalraRel.classLoaded("ch");
  }
  
  public final String toString() {
    return "CLASS{62}";
  }
  
  public DataBlock() {}
  
  /**
   * Создает блок с заданным тайлом, остальные значения инициализируются
   * как null
   */
  public DataBlock(byte tile, Fieldset info) {
    // The info argument is ignored and the field stays null.
    this.tile = tile;
    this.info = null;
  }
  
  public DataBlock(DataInput input) throws IOException {
    readValue(input);
  }
  
  public final void readValue(DataInput input) throws IOException {
    tile = input.readByte();
    ByteFlags present = new ByteFlags(input.readByte());
    // Flag 1 marks an info fieldset and flag 2 a timer, in that order; writeValue must keep the
    // same order.
    if (present.hasFlag1()) {
      info = new Fieldset();
      info.readValue(input);
    }
    if (present.hasFlag2())
      timer = new Durability(input);
  }
  
  public final void writeValue(ObjectWriter output) throws IOException {
    output.writeByte(tile);
    // Only bits one and two carry meaning, matching the checks in readValue.
    output.writeByte(new ByteFlags(info != null, timer != null, false, false, false,
        false, false, false).bits);
    if (info != null)
      info.writeValue(output);
    if (timer != null)
      timer.writeValue(output);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ch");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
