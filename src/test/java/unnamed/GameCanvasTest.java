package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import Mine.Main.GameClient;
import Mine.Main.Phone;
import org.junit.Test;

public class GameCanvasTest {
    @Test
    public void cursorStartsAtTheFrameCentre() throws Exception {
        final GameClient client = Phone.start(Phone.freePort());
        final Field field = GameCanvas.class.getDeclaredField("pendingInput");
        field.setAccessible(true);
        // A few frames after the first paint, the cursor carried over is the centre.
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() throws Exception {
                return Phone.page() == 2;
            }
        });
        NodeState state = (NodeState) field.get(client.device);
        assertEquals(GameCanvas.screenSize.x / 2, state.cursorX);
        assertEquals(GameCanvas.screenSize.y / 2, state.cursorY);
    }
}
