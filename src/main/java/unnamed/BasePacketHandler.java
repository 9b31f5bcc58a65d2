/*
 * Base for request handlers. A subclass sends a request, consumes incoming packets, and reports
 * when it is complete or has timed out. The base keeps the active flag and the owning Network,
 * which setOwner fills in. Readiness depends on the cached flag. The defaults are progress of 0 or
 * 100, no title, and a setLevel that does nothing.
 */
package unnamed;

public abstract class BasePacketHandler {

    /**
     * Set by the constructor; visible in the package so other code can read or change it.
     */
    boolean active;
    private boolean cached;
    protected Network owner;

    protected BasePacketHandler(boolean active, boolean cached) {
        this.active = active;
        this.cached = cached;
    }

    protected final void setOwner(Network owner) {
        this.owner = owner;
    }

    /**
     * Cached handlers need Network.isConnected; the others need only Network.isAvailable.
     */
    public final boolean isReady() {
        if (cached) {
            return Network.isConnected();
        }
        return Network.isAvailable();
    }

    protected abstract void sendRequest();

    protected abstract boolean handlePacket(Packet packet);

    public abstract boolean isComplete();

    public abstract boolean isTimedOut();

    /**
     * By default, progress is 100 once complete and 0 before.
     */
    public int getProgress() {
        if (isComplete()) {
            return 100;
        }
        return 0;
    }

    /**
     * Null means the handler offers no title of its own.
     */
    public String getTitle() {
        return null;
    }

    public void setLevel(int level) {
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fb");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("fb");
    }
}
