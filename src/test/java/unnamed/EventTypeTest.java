package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EventTypeTest {
    @Test
    public void nameGoesToItsIdAndBack() {
        int id = EventType.idOf("SRDBKC");
        assertEquals("SRDBKC", EventType.codeName(id));
        assertTrue(id != EventType.idOf("SRDFWC"));
        assertEquals("USER", EventType.codeName(EventType.idOf("USER")));
    }

    @Test
    public void nameThatCannotBePackedHasNoId() {
        assertEquals(EventType.NO_ID, EventType.idOf("TOOLONG"));
        assertEquals(EventType.NO_ID, EventType.idOf("a.b"));
    }
}
