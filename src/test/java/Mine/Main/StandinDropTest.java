package Mine.Main;

import org.junit.Test;

import standin.GameServer;

public class StandinDropTest {
    @Test
    public void clientNoticesTheServerGoneThroughItsKeepaliveAndShowsTheConnectionPages() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE 'page'");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 4;
            }
        });
        server.stop();
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 2 && Phone.dialogues().isEmpty();
            }
        }, 60000);
    }
}
