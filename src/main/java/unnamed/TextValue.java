/*
 * A nullable string wrapper that streams as one UTF string and compares and hashes by its text, so
 * two instances with null text are equal and both hash to 0.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class TextValue implements StreamableValue
{
  public String text;

  //------------------------------------
  static{ CalraRel.classLoaded("db"); }
  //------------------------------------

  public final String toString() 
  {
    // A null text prints the bare prefix instead of "null".
    if (this.text != null)
      return "CLASS{69}"+this.text;
    else
      return "CLASS{69}";
  }

  public TextValue()
  {
  }

  public TextValue(String text)
  {
    this.text = text;
  }

  public final void readValue(DataInput in) throws IOException
  {
    this.text = in.readString();
  }

  public final void writeValue(ObjectWriter out) throws IOException
  {
    out.writeUtf(this.text);
  }

  public final boolean equals(Object o)
  {
    if (o == null)
      return false;
    else if (getClass() != o.getClass())
      return false;

    TextValue that = (TextValue)o;
    // Null text equals only another null text; otherwise String.equals decides.
    if (this.text == null ? that.text != null : !this.text.equals(that.text))
      return false;

    return true;
  }

  public final int hashCode()
  {
    if (this.text != null)
      return this.text.hashCode();
    else
      return 0;
  }

  public static void staticClinitSuperClone() {
	CalraRel.classLoaded("db");  }
public static void staticSuperCleaningRoutine() {
}
}
