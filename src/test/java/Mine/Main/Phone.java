package Mine.Main;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Vector;

import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

import standin.GameServer;

/**
 * Starts the game MIDlet in MicroEmulator's headless device inside the test's JVM (system class
 * loader, record stores in memory), with the "game.server" setting pointed at a loopback port.
 * Each test class runs in a JVM of its own.
 */
public final class Phone {
    public interface Condition {
        boolean holds() throws Exception;
    }

    private Phone() {
    }

    public static int freePort() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    public static GameClient start(int port) throws Exception {
        System.setProperty("game.server", "socket://127.0.0.1:" + port);
        boot("Mine.Main.C_Midlet");
        // GameClient's class is first touched once the device is up, or its images fail to load.
        waitFor(new Condition() {
            public boolean holds() {
                return DeviceFactory.getDevice() != null && GameClient.instance != null;
            }
        });
        return GameClient.instance;
    }

    /** Starts the MIDlet in the headless device, on a thread of its own. */
    public static void boot(final String midlet) {
        Thread emulator = new Thread() {
            public void run() {
                Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory",
                        "--logCallLocation", "false", midlet});
            }
        };
        emulator.setDaemon(true);
        emulator.start();
    }

    /** Starts the stand-in server with the test pages and the client connected to it. */
    public static GameServer serve() throws Exception {
        GameServer server = new GameServer(new File(Phone.class.getResource("/pages").toURI()));
        int port = freePort();
        server.start(port);
        start(port);
        logged(server, "kind 0 USER.START");
        return server;
    }

    /** Waits for the server to print a line that starts so, and gives it. */
    public static String logged(final GameServer server, final String start) throws Exception {
        final String[] found = new String[1];
        waitFor(new Condition() {
            public boolean holds() {
                Vector log = server.log();
                for (int i = 0; i < log.size(); i++) {
                    if (((String) log.elementAt(i)).startsWith(start)) {
                        found[0] = (String) log.elementAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** A tap on the canvas, as the pointer gives it. */
    public static void tap(int x, int y) throws Exception {
        pointer("pointerPressed", x, y);
        pointer("pointerReleased", x, y);
    }

    private static void pointer(String name, int x, int y) throws Exception {
        Method method = GameClient.instance.device.getClass().getDeclaredMethod(name, new Class[] {int.class, int.class});
        method.setAccessible(true);
        method.invoke(GameClient.instance.device, new Object[] {new Integer(x), new Integer(y)});
    }

    /** The dialogues the client shows, the top one last. */
    public static Vector dialogues() throws Exception {
        Field view = GameClient.class.getDeclaredField("gameView");
        view.setAccessible(true);
        Field children = GameView.class.getDeclaredField("children");
        children.setAccessible(true);
        return (Vector) children.get(view.get(GameClient.instance));
    }

    /** The message page the client shows: 0 connecting, 1 waiting, 2 failed, 3 outdated, 4 none. */
    public static int page() throws Exception {
        Field field = GameClient.class.getDeclaredField("pageIndex");
        field.setAccessible(true);
        return field.getInt(GameClient.instance);
    }

    public static void waitFor(Condition condition) throws Exception {
        waitFor(condition, 10000);
    }

    public static void waitFor(Condition condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }
}
