package Mine.Main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.GameServer;

public class StandinLinkTest {
    @Test
    public void tappedLinkGoesToTheServerAndInputWaitsForItsAnswer() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE <body><a href=\"news\">новости</a></body>");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.dialogues().size() == 1;
            }
        });
        Thread.sleep(300);
        Phone.tap(20, 10);
        assertEquals("kind 0 LINK(LINK_HANDLER).OPNLNK(OPEN_LINK) \"news\"", Phone.logged(server, "kind 0 LINK"));
        assertEquals(1, GameClient.instance.busyCount);

        server.send("ROOT.RESPONSE \"not yet\"");
        Phone.logged(server, "sent ROOT(ROOT).RESP");
        Thread.sleep(500);
        assertEquals(1, GameClient.instance.busyCount);
        server.send("ROOT.DONE");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return GameClient.instance.busyCount == 0;
            }
        });
    }
}
