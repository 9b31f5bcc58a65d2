package unnamed;

import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SocketLinkTest {
    @Test
    public void aLinkWhoseServerWentAwayIsClosed() throws Exception {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // The server ends the connection, then resets it (a read error).
        for (int reset = 0; reset < 2; reset++) {
            SocketLink link = new SocketLink(null);
            link.connect("127.0.0.1:" + server.getLocalPort());
            Socket peer = server.accept();
            peer.setSoLinger(reset == 1, 0);
            peer.close();
            link.worker.join(5000);
            assertTrue(link.isClosed());
        }
        server.close();
    }
}
