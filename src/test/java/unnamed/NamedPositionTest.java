package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

import Mine.Main.Phone;

public class NamedPositionTest {
    @Test
    public void aPositionWithTheSameIdFindsItsEntry() throws Exception {
        // A position loads the messenger's icons: the messenger must be up.
        Phone.boot("jimm.Jimm");
        Phone.waitFor(() -> DisplayStack.display != null && DisplayStack.display.getCurrent() != null);
        Hashtable names = new Hashtable();
        names.put(new NamedPosition(7, "A"), "seven");
        assertEquals("seven", names.get(new NamedPosition(7, "B")));
    }
}
