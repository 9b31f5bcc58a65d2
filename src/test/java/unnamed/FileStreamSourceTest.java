package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.microemu.cldc.file.FileSystem;

public class FileStreamSourceTest {
    @Test
    public void aFileThatCannotBeOpenedHasNoSizeAndItsUploadFails() throws Exception {
        // The phone's file system with one root "c/"; its top is no file to open.
        File root = File.createTempFile("phone", "");
        root.delete();
        new File(root, "c").mkdirs();
        Map params = new HashMap();
        params.put("fsRoot", root.getPath());
        new FileSystem().registerImplementation(params);

        FileStreamSource source = new FileStreamSource("file:///");
        assertEquals(0, source.getSize());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        assertFalse(source.sendChunk(new ObjectWriter(bytes, (byte) 18), (byte) 1));
    }
}
