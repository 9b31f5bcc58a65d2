/*
 * A TimerTask that, on each run, hands its Refresher to the display's callSerially, so the
 * Refresher runs serially with UI events instead of on the timer thread.
 */
package unnamed;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {

    private final Refresher target;

    RefreshTask(Refresher target) {
        this.target = target;
    }

    public final void run() {
        target.display.callSerially(target);
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fe");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("fe");
    }
}
