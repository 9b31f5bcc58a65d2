package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.GameServer;
import unnamed.Dialogue;
import unnamed.EventType;

public class StandinHistoryTest {
    static void shows(final String name) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.dialogues().size() == 1
                        && ((Dialogue) Phone.dialogues().elementAt(0)).getNameId() == EventType.idOf(name);
            }
        });
    }

    @Test
    public void undoAndRedoSwapAReplacedPageAndTellTheServerAndTheDepthIsReadAndSet() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.CALLBACK s.HIST.SIZE(g.ROOT.HISTSZ())");
        String depth = Phone.logged(server, "kind 0 HIST.SIZE");
        assertTrue(depth, Integer.parseInt(depth.substring("kind 0 HIST.SIZE ".length())) > 0);
        server.send("ROOT.HISTORY_SIZE 1");
        server.send("ROOT.CALLBACK s.HIST.DEPTH(g.ROOT.HISTSZ())");
        assertEquals("kind 0 HIST.DEPTH 1", Phone.logged(server, "kind 0 HIST.DEPTH"));

        server.send("ROOT.ADD_DIALOGUE <body name=\"HP\">A</body>");
        shows("HP");
        server.send("HP.ACTION_REPLACE history 1 <body name=\"HQ\">B</body>");
        shows("HQ");
        server.send("ROOT.UNDO");
        Phone.logged(server, "kind 0 BCK.SRDBKC");
        shows("HP");
        server.send("ROOT.REDO");
        Phone.logged(server, "kind 0 BCK.SRDFWC");
        shows("HQ");

        // With no history kept, a page still replaces the shown one.
        server.send("ROOT.HISTORY_SIZE 0");
        server.send("HQ.ACTION_REPLACE history 1 <body name=\"HR\">C</body>");
        shows("HR");
    }
}
