package unnamed;

import calrarel.CalraRel;

final class SelectionGroup implements Listener {
  
  private final Mine.Main.ElementSlot owner;
  private final Widget first;
  private Widget second;
  
  static {
    CalraRel.classLoaded("cp");
  }
  
  public final String toString() {
    return new StringBuffer()
        .append("RGroup(").append(first).append(",")
        .append(second).append(")").toString();
  }
  
  public SelectionGroup(Mine.Main.ElementSlot owner, Widget first,
      Widget second) {
    this.owner = owner;
    this.first = first;
    this.second = second;
  }
  
  public final void undo() {
    if (owner.isBound())
      owner.setItem(first);
  }
  
  public final void redo() {
    if (owner.isBound())
      owner.setItem(second);
  }
  
  /**
   * Merges with a newer group of the same owner when its target is a Fieldset passing
   * getCenterX(); the new target replaces second and first stays.
   */
  public final boolean absorb(Listener other) {
    if ((other instanceof SelectionGroup)
        && (((SelectionGroup) other).owner == owner)
        && (((SelectionGroup) other).second instanceof Fieldset)
        && (((Fieldset) ((SelectionGroup) other).second)
            .getCenterX())) {
      second = ((SelectionGroup) other).second;
      return true;
    } else
      return false;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cp");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
