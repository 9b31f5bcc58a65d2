package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;

/** The messenger's connection: the active SocketLink; outQueue's thread sends requests and feeds replies to handlers. */
public final class Network implements Runnable {
    static final Network outQueue = new Network();
    static SocketLink activeLink;
    static int frameNumber;
    static String alias;
    static boolean profileLoaded;
    private static int statusFlags;
    private static final Object lock = new Object();
    private final Vector queue = new Vector();
    private final Vector handlers = new Vector();

    private Network() {
    }

    /** Connects with the given status to the server of the setting "messenger.server" (host:port) and serves the link. */
    public static void connect(int statusFlags) throws CodedException {
        Network.statusFlags = statusFlags;
        SocketLink link = new SocketLink(outQueue);
        link.connect(System.getProperty("messenger.server"));
        activeLink = link;
        new Thread(outQueue).start();
    }

    /** Closes the link; the open handlers are dropped unless kept for the next connection. */
    public static void disconnect(boolean keepHandlers) {
        if (!keepHandlers) {
            outQueue.handlers.removeAllElements();
        }
        if (activeLink != null) {
            activeLink.close();
            activeLink = null;
        }
        synchronized (lock) {
            lock.notify();
        }
    }

    /** Sends the handler's request and gives it the replies; false when the link isn't ready for it. */
    public static boolean request(BasePacketHandler handler) {
        if (!handler.isReady()) {
            return false;
        }
        handler.setOwner(outQueue);
        // Served only once sendRequest has started its clock; the lock holds the request back until then.
        synchronized (lock) {
            handler.sendRequest();
            outQueue.handlers.addElement(handler);
        }
        return true;
    }

    static boolean isConnected() {
        return activeLink != null && !activeLink.isClosed();
    }

    static boolean isAvailable() {
        return activeLink != null;
    }

    static int getStatusFlags() {
        return statusFlags;
    }

    static Object getLock() {
        return lock;
    }

    /** A new first frame number for a connection. */
    static int firstFrameNumber() {
        return new Random().nextInt() & 0x7FFF;
    }

    /** The next frame number. */
    static synchronized int nextFrameNumber() {
        frameNumber = (frameNumber + 1) & 0x7FFF;
        return frameNumber;
    }

    /**
     * The messenger's screen of the moment, absent with its module: null, so showing it leaves the
     * screen that going back showed.
     */
    static Displayable getCurrentScreen() {
        return null;
    }

    final void enqueue(Packet packet) {
        synchronized (lock) {
            queue.addElement(packet);
            lock.notify();
        }
    }

    public final void run() {
        SocketLink link = activeLink;
        try {
            while (link == activeLink && !link.isClosed()) {
                Packet next = null;
                byte[] frame = null;
                synchronized (lock) {
                    if (!queue.isEmpty()) {
                        next = (Packet) queue.elementAt(0);
                        queue.removeElementAt(0);
                    } else if (link.received != null && !link.received.isEmpty()) {
                        synchronized (link.received) {
                            frame = (byte[]) link.received.elementAt(0);
                            link.received.removeElementAt(0);
                        }
                    } else {
                        lock.wait(500);
                    }
                }
                if (next != null) {
                    link.send(next);
                }
                Packet packet = frame == null ? null : frame[1] == 4 ? Attribute.parse(frame, 0, frame.length)
                        : InboundPacket.matches(frame) ? new InboundPacket(frame) : null;
                for (int i = handlers.size() - 1; i >= 0; i--) {
                    BasePacketHandler handler = (BasePacketHandler) handlers.elementAt(i);
                    if (packet != null) {
                        handler.handlePacket(packet);
                    }
                    if (handler.isComplete() || handler.isTimedOut()) {
                        handlers.removeElementAt(i);
                    }
                }
            }
        } catch (InterruptedException e) {
        } catch (Exception e) {
            // The link throws CodedException without declaring it.
            if (e instanceof CodedException) {
                CodedException.report((CodedException) e);
            }
        }
    }
}
