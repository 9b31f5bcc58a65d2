package Mine.Main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ElementSlotTest {
    @Test
    public void levelOneMatchFindsItsSlotAmongAll4096() {
        // Level 1, compressed, 17 bytes out: "abc" as literals, then a match of 3 on the slot of
        // "abc" (0x457, past 1024), then 11 literals; control word bits: lit lit lit match ...
        byte[] packed = {0x45, 23, 17, 0x08, 0, 0, (byte) 0x80, 'a', 'b', 'c', 0x71, 0x45,
            'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x'};
        assertEquals("abcabcxxxxxxxxxxx", new String(ElementSlot.decompressLz(packed)));
    }
}
