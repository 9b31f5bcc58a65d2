/*
 * Drives a blink for a PulseController: each timer run advances its tick, flips the primary or the
 * secondary flag depending on the mode, and repaints the screens. Once the tick count passes the
 * limit, the timer is cancelled and both flags are cleared, and only in secondary mode is finish
 * called.
 */
package unnamed;

import java.util.TimerTask;

import calrarel.CalraRel;

final class PulseTimerTask extends TimerTask {
    
    private final PulseController owner;

    static {
        CalraRel.classLoaded("hk");
    }

    PulseTimerTask(PulseController owner) {
        this.owner = owner;
    }
    
    public final void run() {
        PulseController.advanceTick(owner);
        if (PulseController.isPrimaryMode(owner)) {
            PulseController.setPrimaryOn(owner, !PulseController.isPrimaryOn(owner));
        } else {
            PulseController.setSecondaryOn(owner, !PulseController.isSecondaryOn(owner));
        }
        
        if (PulseController.getTickCount(owner) > PulseController.getTickLimit(owner)) {
            PulseController.getTimer(owner).cancel();
            PulseController.setPrimaryOn(owner, false);
            PulseController.setSecondaryOn(owner, false);
            if (!PulseController.isPrimaryMode(owner)) {
                PulseController.finish(owner);
            }
        }

        // The repaint also runs on the last tick, so the cleared flags get shown.
        Screens.repaint();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hk");
    }

    public static void staticSuperCleaningRoutine() {}
}
