package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.GameServer;
import unnamed.WindowWidget;

public class StandinStartTest {
    @Test
    public void clientSendsItsDeviceFactsAndLeavesTheWaitingPageForTheServersDialogue() throws Exception {
        GameServer server = Phone.serve();
        String start = Phone.logged(server, "kind 0 USER.START");
        assertTrue(start, start.indexOf("\"JME v1.0\", " + GameClient.instance.device.getScreenWidth() + ", ") > 0);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 1;
            }
        });

        server.send("ROOT.ADD_DIALOGUE '{!Ico/File.png} Привет'");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 4;
            }
        });
        assertEquals(1, Phone.dialogues().size());
        assertTrue(Phone.dialogues().elementAt(0) instanceof WindowWidget);
    }
}
