/*
 * Stand-in for the messenger's server, which can't be had: its user-info service only. It listens
 * on the address ("host:port", loopback) of the setting "messenger.server" and answers each
 * user-info request (FLAP channel 2, SNAC 0x0015/0x0002, type 2000, subtype 1202) with the reply
 * frames StatusQuery reads (type 2010, parts 0xC8, 0xD2, 0xDC, 0xE6, 0xF0, 0xFA), filled from the
 * values it was given for that user, each under the number of the field StatusQuery puts it in.
 *
 *   java -Dmessenger.server=127.0.0.1:5190 -cp target/classes messenger.StatusServer \
 *       4321 1=Ann 38=Anna 39=Lee 12=ann.example 10=30 11=1 13=12.5.1994 22=Riga 40=137 44=chess
 *
 * A number alone starts the values of a user; the next key=value pairs are that user's.
 */
package messenger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

public final class StatusServer implements Runnable {
    private final ServerSocket listener;
    private final Hashtable users;
    private int sequence;

    /** Listens at the setting's address; users maps a user number to its values (field number to text). */
    public StatusServer(Hashtable users) throws IOException {
        String address = System.getProperty("messenger.server");
        int colon = address.lastIndexOf(':');
        listener = new ServerSocket(Integer.parseInt(address.substring(colon + 1)), 5,
                InetAddress.getByName(address.substring(0, colon)));
        this.users = users;
    }

    public static void main(String[] args) throws IOException {
        Hashtable users = new Hashtable();
        Hashtable values = null;
        for (int i = 0; i < args.length; i++) {
            int equals = args[i].indexOf('=');
            if (equals < 0) {
                users.put(args[i], values = new Hashtable());
            } else {
                values.put(args[i].substring(0, equals), args[i].substring(equals + 1));
            }
        }
        new StatusServer(users).run();
    }

    public void close() throws IOException {
        listener.close();
    }

    /** Takes connections until closed, each served on a thread of its own. */
    public void run() {
        try {
            while (true) {
                final Socket client = listener.accept();
                new Thread() {
                    public void run() {
                        serve(client);
                    }
                }.start();
            }
        } catch (IOException closed) {
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            while (true) {
                byte[] header = new byte[6];
                in.readFully(header);
                byte[] data = new byte[(header[4] & 255) << 8 | header[5] & 255];
                in.readFully(data);
                // SNAC (10 bytes), then TLV 1: type, length, chunk length, sender, type, number, data
                if (header[1] == 2 && word(data, 0, true) == 0x15 && word(data, 2, true) == 2
                        && word(data, 20, false) == 2000 && word(data, 24, false) == 1202) {
                    reply(out, word(data, 22, false), Long.toString(dword(data, 26)));
                }
            }
        } catch (IOException gone) {
        }
    }

    private void reply(OutputStream out, int number, String user) throws IOException {
        Hashtable values = users.get(user) == null ? new Hashtable() : (Hashtable) users.get(user);
        int slots = 0;
        while (slots < 4 && values.get(Integer.toString(40 + slots)) != null) {
            slots++;
        }
        String[] birthDate = split(text(values, "13", "0.0.0"));
        Object[][] parts = {
            {new Integer(0xC8), text(values, "1"), text(values, "38"), text(values, "39"), text(values, "3"),
                text(values, "4"), text(values, "5"), text(values, "6"), text(values, "7"), text(values, "8"),
                text(values, "9"), "", new Integer(0), new byte[3]},
            {new Integer(0xD2), text(values, "14"), text(values, "15"), text(values, "16"), text(values, "17"),
                text(values, "18"), "", new Integer(0), text(values, "19"), text(values, "20"), text(values, "21")},
            {new Integer(0xDC), new Integer(text(values, "10", "0")), new byte[] {Byte.parseByte(text(values, "11", "0"))},
                text(values, "12"), new Integer(birthDate[2]),
                new byte[] {Byte.parseByte(birthDate[1]), Byte.parseByte(birthDate[0])}},
            {new Integer(0xE6), text(values, "22")},
            {new Integer(0xF0), new byte[] {(byte) slots}},
            {new Integer(0xFA)},
        };
        for (int i = 0; i < parts.length; i++) {
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            for (int j = 0; j < parts[i].length; j++) {
                write(payload, parts[i][j]);
                if (j == 0) {
                    payload.write(0x0A);
                }
            }
            for (int n = 0; i == 4 && n < slots; n++) {
                write(payload, new Integer(text(values, Integer.toString(40 + n))));
                write(payload, text(values, Integer.toString(44 + n)));
            }
            out.write(frame(number, user, payload.toByteArray()));
        }
        out.flush();
    }

    /** A reply frame: FLAP channel 2, SNAC 0x0015/0x0003, TLV 1 with type 2010. */
    private synchronized byte[] frame(int number, String user, byte[] payload) {
        byte[] out = new byte[30 + payload.length];
        out[0] = 0x2A;
        out[1] = 2;
        put(out, 2, ++sequence & 0x7FFF, 2, true);
        put(out, 4, out.length - 6, 2, true);
        put(out, 6, 0x15, 2, true);
        put(out, 8, 3, 2, true);
        put(out, 12, number, 4, true);
        put(out, 16, 1, 2, true);
        put(out, 18, out.length - 20, 2, true);
        put(out, 20, out.length - 22, 2, false);
        put(out, 22, Long.parseLong(user), 4, false);
        put(out, 26, 2010, 2, false);
        put(out, 28, number, 2, false);
        System.arraycopy(payload, 0, out, 30, payload.length);
        return out;
    }

    /** An Integer as a little-endian double word, a String as a little-endian word of length and its bytes, bytes as they are. */
    private static void write(ByteArrayOutputStream out, Object value) throws IOException {
        byte[] bytes;
        if (value instanceof Integer) {
            bytes = new byte[4];
            put(bytes, 0, ((Integer) value).intValue(), 4, false);
        } else if (value instanceof String) {
            byte[] text = ((String) value).getBytes("ISO-8859-1");
            bytes = new byte[2 + text.length];
            put(bytes, 0, text.length, 2, false);
            System.arraycopy(text, 0, bytes, 2, text.length);
        } else {
            bytes = (byte[]) value;
        }
        out.write(bytes);
    }

    private static void put(byte[] buffer, int offset, long value, int size, boolean bigEndian) {
        for (int i = 0; i < size; i++) {
            buffer[offset + (bigEndian ? size - 1 - i : i)] = (byte) (value >> (i << 3));
        }
    }

    private static int word(byte[] buffer, int offset, boolean bigEndian) {
        int first = buffer[offset] & 255;
        int second = buffer[offset + 1] & 255;
        return bigEndian ? first << 8 | second : second << 8 | first;
    }

    private static long dword(byte[] buffer, int offset) {
        return (long) word(buffer, offset + 2, false) << 16 | word(buffer, offset, false);
    }

    private static String text(Hashtable values, String field) {
        return text(values, field, "");
    }

    private static String text(Hashtable values, String field, String otherwise) {
        return values.get(field) == null ? otherwise : (String) values.get(field);
    }

    /** "day.month.year" as its three parts. */
    private static String[] split(String date) {
        int first = date.indexOf('.');
        int second = date.indexOf('.', first + 1);
        return new String[] {date.substring(0, first), date.substring(first + 1, second), date.substring(second + 1)};
    }
}
