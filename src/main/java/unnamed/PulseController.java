package unnamed;

import java.util.Timer;

/** A contact of the messenger: its name (field 0), its message entry, and the blink state its PulseTimerTask runs. */
public final class PulseController {
    private final String[] stringFields = new String[1];
    private ResourceEntry entry;
    private Timer timer;
    private int tickCount;
    private int tickLimit;
    private boolean primaryMode;
    private boolean primaryOn;
    private boolean secondaryOn;

    final void update(String name) {
        stringFields[0] = name;
    }

    final String getStringField(int index) {
        return stringFields[index];
    }

    final void setOwner(ResourceEntry entry) {
        this.entry = entry;
    }

    static void advanceTick(PulseController c) {
        c.tickCount++;
    }

    static int getTickCount(PulseController c) {
        return c.tickCount;
    }

    static int getTickLimit(PulseController c) {
        return c.tickLimit;
    }

    static boolean isPrimaryMode(PulseController c) {
        return c.primaryMode;
    }

    static boolean isPrimaryOn(PulseController c) {
        return c.primaryOn;
    }

    static void setPrimaryOn(PulseController c, boolean on) {
        c.primaryOn = on;
    }

    static boolean isSecondaryOn(PulseController c) {
        return c.secondaryOn;
    }

    static void setSecondaryOn(PulseController c, boolean on) {
        c.secondaryOn = on;
    }

    static Timer getTimer(PulseController c) {
        return c.timer;
    }

    /** The secondary blink is over: the entry it marked is let go. */
    static void finish(PulseController c) {
        c.entry = null;
    }
}
