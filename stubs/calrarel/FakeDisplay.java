/* Stand-in for the conversion layer's display: wraps the MIDlet's Display, which can't be subclassed. */
package calrarel;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class FakeDisplay {
    private final Display display;

    private FakeDisplay(Display display) {
        this.display = display;
    }

    public static FakeDisplay getDisplay(MIDlet midlet) {
        return new FakeDisplay(Display.getDisplay(midlet));
    }

    public Displayable getCurrent() {
        return display.getCurrent();
    }

    /** A null screen leaves the current one in place, as Display itself does. */
    public void setCurrent(Displayable displayable) {
        display.setCurrent(displayable);
    }

    public void callSerially(Runnable runnable) {
        display.callSerially(runnable);
    }
}
