/*
 * Wraps another style node and replaces only the alignment of the FontMetrics it resolves. The
 * inner node is resolved first and its result copied, then align is overwritten, so with nested
 * wrappers the outermost alignment wins. The alignment byte is streamed after the superclass body,
 * so readBody and writeBody must keep the same order.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class AlignChange extends ChangeWrapper
{
  private byte alignment;

  //------------------------------------
  static{ CalraRel.classLoaded("di"); }
  //------------------------------------
  
  protected AlignChange()
  {
  }

  public AlignChange(byte alignment, Node inner) 
  {
    this.inner = inner;
    this.alignment = alignment;
  }

  /**
   * Wraps the default type with the given alignment.
   */
  public AlignChange(byte alignment) 
  {
    this.inner = FrameType.STYLE_1;
    this.alignment = alignment;
  }

  public final void readBody(DataInput in) throws IOException 
  {
    super.readBody(in);
    // Read after the superclass body, mirroring writeBody.
    this.alignment = in.readByte();
  }

  public final void writeBody(ObjectWriter out) throws IOException 
  {
    super.writeBody(out);
    out.writeByte(this.alignment);
  }
  public final FontMetrics resolveStyle(LayoutContext styles)
  {
    FontMetrics result = new FontMetrics(this.inner.resolveStyle(styles));
    result.align = this.alignment;
    return result;
  }

  public final int hashCode()
  {
    // Bitwise AND of the alignment with the inner hash, e.g. alignment 3 and inner hash 6 give 2.
    return this.alignment & this.inner.hashCode();
  }

  public final boolean equals(Object obj) 
  {
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;

    AlignChange other = (AlignChange)obj;
    if (this.alignment != other.alignment)
      return false;
    if (!super.equals(obj))
      return false;

    return true;
  }

  public final String toString() 
  {
    return "F_ChangeAlign[" + "iAlign=" + this.alignment + " super=" + super.toString() + "]";
  }

  public final Node copy() 
  {
    // The inner node goes through its own copy() instead of being shared with the new wrapper.
    return new AlignChange(this.alignment, this.inner.copy());
  }

  /**
   * Repeats the static initializer's registration so the class can be set up again after
   * staticSuperCleaningRoutine.
   */
  public static void staticClinitSuperClone() {
	CalraRel.classLoaded("di");  }
public static void staticSuperCleaningRoutine() {
}
}
