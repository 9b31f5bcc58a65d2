package Mine.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameServer;
import unnamed.GameCommand;
import unnamed.EventType;
import unnamed.FontMetrics;
import unnamed.Popup;
import unnamed.ByteRecordCache;
import unnamed.RenderContext;
import unnamed.TextValue;

public class StandinStoreTest {
    static GameServer server;

    @BeforeClass
    public static void connect() throws Exception {
        server = Phone.serve();
    }

    @Test
    public void popupValueIsReadBackByTheServerAndByTheStoreTheNextStartOpens() throws Exception {
        server.send("POPUP.NICK \"Ann\"");
        server.send("ROOT.CALLBACK s.USER.GOT(g.POPUP.NICK())");
        assertEquals("kind 0 USER.GOT \"Ann\"", Phone.logged(server, "kind 0 USER.GOT"));

        GameCommand read = new GameCommand(EventType.POPUP, EventType.idOf("NICK"), null);
        new Popup(EventType.POPUP).handle(read);
        assertEquals("Ann", ((TextValue) read.label).text);
    }

    @Test
    public void storageGivesTheValueHeldBeforeTheOneItIsGiven() throws Exception {
        server.send("STORAGE.NAME \"Bob\"");
        server.send("ROOT.CALLBACK s.USER.OLD(g.STORE.NAME(\"Eve\"))");
        assertEquals("kind 0 USER.OLD \"Bob\"", Phone.logged(server, "kind 0 USER.OLD"));
        server.send("ROOT.CALLBACK s.USER.NEW(g.STORE.NAME())");
        assertEquals("kind 0 USER.NEW \"Eve\"", Phone.logged(server, "kind 0 USER.NEW"));
    }

    @Test
    public void callbackAnswersWithTheSystemInfoTheStartSent() throws Exception {
        server.send("ROOT.CALLBACK s.USER.INFO(g.CLIENT.SYSINF())");
        String info = Phone.logged(server, "kind 0 USER.INFO ");
        String start = Phone.logged(server, "kind 0 USER.START ");
        assertEquals(start.substring("kind 0 USER.START ".length()), info.substring("kind 0 USER.INFO ".length()));
    }

    @Test
    public void styleFromTheServerIsTheOneThePagesPaintWith() throws Exception {
        server.send("ROOT.SET_STYLE style 1=11");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                Field field = GameClient.class.getDeclaredField("renderContext");
                field.setAccessible(true);
                RenderContext context = (RenderContext) field.get(GameClient.instance);
                return ((FontMetrics) context.canvas.styles.getTextStyle(1)).colorText == 0xFF0000;
            }
        });
    }

    @Test
    public void imageFromTheServerIsKeptByNameInTheRecordStore() throws Exception {
        server.send("ROOT.ADD_DIALOGUE <body><img src=\"Menu.png\"></img></body>");
        Phone.logged(server, "answering !Menu.png");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return new ByteRecordCache("RMSFILE1", (byte) 18).get("Menu.png") != null;
            }
        });
        // The record is the server's reply: it ends with the file's bytes.
        byte[] stored = new ByteRecordCache("RMSFILE1", (byte) 18).get("Menu.png");
        File png = new File(Phone.class.getResource("/pages/Menu.png").toURI());
        byte[] file = new byte[(int) png.length()];
        new DataInputStream(new FileInputStream(png)).readFully(file);
        byte[] tail = new byte[file.length];
        System.arraycopy(stored, stored.length - file.length, tail, 0, file.length);
        assertArrayEquals(file, tail);
    }
}
