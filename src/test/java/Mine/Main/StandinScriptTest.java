package Mine.Main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.GameServer;

public class StandinScriptTest {
    @Test
    public void linksAndPageScriptsRunTheirCommandsWithTheirArguments() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE '{s.SHOP.BUY(5,7);}Buy{;} or {g.ROOT.REMDLG();}close{;}'");
        StandinDialogueTest.count(1);
        Thread.sleep(500);
        Phone.tap(16, 11);
        assertEquals("kind 0 SHOP.BUY [5, 7]", Phone.logged(server, "kind 0 SHOP.BUY"));
        StandinWidgetsTest.answered(server);

        // The page's script sees the click first, and asks the clicked widget by name for its text.
        server.send("ROOT.ADD_DIALOGUE <body name=\"PG\"><script>#CLICK s.PAGE.TAPPED(g.TB.VALUE());</script>"
                + "<textbox name=\"TB\">hello</textbox></body>");
        StandinDialogueTest.count(2);
        Thread.sleep(500);
        GameClient.instance.device.keyPressed(-5);
        assertEquals("kind 0 PAGE.TAPPED \"hello\"", Phone.logged(server, "kind 0 PAGE.TAPPED"));
    }
}
