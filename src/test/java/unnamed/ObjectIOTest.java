package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class ObjectIOTest {
    @Test(expected = IOException.class)
    public void truncatedElementGivesTheCallerAnIOException() throws IOException {
        // A label's tag and nothing of its fields.
        ObjectIO.readElement(new DataInput(new ByteArrayInputStream(new byte[] {1}), (byte) 18), null);
    }
}
