package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

public final class StreamEntry extends ResourceEntry {

    String fileName;
    String mimeType;
    int totalSize;
    private InputStream source;

    public StreamEntry(String name, PulseController contact, String file, String mime, InputStream stream, int size) {
        super(0L, null, name, 26);
        owner = contact;
        fileName = file;
        mimeType = mime;
        source = stream;
        totalSize = size;
        // Registers this entry with its contact.
        owner.setEntry(this);
    }

    /**
     * Each chunk holds up to 2048 payload bytes after one header byte. For size 5000, chunks 0 and
     * 1 are 2049 bytes and chunk 2 is 5000 % 2048 + 1 = 905 bytes.
     */
    public final byte[] readChunk(int index) {
        byte[] chunk;
        if (index < totalSize / 2048) {
            chunk = new byte[2049];
        } else {
            chunk = new byte[totalSize % 2048 + 1];
        }

        PacketReader.writeByte(chunk, 0, 6);

        try {
            // Reads continue from the stream's position, so chunks must be requested in order. A
            // read failure (or a stream that ends early) is logged and gives null.
            new DataInputStream(source).readFully(chunk, 1, chunk.length - 1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return chunk;
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fc");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("fc");
    }
}
