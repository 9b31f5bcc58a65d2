package jimm;

import calrarel.CalraRel;
import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;

import unnamed.AboutScreen;
import unnamed.DisplayStack;
import unnamed.Strings;
import unnamed.TrafficStats;

/** The suite's second MIDlet (the messenger, partly here): takes its display, loads options and counters, shows traffic. */
public class Jimm extends FakeMIDlet {
    public static boolean compactMenu;
    private static Jimm jimm;

    public void startApp() {
        jimm = this;
        DisplayStack.display = FakeDisplay.getDisplay(this);
        Strings.load();
        TrafficStats.load();
        new AboutScreen().fillInfo(false);
    }

    /** Ends the messenger, keeping the traffic counted since the last reset. */
    public static void quit() {
        TrafficStats.refreshStats();
        jimm.notifyDestroyed();
    }

    public void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        TrafficStats.refreshStats();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jimm.Jimm");
    }

    public static void staticSuperCleaningRoutine() {
        compactMenu = false;
        jimm = null;
    }
}
