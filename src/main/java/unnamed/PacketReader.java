package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/** Reads and writes packet fields: bytes, words, double words, TLV fields, and a reply payload's numbers and strings. */
public final class PacketReader {
    private static int lastId;

    private PacketReader() {
    }

    static void writeByte(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
    }

    static void writeShort(byte[] buffer, int offset, int value) {
        writeShort(buffer, offset, value, true);
    }

    static void writeShort(byte[] buffer, int offset, int value, boolean bigEndian) {
        buffer[offset + (bigEndian ? 0 : 1)] = (byte) (value >> 8);
        buffer[offset + (bigEndian ? 1 : 0)] = (byte) value;
    }

    static void writeInt(byte[] buffer, int offset, long value, boolean bigEndian) {
        for (int i = 0; i < 4; i++) {
            buffer[offset + (bigEndian ? 3 - i : i)] = (byte) (value >> (i << 3));
        }
    }

    static int getByte(byte[] buffer, int offset) {
        return buffer[offset] & 0xFF;
    }

    static int readShort(byte[] buffer, int offset) {
        return (getByte(buffer, offset) << 8) | getByte(buffer, offset + 1);
    }

    /** The value of the tag-length-value field at offset, or null when the array ends first. */
    static byte[] readField(byte[] buffer, int offset) {
        if (offset + 4 > buffer.length || offset + 4 + readShort(buffer, offset + 2) > buffer.length) {
            return null;
        }
        byte[] value = new byte[readShort(buffer, offset + 2)];
        System.arraycopy(buffer, offset + 4, value, 0, value.length);
        return value;
    }

    static byte[] encodeString(String text) {
        return encodeText(text, false);
    }

    static String decodeString(byte[] bytes) {
        return decodeText(bytes, 0, bytes.length, false);
    }

    /** UTF-8, or else one byte a character (ISO-8859-1). */
    static byte[] encodeText(String text, boolean utf8) {
        try {
            return text.getBytes(utf8 ? "UTF-8" : "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }

    static String decodeText(byte[] bytes, int offset, int length, boolean utf8) {
        try {
            return new String(bytes, offset, length, utf8 ? "UTF-8" : "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes, offset, length);
        }
    }

    static String byteToString(byte value) {
        return Integer.toString(value);
    }

    static DataInputStream openStream(byte[] bytes) {
        return new DataInputStream(new ByteArrayInputStream(bytes));
    }

    /** A little-endian double word. */
    static int readInt(DataInputStream input) throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= input.readUnsignedByte() << (i << 3);
        }
        return value;
    }

    /** A little-endian word giving the byte count, then the text. */
    static String readString(DataInputStream input) throws IOException {
        byte[] bytes = new byte[input.readUnsignedByte() | input.readUnsignedByte() << 8];
        input.readFully(bytes);
        return decodeString(bytes);
    }

    /** The four bytes of a dotted IPv4 address. */
    static byte[] parseAddress(String address) {
        byte[] bytes = new byte[4];
        for (int i = 0, start = 0; i < 4; i++) {
            int end = address.indexOf('.', start);
            bytes[i] = (byte) Integer.parseInt(address.substring(start, end < 0 ? address.length() : end));
            start = end + 1;
        }
        return bytes;
    }

    /** A new id, one above the last one given. */
    static synchronized int nextId() {
        return ++lastId;
    }
}
