package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Hashtable;

import org.junit.Test;

import messenger.StatusServer;

/**
 * One user-info query goes out through SocketLink to the stand-in server on loopback, comes back
 * parsed into the log, and is counted in both groups of the traffic statistics.
 */
public class StatusQueryTest {
    @Test
    public void userInfoQueryComesBackParsed() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        ServerSocket free = new ServerSocket(0);
        System.setProperty("messenger.server", "127.0.0.1:" + free.getLocalPort());
        free.close();
        Hashtable values = new Hashtable();
        values.put("1", "Ann");
        values.put("38", "Anna");
        values.put("39", "Lee");
        values.put("3", "ann@mail.example");
        values.put("10", "30");
        values.put("11", "1");
        values.put("12", "ann.example");
        values.put("13", "12.5.1994");
        values.put("16", "Riga");
        values.put("21", "Latvia");
        values.put("22", "chess and rowing");
        values.put("40", "137");
        values.put("44", "go");
        values.put("41", "150");
        values.put("45", "tennis");
        Hashtable users = new Hashtable();
        users.put("4321", values);
        StatusServer server = new StatusServer(users);
        new Thread(server).start();
        Strings.set(254, "1000");
        // The totals stored before this run.
        TrafficStats.sentBytes = 1000;
        TrafficStats.receivedBytes = 2000;
        // The user's own slot codes, from a reply for the own account: another player's keep them.
        StatusQuery.slotCodes = new int[] {101, 102, 0, 0};

        Network.connect(0);
        StatusQuery query = new StatusQuery("4321", "4321");
        assertTrue(Network.request(query));
        long end = System.currentTimeMillis() + 10000;
        while (!query.isComplete() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Network.disconnect(false);
        server.close();
        System.setOut(console);

        assertTrue(query.isComplete());
        String log = printed.toString();
        String[] details = log.substring(log.indexOf("6: 4321 | ") + 3).split(" \\| ", 48);
        assertEquals("4321", details[0]);
        assertEquals("Ann", details[1]);
        assertEquals("Anna Lee", details[2]);
        assertEquals("ann@mail.example", details[3]);
        assertEquals("", details[4]);
        assertEquals("30", details[10]);
        assertEquals("1", details[11]);
        assertEquals("ann.example", details[12]);
        assertEquals("12.5.1994", details[13]);
        assertEquals("Riga", details[16]);
        assertEquals("Latvia", details[21]);
        assertEquals("chess and rowing", details[22]);
        assertEquals(StatusQuery.nameAt(1), details[40]);
        assertEquals("\ngo", details[44]);
        assertEquals(StatusQuery.nameAt(45), details[41]);
        assertEquals("\ntennis", details[45]);
        assertEquals(102, StatusQuery.slotCodes[1]);
        assertEquals("null", details[42]);
        assertEquals("Ann", Screens.byName("4321").getStringField(0));
        assertEquals(12, ((int[]) Settings.birthdays.get("4321"))[0]);
        int sent = TrafficStats.sessionSent;
        int received = TrafficStats.sessionReceived;
        assertTrue(sent > 0 && received > 0);
        assertEquals("11: " + sent, TrafficStats.statLine(11));
        assertEquals("12: " + received, TrafficStats.statLine(12));
        assertEquals("21: " + (1000 + sent), TrafficStats.statLine(21));
        assertEquals("22: " + (2000 + received), TrafficStats.statLine(22));
    }
}
