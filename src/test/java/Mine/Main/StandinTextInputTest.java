package Mine.Main;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import standin.GameServer;
import unnamed.DisplayStack;
import unnamed.TextInputScreen;

public class StandinTextInputTest {
    /** Waits for the text box TEXT_INPUT opens, types the text in it and gives it the command. */
    static void answer(String text, String command) throws Exception {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return DisplayStack.display.getCurrent() instanceof TextBox;
            }
        });
        TextBox box = (TextBox) DisplayStack.display.getCurrent();
        box.setString(text);
        Field field = TextInputScreen.class.getDeclaredField(command);
        field.setAccessible(true);
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener", new Class[0]);
        listener.setAccessible(true);
        ((CommandListener) listener.invoke(box, new Object[0])).commandAction((Command) field.get(null), box);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return !(DisplayStack.display.getCurrent() instanceof TextBox);
            }
        });
    }

    @Test
    public void okSendsTheTypedTextWithBracesAsBracketsAndCancelSendsNothing() throws Exception {
        GameServer server = Phone.serve();
        server.send("ROOT.TEXT_INPUT [#USER, #SETNAM, \"Bob\", 20, 0]");
        answer("Ann {x}", "okCommand");
        assertEquals("kind 0 USER.SETNAM \"Ann [x]\"", Phone.logged(server, "kind 0 USER.SETNAM"));

        server.send("ROOT.TEXT_INPUT [#USER, #RENAME, \"Bob\", 20, 0]");
        answer("Eve", "cancelCommand");
        server.send("ROOT.DONE");
        Phone.logged(server, "sent ROOT(ROOT).DONE");
        Thread.sleep(500);
        for (int i = 0; i < server.log().size(); i++) {
            assertEquals(false, ((String) server.log().elementAt(i)).startsWith("kind 0 USER.RENAME"));
        }
    }
}
