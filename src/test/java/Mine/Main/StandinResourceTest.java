package Mine.Main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import standin.GameServer;
import unnamed.ImageBox;
import unnamed.ByteRecordCache;

public class StandinResourceTest {
    @Test
    public void missingImageIsAskedForShownAndKeptInTheRecordStore() throws Exception {
        GameServer server = Phone.serve();
        assertNull(new ByteRecordCache("RMSFILE1", (byte) 18).get("Menu.png"));
        // Names the server lacks are answered with no object, and each frees its load slot.
        server.send("ROOT.ADD_DIALOGUE <body><img src=\"missa.png\"></img></body>");
        Phone.logged(server, "answering !missa.png with null");
        server.send("ROOT.ADD_DIALOGUE <body><img src=\"missb.png\"></img></body>");
        Phone.logged(server, "answering !missb.png with null");
        server.send("ROOT.ADD_DIALOGUE \"main.htm\"");
        Phone.logged(server, "answering !Menu.png");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                ImageBox image = GameClient.resourceCache.loadImage("Menu.png");
                return image != null && image.x == 8;
            }
        });
        assertNotNull(new ByteRecordCache("RMSFILE1", (byte) 18).get("Menu.png"));
    }
}
