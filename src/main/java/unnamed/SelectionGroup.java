package unnamed;

import calrarel.CalraRel;

final class SelectionGroup implements Listener {
  
  private final Mine.Main.ElementSlot owner;
  private final Widget oldWidget;
  private Widget newWidget;
  
  static {
    CalraRel.classLoaded("cp");
  }
  
  public final String toString() {
    return new StringBuffer()
        .append("RGroup(").append(oldWidget).append(",")
        .append(newWidget).append(")").toString();
  }
  
  public SelectionGroup(Mine.Main.ElementSlot owner, Widget oldWidget,
      Widget newWidget) {
    this.owner = owner;
    this.oldWidget = oldWidget;
    this.newWidget = newWidget;
  }
  
  public final void undo() {
    if (owner.isBound())
      owner.setItem(oldWidget);
  }
  
  public final void redo() {
    if (owner.isBound())
      owner.setItem(newWidget);
  }
  
  /**
   * Merges with a newer group of the same owner when its target is a Fieldset passing
   * mergesHistory(); the new target replaces newWidget and oldWidget stays.
   */
  public final boolean absorb(Listener other) {
    if ((other instanceof SelectionGroup)
        && (((SelectionGroup) other).owner == owner)
        && (((SelectionGroup) other).newWidget instanceof Fieldset)
        && (((Fieldset) ((SelectionGroup) other).newWidget)
            .mergesHistory())) {
      newWidget = ((SelectionGroup) other).newWidget;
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
