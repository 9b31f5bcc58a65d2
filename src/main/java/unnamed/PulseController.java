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

    final void setEntry(ResourceEntry entry) {
        this.entry = entry;
    }

    static void advanceTick(PulseController contact) {
        contact.tickCount++;
    }

    static int getTickCount(PulseController contact) {
        return contact.tickCount;
    }

    static int getTickLimit(PulseController contact) {
        return contact.tickLimit;
    }

    static boolean isPrimaryMode(PulseController contact) {
        return contact.primaryMode;
    }

    static boolean isPrimaryOn(PulseController contact) {
        return contact.primaryOn;
    }

    static void setPrimaryOn(PulseController contact, boolean on) {
        contact.primaryOn = on;
    }

    static boolean isSecondaryOn(PulseController contact) {
        return contact.secondaryOn;
    }

    static void setSecondaryOn(PulseController contact, boolean on) {
        contact.secondaryOn = on;
    }

    static Timer getTimer(PulseController contact) {
        return contact.timer;
    }

    /** The secondary blink is over: the entry it marked is let go. */
    static void finish(PulseController contact) {
        contact.entry = null;
    }
}
