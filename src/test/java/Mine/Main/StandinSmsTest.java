package Mine.Main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import standin.GameServer;

public class StandinSmsTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    private static int count(ByteArrayOutputStream stream, String text) throws Exception {
        String printed = stream.toString("UTF-8");
        int count = 0;
        for (int at = printed.indexOf(text); at >= 0; at = printed.indexOf(text, at + 1)) {
            count++;
        }
        return count;
    }

    private void await(final ByteArrayOutputStream stream, final String text, final int times) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return count(stream, text) == times;
            }
        });
    }

    @Test
    public void pairsGoOutAsSmsToTheirAddressesAndOtherParamsAreRefused() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        System.setErr(new PrintStream(err, true, "UTF-8"));
        GameServer server = Phone.serve();

        server.send("ALERT.SEND_SMS \"sms://+79990001122\"");
        await(err, "Неверный пораметр.", 1);
        server.send("ALERT.SEND_SMS [\"sms://+79990001122\", \"one\", \"two\"]");
        await(err, "Неверный пораметр.", 2);

        server.send("ALERT.SEND_SMS [\"sms://+79990001122\", \"Hello\"]");
        server.send("ALERT.SEND_SMS [\"sms://+79990003344\", \"Second\"]");
        await(out, "SMS sent to sms://+79990003344: Second\n", 1);
        assertEquals(1, count(out, "SMS sent to sms://+79990001122: Hello\n"));
        assertEquals(2, count(out, "SMS sent to "));
    }
}
