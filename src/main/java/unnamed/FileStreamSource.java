/*
 * Reads a file through a read-only FileConnection opened in the constructor and copies it lazily.
 * The first sendChunk call writes the entry-type byte and the compact length, then opens the
 * stream. Each later call copies up to one buffer of bytes. Once position reaches length, the next
 * call closes the stream and returns false. The read buffer is one static array shared by all
 * instances.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * Sends a file to an ObjectWriter in chunks of at most 4096 bytes, one chunk per sendChunk call.
 */
final class FileStreamSource implements Selectable {

    private String url;
    /**
     * Null when the path could not be opened.
     */
    private FileConnection connection = null;
    private int length = 0;
    /**
     * Counts the bytes already written for the current stream; length is set from the file size
     * when the stream opens.
     */
    private int position = 0;
    private InputStream input = null;
    private static byte[] buffer;

    FileStreamSource(String path) {
        url = path;

        try {
            connection = (FileConnection) Connector.open(url, Connector.READ);
        } catch (IOException ioe) {
            connection = null;
            ioe.printStackTrace();
        }
    }

    public final String getName() {
        return url;
    }

    public final int getSize() {
        // A path that could not be opened has no size.
        if (connection == null) {
            return 0;
        }
        try {
            // fileSize returns a long, and the cast keeps only its low 32 bits.
            return (int) connection.fileSize();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return 0;
        }
    }

    public final void release() {
        try {
            if (connection != null) {
                connection.close();
                // Nulled so that a second release call does nothing.
                connection = null;
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public final boolean sendChunk(ObjectWriter out, byte entryType) {
        try {
            // Finishing closes and nulls the stream, so a later call would open it again and write
            // the header again.
            if (input != null && position == length) {
                input.close();
                input = null;
                return false;
            }

            // Example: a 10000-byte file takes four calls. The first writes the header and 4096
            // bytes, the second 4096, the third 1808, and the fourth returns false. An empty file
            // gives header only, then false.
            if (input == null) {
                length = getSize();
                position = 0;
                // A path that could not be opened fails as any I/O failure does.
                if (connection == null) {
                    throw new IOException(url);
                }
                input = connection.openInputStream();

                out.writeByte(entryType);
                out.writeCompactInt(length);
            }

            if (input != null) {
                int chunkSize = length - position;
                if (chunkSize > buffer.length) {
                    chunkSize = buffer.length;
                }

                int read = input.read(buffer, 0, chunkSize);
                // A negative result means the stream ended before length bytes, which is treated
                // as a failure.
                if (read < 0) {
                    throw new IOException();
                }

                if (read > 0) {
                    out.write(buffer, 0, read);
                }

                // A short read only advances position by what was read; the rest goes out on later
                // calls.
                position += read;
            }

            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        }
    }

    public final int getPosition() {
        return position;
    }

    public final int getLength() {
        return length;
    }

    /**
     * This reallocates the shared buffer; after staticSuperCleaningRoutine, sendChunk needs it again.
     */
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("f");
        buffer = new byte[4096];
    }

    public static void staticSuperCleaningRoutine() {
        buffer = null;
    }

    static {
        calrarel.CalraRel.classLoaded("f");
        buffer = new byte[4096];
    }
}
