package unnamed;

import java.util.Vector;

/** A link to the messenger's server: its reader thread, the frames it received, and whether it was closed. */
public abstract class NetworkLink {
    Thread worker;
    Vector received;
    private volatile boolean closed;

    final void setClosed(boolean closed) {
        this.closed = closed;
    }

    final boolean isClosed() {
        return closed;
    }
}
