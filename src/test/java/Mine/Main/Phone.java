package Mine.Main;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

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
        Thread emulator = new Thread() {
            public void run() {
                Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory",
                        "--logCallLocation", "false", "Mine.Main.C_Midlet"});
            }
        };
        emulator.setDaemon(true);
        emulator.start();
        // GameClient's class is first touched once the device is up, or its images fail to load.
        waitFor(new Condition() {
            public boolean holds() {
                return DeviceFactory.getDevice() != null && GameClient.instance != null;
            }
        });
        return GameClient.instance;
    }

    /** The message page the client shows: 0 connecting, 1 waiting, 2 failed, 3 outdated, 4 none. */
    public static int page() throws Exception {
        Field field = GameClient.class.getDeclaredField("pageIndex");
        field.setAccessible(true);
        return field.getInt(GameClient.instance);
    }

    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }
}
