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
  
  public SelectionGroup(Mine.Main.ElementSlot zZone, Widget zFrom,
      Widget zTo) {
    this.owner = zZone;
    this.first = zFrom;
    this.second = zTo;
  }
  
  public final void onAction() {
    if (owner.isBound())
      owner.setItem(first);
  }
  
  public final void onCancel() {
    if (owner.isBound())
      owner.setItem(second);
  }
  
  /**
   * Merges with a newer group of the same owner when its target is a Fieldset passing
   * mergesHistory(); the new target replaces second and first stays.
   */
  public final boolean accept(Listener task) {
    if ((task instanceof SelectionGroup)
        && (((SelectionGroup) task).owner == owner)
        && (((SelectionGroup) task).second instanceof Fieldset)
        && (((Fieldset) ((SelectionGroup) task).second)
            .mergesHistory())) {
      second = ((SelectionGroup) task).second;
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
