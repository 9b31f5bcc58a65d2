package unnamed;

import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;

public class ConnectionThreadTest {
    @Test
    public void connectWithoutAddressLetsALaterConnectRun() throws Exception {
        ConnectionThread link = new ConnectionThread() {
        };
        link.connect();
        Thread.sleep(200);
        ServerSocket server = new ServerSocket(0);
        server.setSoTimeout(5000);
        link.setAddress("socket://127.0.0.1:" + server.getLocalPort());
        link.connect();
        server.accept().close();
        for (int i = 0; i < 100 && !link.isOpen(); i++) {
            Thread.sleep(50);
        }
        assertTrue(link.isOpen());
        link.close();
        server.close();
    }
}
