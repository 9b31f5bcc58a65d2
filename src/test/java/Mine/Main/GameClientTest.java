package Mine.Main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class GameClientTest {
    @Test
    public void ioErrorWaitsForTheFrameInProgress() throws Exception {
        final GameClient client = Phone.start(Phone.freePort());
        Thread poller = new Thread() {
            public void run() {
                client.onIoError(new IOException("gone"));
            }
        };
        // The test holds the lock as processFrame does while it runs.
        synchronized (client) {
            poller.start();
            poller.join(500);
            assertTrue(poller.isAlive());
        }
        poller.join(5000);
        assertFalse(poller.isAlive());
    }
}
