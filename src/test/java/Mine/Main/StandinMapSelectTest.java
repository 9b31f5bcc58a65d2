package Mine.Main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.GameServer;

public class StandinMapSelectTest {
    @Test
    public void selectSendsTheCursorCellMovedByKeyOrPointerUpToTheEdgeCellsAndInputWaitsForTheAnswer() throws Exception {
        GameServer server = Phone.serve();
        server.send(StandinMapDrawTest.PAGE);
        StandinMapDrawTest.waitForCursorCell();
        // Right moves the cursor 2 columns right and 1 row up, from the sector's middle (12, 12).
        GameClient.instance.device.keyPressed(-4);
        GameClient.instance.device.keyReleased(-4);
        GameClient.instance.device.keyPressed(-5);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (14, 11)");
        assertEquals(1, GameClient.instance.busyCount);

        StandinWidgetsTest.answered(server);
        // The view follows the cursor; a tap on the tile of cell (10, 13), 64 px left and 32 px
        // down of the cursor's, moves the cursor there and selects it.
        Thread.sleep(300);
        int[] cell = StandinMapDrawTest.waitForCursorCell();
        Phone.tap(cell[0] - 64, cell[1] + 32 - 12);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (10, 13)");

        // The cursor stops on the map's edge cells: up (2 columns left, 1 row up) into the top left
        // corner, then down (2 right, 1 down) to the right edge, whose last cell there is (22, 11).
        StandinWidgetsTest.answered(server);
        press(-1, 12);
        GameClient.instance.device.keyPressed(-5);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (0, 0)");
        StandinWidgetsTest.answered(server);
        press(-2, 14);
        GameClient.instance.device.keyPressed(-5);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (22, 11)");
    }

    /** Presses the key so many times, a frame apart. */
    static void press(int key, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            GameClient.instance.device.keyPressed(key);
            GameClient.instance.device.keyReleased(key);
            Thread.sleep(150);
        }
    }
}
