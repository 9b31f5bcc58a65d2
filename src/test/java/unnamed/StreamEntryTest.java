package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class StreamEntryTest {
    @Test
    public void aChunkHoldsItsBytesWhenTheStreamGivesThemInParts() {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // Gives at most 1000 bytes a read, as a network stream may.
        ByteArrayInputStream stream = new ByteArrayInputStream(data) {
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1000));
            }
        };
        StreamEntry entry = new StreamEntry("f", new PulseController(), "f", "text/plain", stream, data.length);
        byte[] chunk = new byte[2049];
        chunk[0] = 6;
        System.arraycopy(data, 0, chunk, 1, 2048);
        assertArrayEquals(chunk, entry.readChunk(0));
        chunk = new byte[953];
        chunk[0] = 6;
        System.arraycopy(data, 2048, chunk, 1, 952);
        assertArrayEquals(chunk, entry.readChunk(1));
    }
}
