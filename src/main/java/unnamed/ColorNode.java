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
    // inner is set directly, with no superclass constructor call.
    this.inner = inner;
    this.color = color;
  }
  
  public final void readBody(DataInput iStream) throws IOException {
    super.readBody(iStream);
    color = iStream.readIntValue();
  }
  
  public final void writeBody(ObjectWriter oStream) throws IOException {
    super.writeBody(oStream);
    oStream.writeInt(color);
  }
  
  public final FontMetrics resolveStyle(LayoutContext target) {
    FontMetrics copy = new FontMetrics(inner
        .resolveStyle(target));
    copy.colorText = color;
    return copy;
  }
  
  public final boolean equals(Object rawTarget) {
    if (rawTarget == null)
      return false;
    if (getClass() != rawTarget.getClass())
      return false;
    ColorNode target = (ColorNode) rawTarget;
    if (this.color != target.color)
      return false;
    // The superclass compares the wrapped chain; the colour is checked first as the cheaper test.
    if (!super.equals(rawTarget))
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
