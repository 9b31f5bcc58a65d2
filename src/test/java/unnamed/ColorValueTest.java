package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColorValueTest {
    @Test
    public void keepsItsColour() {
        assertEquals(0x999966, new ColorValue(0x999966).color);
    }
}
