package Mine.Main;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

import standin.GameServer;

public class StandinWidgetsTest {
    /** The pointer, as the device gives it. */
    static void pointer(String name, int x, int y) throws Exception {
        Method method = GameClient.instance.device.getClass().getDeclaredMethod(name, new Class[] {int.class, int.class});
        method.setAccessible(true);
        method.invoke(GameClient.instance.device, new Object[] {new Integer(x), new Integer(y)});
        Thread.sleep(100);
    }

    /** Lets the server's answer lower the busy count, and the page lay out. */
    static void answered(GameServer server) throws Exception {
        server.send("ROOT.DONE");
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return GameClient.instance.busyCount == 0;
            }
        });
        Thread.sleep(800);
    }

    @Test
    public void formWidgetsMenuCardsAndSelectAnswerTheServerThroughTheirScripts() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.ADD_DIALOGUE <body name=\"FORM\">Name: <textbox name=\"NM\">Bob</textbox><br>"
                + "<checkbox name=\"CB\">Agree</checkbox><br>"
                + "<button>Send<script>#CLICK s.FORM.SEND(g.NM.VALUE(),g.CB.STATE());</script></button></body>");
        StandinDialogueTest.count(1);
        Thread.sleep(500);
        // A tap ticks the box, one on the button runs its script, which asks the widgets by name.
        Phone.tap(40, 45);
        Thread.sleep(300);
        Phone.tap(36, 65);
        assertEquals("kind 0 FORM.SEND [\"Bob\", true]", Phone.logged(server, "kind 0 FORM.SEND"));

        // The menu button lays out, a press on it opens its list over it (a drag keeps it open), and
        // a tap on an option sends that option's key and closes the list.
        server.send("FORM.ADD menu #MN \"One\" \"Two\" \"#CLICK s.MENU.PICK(l.MN.VALUE());\"");
        answered(server);
        pointer("pointerPressed", 20, 84);
        pointer("pointerDragged", 20, 90);
        pointer("pointerReleased", 20, 90);
        StandinDialogueTest.count(2);
        Thread.sleep(500);
        Phone.tap(53, 84);
        assertEquals("kind 0 MENU.PICK 1", Phone.logged(server, "kind 0 MENU.PICK"));
        StandinDialogueTest.count(1);

        server.send("FORM.ADD cards #CD \"A\" 'card a' \"B\" 'card b'");
        server.send("CD.SELECT_NEXT");
        server.send("ROOT.CALLBACK s.CARD.IDX(g.CD.GETIDX())");
        assertEquals("kind 0 CARD.IDX 1", Phone.logged(server, "kind 0 CARD.IDX"));
        answered(server);

        // A select sent with its keys: a tap opens its list (the page's script), one on an option
        // picks it and closes the list, and the button's script asks the select for its key.
        server.send("ROOT.ADD_DIALOGUE <body name=\"SF\"><script>#CLICK l.INPUT.LIST();</script>Pick:<br>"
                + "<button>Send<script>#CLICK s.FORM.PICK(g.SL.VALUE());</script></button><br></body>");
        server.send("SF.ADD select #SL \"One\" \"Two\"");
        StandinDialogueTest.count(2);
        Thread.sleep(800);
        Phone.tap(74, 37);
        StandinDialogueTest.count(3);
        answered(server);
        Phone.tap(52, 56);
        StandinDialogueTest.count(2);
        Phone.tap(34, 20);
        assertEquals("kind 0 FORM.PICK 1", Phone.logged(server, "kind 0 FORM.PICK"));
        // The page's script ran with the button's: two answers.
        server.send("ROOT.DONE");
        answered(server);

        // Selects in the markup, one with no options yet, are named by it and keyed by their
        // options' numbers; the widgets after them lay out, so a tap ticks the second checkbox,
        // and a click the server aims at the first flips that one only.
        server.send("ROOT.REMOVE_DIALOGUE");
        server.send("ROOT.REMOVE_DIALOGUE");
        StandinDialogueTest.count(0);
        server.send("ROOT.ADD_DIALOGUE <body name=\"MK\">Empty:<select name=\"SM\"></select><br>"
                + "<checkbox name=\"CX\">Agree</checkbox><br><checkbox name=\"CY\">Other</checkbox><br>"
                + "<select name=\"SN\"><option>One</option><option>Two</option></select></body>");
        StandinDialogueTest.count(1);
        Thread.sleep(800);
        Phone.tap(40, 60);
        Thread.sleep(300);
        server.send("CX.CLICK");
        server.send("ROOT.CALLBACK s.MK.ST(g.CX.STATE(),g.CY.STATE(),g.SN.VALUE())");
        assertEquals("kind 0 MK.ST [true, true, 0]", Phone.logged(server, "kind 0 MK.ST"));
    }
}
