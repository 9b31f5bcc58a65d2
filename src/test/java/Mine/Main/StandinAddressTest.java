package Mine.Main;

import java.io.File;

import org.junit.Test;

import standin.GameServer;
import unnamed.HostManager;

public class StandinAddressTest {
    static GameServer serve(int port) throws Exception {
        GameServer server = new GameServer(new File("."));
        server.start(port);
        return server;
    }

    static void connections(final GameServer server, final int count) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                int found = 0;
                for (int i = 0; i < server.log().size(); i++) {
                    if ("client connected".equals(server.log().elementAt(i))) {
                        found++;
                    }
                }
                return found >= count;
            }
        });
    }

    @Test
    public void newAddressAndHostsAreUsedAtOnceAndFirstByTheNextStart() throws Exception {
        GameServer first = Phone.serve();
        int secondPort = Phone.freePort();
        GameServer second = serve(secondPort);
        int thirdPort = Phone.freePort();
        GameServer third = serve(thirdPort);

        first.send("ROOT.SET_HOSTS [\"socket://127.0.0.1:" + thirdPort + "\"]");
        first.send("ROOT.SET_ADDRESS \"socket://127.0.0.1:" + secondPort + "\"");
        // The new connection starts with a handshake and both ways work.
        Phone.logged(second, "kind 0 USER.START");
        second.send("ROOT.CALLBACK s.USER.GOT(g.CLIENT.SYSINF())");
        Phone.logged(second, "kind 0 USER.GOT [");

        // The hosts the next start reads: the new address first, then the given hosts.
        HostManager next = new HostManager(new String[] {"socket://127.0.0.1:" + Phone.freePort()});
        next.connect();
        connections(second, 2);
        second.stop();
        next.close();
        next.connect();
        connections(third, 1);
    }
}
