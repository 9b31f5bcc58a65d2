package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class BytesSourceTest {
    @Test
    public void sendChunkAfterReleaseHasNothingMoreToSend() throws Exception {
        BytesSource source = new BytesSource(new byte[5000]);
        ObjectWriter writer = new ObjectWriter(new ByteArrayOutputStream(), (byte) 18);
        assertTrue(source.sendChunk(writer, (byte) 1));
        source.release();
        assertFalse(source.sendChunk(writer, (byte) 1));
    }
}
