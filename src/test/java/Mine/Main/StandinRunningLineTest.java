package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import standin.GameServer;
import unnamed.Fieldset;
import unnamed.GameCanvas;
import unnamed.RunningLine;

public class StandinRunningLineTest {
    @Test
    public void runningLineQueuesTheFieldsetsAndMovesEachAcrossTheTopInTurn() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE 'page'");
        StandinDialogueTest.count(1);
        server.send("ROOT.RUNNING_LINE 'first news'");
        server.send("ROOT.RUNNING_LINE 'second news'");
        Field queue = GameClient.class.getDeclaredField("runningLine");
        queue.setAccessible(true);
        final RunningLine line = (RunningLine) queue.get(GameClient.instance);
        final Field current = RunningLine.class.getDeclaredField("current");
        current.setAccessible(true);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return current.get(line) != null && line.items.size() == 1;
            }
        });
        Thread.sleep(600);
        final Fieldset first = (Fieldset) current.get(line);
        assertTrue(first.x < GameCanvas.screenSize.x);
        assertEquals(1, line.items.size());
        // Each item is as wide as its text, so the first leaves the screen and the second runs.
        assertTrue(first.width < GameCanvas.screenSize.x);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return current.get(line) != null && current.get(line) != first && line.items.isEmpty();
            }
        }, 20000);
    }
}
