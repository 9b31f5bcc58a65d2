/*
 * A mutable int wrapper that streams as one int and compares and hashes by that value.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class IntValue implements StreamableValue
{
  public int value;

  //------------------------------------
  static{ CalraRel.classLoaded("de"); }
  //------------------------------------

  public final String toString() 
  {
    return "CLASS{57}"+this.value;
  }

  public IntValue()
  {
    this.value = 0;
  }

  public IntValue(int value)
  {
    this.value = value;
  }

  public final void readValue(DataInput in)
  {
    // Unlike the other value types here, this read declares no IOException.
    this.value = in.readIntValue();
  }

  public final void writeValue(ObjectWriter out) throws IOException
  {
    out.writeInt(this.value);
  }

  public final boolean equals(Object o)
  {
    if (o == null)
      return false;
    else if (getClass() != o.getClass())
      return false;

    IntValue that = (IntValue)o;
    if (this.value != that.value)
      return false;

    return true;
  }

  public final int hashCode()
  {
    // The value itself is the hash, e.g. two instances holding -3 are equal and both hash to -3.
    return this.value;
  }

  public static void staticClinitSuperClone() {
	CalraRel.classLoaded("de");  }
public static void staticSuperCleaningRoutine() {
}
}
