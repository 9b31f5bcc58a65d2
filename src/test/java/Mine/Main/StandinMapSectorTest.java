package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import org.junit.Test;

import standin.GameServer;

public class StandinMapSectorTest {
    @Test
    public void eachSectorIsAskedOnceAndDrawnInItsPlace() throws Exception {
        GameServer server = Phone.serve();
        // quad.map: 2 x 2 sectors of the demo's 24 x 24 cells; sectors 0 and 65537 (column 1, row
        // 1) have ground tiles, 1 and 65536 none. The cursor starts on (12, 12), in sector 0.
        server.send("ROOT.ADD_DIALOGUE \"quad.map\"");
        StandinMapDrawTest.waitForCursorCell();
        // 9 times down (2 columns right, 1 row down), then 3 times left: (24, 24), in sector 65537.
        StandinMapSelectTest.press(-2, 9);
        StandinMapSelectTest.press(-3, 3);
        Phone.logged(server, "sent MAP.SECTOR [65537,");
        Thread.sleep(500);
        int[] cell = StandinMapDrawTest.waitForCursorCell();
        int ground = StandinMapDrawTest.colour("/Map/b1.png");
        int[] size = new int[2];
        int[] rgb = StandinMapDrawTest.canvas(size);
        // Cells (22, 23) of sector 0 and (26, 25) of 65537 have ground; (26, 23) of 1 and (22, 25)
        // of 65536 have none.
        assertEquals(ground, rgb[(cell[1] - 16 - 12) * size[0] + cell[0] - 32]);
        assertEquals(ground, rgb[(cell[1] + 16 - 12) * size[0] + cell[0] + 32]);
        assertFalse(ground == rgb[(cell[1] - 16 - 12) * size[0] + cell[0] + 32]);
        assertFalse(ground == rgb[(cell[1] + 16 - 12) * size[0] + cell[0] - 32]);
        GameClient.instance.device.keyPressed(-5);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (24, 24)");

        Vector asked = new Vector();
        for (int i = 0; i < server.log().size(); i++) {
            String line = (String) server.log().elementAt(i);
            if (line.startsWith("kind 0 MAP.GETSEC ")) {
                assertFalse(line, asked.contains(line));
                asked.addElement(line);
            }
        }
        assertEquals(4, asked.size());

        // Up to the top left corner (0, 0): the view shows past the map's edges the sectors of the
        // far side, cell (-2, -1) (32 px left and 16 px up) being (22, 23) of sector 65537.
        StandinWidgetsTest.answered(server);
        StandinMapSelectTest.press(-1, 24);
        GameClient.instance.device.keyPressed(-5);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (0, 0)");
        cell = StandinMapDrawTest.waitForCursorCell();
        rgb = StandinMapDrawTest.canvas(size);
        assertEquals(ground, rgb[(cell[1] - 16 - 12) * size[0] + cell[0] - 32]);
    }
}
