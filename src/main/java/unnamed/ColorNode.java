package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * 
 * Создает блок-обёртку для переключения цвета
 */
public final class ColorNode extends ChangeWrapper {
  
  // Цвет
  private int color;
  
  static {
    CalraRel.classLoaded("cq");
  }
  
  protected ColorNode() {}
  
  /**
   * Создает обёртку для заданной цепи заданного цвета
   */
  public ColorNode(int color, Node inner) {
    this.inner = inner;
    this.color = color;
  }
  
  public final void readBody(DataInput in) throws IOException {
    super.readBody(in);
    color = in.readIntValue();
  }
  
  public final void writeBody(ObjectWriter out) throws IOException {
    super.writeBody(out);
    out.writeInt(color);
  }
  
  public final FontMetrics resolveStyle(LayoutContext styles) {
    FontMetrics copy = new FontMetrics(inner
        .resolveStyle(styles));
    copy.colorText = color;
    return copy;
  }
  
  public final boolean equals(Object other) {
    if (other == null)
      return false;
    if (getClass() != other.getClass())
      return false;
    ColorNode that = (ColorNode) other;
    if (this.color != that.color)
      return false;
    // The superclass compares the wrapped chain; the colour is checked first as the cheaper test.
    if (!super.equals(other))
      return false;
    return true;
  }
  
  public final int hashCode() {
    // Throws if inner is null; must stay consistent with equals for the Node.read cache.
    return color ^ inner.hashCode();
  }
  
  public final String toString() {
    return new StringBuffer()
        .append("F_ChangeColorText[iColor=").append(
            color).append(" super=").append(
            super.toString()).append("]").toString();
  }
  
  public final Node copy() {
    return new ColorNode(color, inner.copy());
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cq");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
