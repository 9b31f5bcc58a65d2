package Mine.Main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.GameServer;
import unnamed.Dialogue;

public class StandinDialogueTest {
    static void count(final int dialogues) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.dialogues().size() == dialogues;
            }
        });
    }

    @Test
    public void dialoguesOpenFromNamesAndPagesAndCloseByTypeTopTransientAndTap() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE \"main.htm\"");
        Phone.logged(server, "answering !main.htm");
        count(1);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return ((Dialogue) Phone.dialogues().elementAt(0)).getNameId() == unnamed.EventType.idOf("MAIN");
            }
        });
        server.send("ROOT.ADD_DIALOGUE '^text'");
        count(2);
        server.send("ROOT.REMOVE_DIALOGUE #MAIN");
        count(1);
        server.send("ROOT.REMOVE_DIALOGUE");
        count(0);

        server.send("ROOT.ADD_DIALOGUE window 2 15 50 50 'modal'");
        count(1);
        server.send("ROOT.ADD_DIALOGUE window 1 15 50 50 'transient'");
        count(2);
        server.send("ROOT.REMOVE_TRANSIENT");
        count(1);
        server.send("ROOT.ADD_DIALOGUE window 1 15 50 50 'transient'");
        count(2);
        Thread.sleep(300);
        Phone.tap(2, 2);
        count(1);
        Phone.tap(2, 2);
        Thread.sleep(500);
        assertEquals(1, Phone.dialogues().size());
        assertEquals(2, ((Dialogue) Phone.dialogues().elementAt(0)).flags);
    }
}
