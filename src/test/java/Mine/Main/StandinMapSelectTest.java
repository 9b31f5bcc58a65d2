package Mine.Main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.GameServer;

public class StandinMapSelectTest {
    @Test
    public void selectSendsTheCursorCellMovedByKeyOrPointerAndInputWaitsForTheAnswer() throws Exception {
        GameServer server = Phone.serve();
        server.send(StandinMapDrawTest.PAGE);
        StandinMapDrawTest.waitForCursorCell();
        // Right moves the cursor 2 columns right and 1 row up, from the sector's middle (12, 12).
        GameClient.instance.device.keyPressed(-4);
        GameClient.instance.device.keyReleased(-4);
        GameClient.instance.device.keyPressed(-5);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (14, 11)");
        assertEquals(1, GameClient.instance.busyCount);

        server.send("ROOT.DONE");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return GameClient.instance.busyCount == 0;
            }
        });
        // The view follows the cursor; a tap on the tile of cell (10, 13), 64 px left and 32 px
        // down of the cursor's, moves the cursor there and selects it.
        Thread.sleep(300);
        int[] cell = StandinMapDrawTest.waitForCursorCell();
        Phone.tap(cell[0] - 64, cell[1] + 32 - 12);
        Phone.logged(server, "kind 0 MAP.SELECT(SELECT) (10, 13)");
    }
}
