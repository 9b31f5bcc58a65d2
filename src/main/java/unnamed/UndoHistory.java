package unnamed;

import java.util.Stack;

import calrarel.CalraRel;

/**
 * Менеджер обратимых операций: история undo/redo
 */
public final class UndoHistory {
  
  // Текущий указатель на следующую операцию
  private int count = 0;
  
  // Cтэк операций
  private final Stack stack = new Stack();
  
  public static int maxSize;
  static {
    CalraRel.classLoaded("cl");
    // History size depends on free memory at class load, for example 2 MiB free gives 2 * 5 = 10
    // entries; below about 205 KiB it is 0.
    maxSize = (int) (GameCanvas.getFreeMemory() * 5 / 1048576L);
  }
  
  private static int backTarget;
  private static int undoneAction;
  private static int redoneAction;
  
  static {
    backTarget = EventType.idOf("BCK");
    undoneAction = EventType.idOf("SRDBKC");
    redoneAction = EventType.idOf("SRDFWC");
  }
  
  public final String toString() {
    return "CLASS{108}";
  }
  
  private void push(Listener edit) {
    synchronized (stack) {
      // A new operation drops every redo entry above count.
      while (count < stack.size())
        stack.pop();
      // The top entry may absorb the new one and merge with it; count then stays the same.
      if (!stack.empty() && ((Listener) stack.peek()).absorb(edit))
        return;
      // When full the oldest entry is dropped and count is moved so it keeps pointing past the
      // same entries. A depth of 0 finds nothing to drop.
      if (stack.size() >= maxSize && !stack.empty()) {
        stack.removeElementAt(0);
        count--;
      }
      stack.push(edit);
      count++;
    }
    CalraRel.out.println(new StringBuffer().append(" >>>>").append(
        count).append(">>>>").append(
        stack.toString()).toString());
  }
  
  public final void pushGroup(Mine.Main.ElementSlot source,
      Widget from, Widget to) {
    push(new SelectionGroup(source, from, to));
  }
  
  public final void pushPair(ImageItem image, HtmlPage from,
      HtmlPage to) {
    push(new ChoiceForm(image, from, to));
  }
  
  public final void undo() {
    synchronized (stack) {
      if (count > 0) {
        // count always points one past the last undoable entry, so undo runs entry count-1 and
        // redo runs entry count.
        count--;
        ((Listener) stack.elementAt(count)).undo();
      } else if (count == 0)
        GameCommand.defaultTarget.handle(new GameCommand(EventType.NOTICE,
            EventType.NOTHING_TO_UNDO, null));
      // busyCount never goes below zero.
      if (Mine.Main.GameClient.instance.busyCount > 0)
        Mine.Main.GameClient.instance.busyCount--;
      GameCommand.server.handle(new GameCommand(backTarget, undoneAction,
          null));
    }
    Mine.Main.GameClient.rotationCount++;
  }
  
  public final void redo() {
    synchronized (stack) {
      if (count < stack.size()) {
        ((Listener) stack.elementAt(count)).redo();
        count++;
      }
      if (Mine.Main.GameClient.instance.busyCount > 0)
        Mine.Main.GameClient.instance.busyCount--;
      GameCommand.server.handle(new GameCommand(backTarget, redoneAction,
          null));
    }
    Mine.Main.GameClient.rotationCount++;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cl");
    maxSize = (int) (GameCanvas.getFreeMemory() * 5L / 1048576L);
    
    backTarget = EventType.idOf("BCK");
    undoneAction = EventType.idOf("SRDBKC");
    redoneAction = EventType.idOf("SRDFWC");
  }
  
  public static void staticSuperCleaningRoutine() {
    maxSize = 0;
  }
}
