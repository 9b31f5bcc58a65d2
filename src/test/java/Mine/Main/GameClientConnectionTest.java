package Mine.Main;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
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
