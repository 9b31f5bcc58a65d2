package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FontMetricsTest {
    @Test
    public void eightArgumentsAreKept() {
        FontMetrics font = new FontMetrics(true, true, false, true, 0x123456, 0x654321, (byte) 1, (byte) 2);
        assertEquals("F_Simple[BIP Size=2 ColorText=1193046 ColorBackground=6636321 Align=1 Top=1 Bottom=0]",
                font.toString());
    }

    @Test
    public void nineArgumentsAreKept() {
        FontMetrics font = new FontMetrics(true, false, true, false, 0xFF0000, (byte) 2, (byte) 1, (byte) 4, (byte) 3);
        assertEquals("F_Simple[BU Size=1 ColorText=16711680 ColorBackground=1 Align=2 Top=4 Bottom=3]",
                font.toString());
    }
}
