package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

/** The messenger's contacts by user number, and the repaint of the screen shown. */
public final class Screens {
    private static final Hashtable contacts = new Hashtable();

    private Screens() {
    }

    /** The contact of that number, made when it is first asked for. */
    static synchronized PulseController byName(String user) {
        PulseController contact = (PulseController) contacts.get(user);
        if (contact == null) {
            contacts.put(user, contact = new PulseController());
        }
        return contact;
    }

    static void repaint() {
        Displayable shown = DisplayStack.display.getCurrent();
        if (shown instanceof Canvas) {
            ((Canvas) shown).repaint();
        }
    }
}
