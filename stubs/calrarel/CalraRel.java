/*
 * Stand-in for the runtime of the conversion layer that the classes were built
 * against. No registry serves it; this holds only the members the project calls, each doing
 * what the callers need on a MIDP host.
 */
package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

public final class CalraRel {
    public static final PrintStream out = System.out;

    private CalraRel() {
    }

    /** Called from each class's static initializer with its short name; records nothing. */
    public static void classLoaded(String name) {
    }

    public static InputStream getResourceAsStream(Class c, String name, String tag) {
        // On the phone any class reads the MIDlet's jar; on a JVM a platform class (ResourceLoader
        // passes Object's) sees only its own module, so the lookup goes through this class then.
        return (c.getClassLoader() == null ? CalraRel.class : c).getResourceAsStream(name);
    }

    public static Image createImage(String name, String tag) throws IOException {
        return Image.createImage(name);
    }

    public static RecordStore openRecordStore(String name, boolean create, String tag) throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }

    public static void deleteRecordStore(String name, String tag) throws RecordStoreException {
        RecordStore.deleteRecordStore(name);
    }

    /** True would mean the command was handled here; the screens handle their own commands. */
    public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
        return false;
    }

    public static void globalKeyPressed(PublicKeys target, int keyCode) {
        target.__keyPressed(keyCode);
    }

    public static void globalKeyReleased(PublicKeys target, int keyCode) {
        target.__keyReleased(keyCode);
    }

    public static void globalKeyRepeated(PublicKeys target, int keyCode) {
        target.__keyRepeated(keyCode);
    }
}
