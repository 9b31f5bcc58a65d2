/*
 * Keeps a static stack of screens for the shared display: push saves whatever is shown now before
 * showing the new screen, and pop shows the most recently saved one again. The display field must
 * be set before push or pop is called.
 */
package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Displayable;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

//界面栈：压入新界面，弹出时恢复上一个界面
public abstract class DisplayStack {
    private static Stack screens;
    public static FakeDisplay display;

    static {
        CalraRel.classLoaded("dl");
        screens = new Stack();
    }

    public static void push(Displayable displayable) {
        // The saved screen is null when nothing was shown yet, which is why hasPrevious checks the
        // top for null.
        screens.push(display.getCurrent());
        display.setCurrent(displayable);
    }

    /** Whether a screen was shown before the current one (the first one pushed saved none). */
    public static boolean hasPrevious() {
        return !screens.empty() && screens.peek() != null;
    }

    public static void pop() {
        // Popping an empty stack leaves the current screen as it is.
        if (!screens.empty()) {
            display.setCurrent((Displayable)screens.pop());
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dl");
        screens = new Stack();
    }

    /**
     * Afterwards push, pop and hasPrevious fail until staticClinitSuperClone makes a new stack and
     * display is set again.
     */
    public static void staticSuperCleaningRoutine() {
        screens = null;
        display = null;
    }
}
