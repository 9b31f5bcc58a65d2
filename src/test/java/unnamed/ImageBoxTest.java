package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ImageBoxTest {
    @Test
    public void keepsTheKindItIsGiven() {
        ImageBox box = new ImageBox();
        box.setKind((byte) 1);
        assertEquals(1, box.getKind());
    }

    @Test
    public void writesBackTheImageItRead() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        ObjectWriter out = new ObjectWriter(sent, (byte) 18);
        out.writeByte(1);
        out.writeInt(4);
        out.write(new byte[] {1, 2, 3, 4});
        out.flush();
        ImageBox box = new ImageBox();
        box.readValue(new DataInput(new ByteArrayInputStream(sent.toByteArray()), (byte) 18));
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        out = new ObjectWriter(again, (byte) 18);
        box.writeValue(out);
        out.flush();
        assertArrayEquals(sent.toByteArray(), again.toByteArray());
    }
}
