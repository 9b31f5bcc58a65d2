package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class MapViewTest {
    @Test
    public void cellFileOfVersionZeroLoadsItsSectorSize() throws Exception {
        // A .map out of sector mode, 1 x 1 sectors, whose cell file Map/flat (version 0) holds a
        // 2 x 3 sector's flags, and no sector of its own.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectWriter map = new ObjectWriter(bytes, (byte) 18);
        map.writeBoolean(false);
        map.writeShort(0 - 32768);
        map.writeShort(0 - 32768);
        map.writeShort(1 - 32768);
        map.writeShort(1 - 32768);
        map.writeUtf("!Map/flat");
        for (int i = 0; i < 6; i++) {
            map.writeInt(EventType.NONE);
        }
        map.writeBoolean(false);
        map.flush();
        MapView view = new MapView();
        view.readValue(new DataInput(new ByteArrayInputStream(bytes.toByteArray()), (byte) 18));

        // The cursor starts on the sector's middle cell.
        GameCommand position = new GameCommand(EventType.VIEW, EventType.GET_POSITION, null);
        view.handle(position);
        assertEquals(1, ((Point) position.label).x);
        assertEquals(1, ((Point) position.label).y);
    }
}
