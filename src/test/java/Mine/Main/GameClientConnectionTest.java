package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class GameClientConnectionTest {
    @Test
    public void failedConnectionShowsRetryPageFireConnectsAgainAndOldClientIsTold() throws Exception {
        int port = Phone.freePort();
        GameClient client = Phone.start(port);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 2;
            }
        });

        ServerSocket server = new ServerSocket(port);
        server.setSoTimeout(10000);
        PrintStream console = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setErr(new PrintStream(errors, true));
        client.device.keyPressed(-5);
        Socket socket = server.accept();
        InputStream in = socket.getInputStream();
        assertEquals(18, in.read());
        assertEquals(15, in.read());
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 1;
            }
        });
        // Frames go on while the server has not answered the handshake: no START is tried yet.
        Thread.sleep(500);
        System.setErr(console);
        assertTrue(errors.toString(), errors.toString().indexOf("Protocol=") < 0);

        // A server that takes clients from version 40 on leaves this one outdated.
        socket.getOutputStream().write(new byte[] {18, 40});
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 3;
            }
        });
        socket.close();
        server.close();
    }
}
