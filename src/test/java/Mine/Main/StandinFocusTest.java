package Mine.Main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.GameServer;

public class StandinFocusTest {
    static void key(int code) throws Exception {
        GameClient.instance.device.keyPressed(code);
        GameClient.instance.device.keyReleased(code);
        Thread.sleep(300);
    }

    @Test
    public void keysMoveFocusFireActsOnItAndSoftKeysReachTheBarsButtons() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE footer bar \"Left #CLICK s.KEY.LEFT();\" \"\" \"Right #CLICK s.KEY.RIGHT();\" "
                + "'{s.NAV.ONE();}one{;} {s.NAV.TWO();}two{;}'");
        StandinDialogueTest.count(1);
        Thread.sleep(500);
        key(-2);
        key(-5);
        Phone.logged(server, "kind 0 NAV.TWO");
        StandinWidgetsTest.answered(server);

        key(-6);
        Phone.logged(server, "kind 0 KEY.LEFT");
        StandinWidgetsTest.answered(server);
        key(-7);
        Phone.logged(server, "kind 0 KEY.RIGHT");
        for (int i = 0; i < server.log().size(); i++) {
            assertEquals(false, ((String) server.log().elementAt(i)).startsWith("kind 0 NAV.ONE"));
        }
    }
}
