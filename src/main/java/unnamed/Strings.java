package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/** The messenger's options table (text under each option number) in record store "options"; the screens' style. */
public final class Strings {
    static int fontStyle = Font.STYLE_PLAIN;
    static int highlightColor = 0x9CC3E6;
    static int gradientSize;
    private static final Hashtable values = new Hashtable();

    private Strings() {
    }

    public static void load() {
        values.clear();
        try {
            byte[] record = readRecord("options");
            if (record != null) {
                DataInputStream input = new DataInputStream(new ByteArrayInputStream(record));
                while (input.available() > 0) {
                    values.put(new Integer(input.readShort()), input.readUTF());
                }
            }
        } catch (Exception e) {
        }
    }

    /** The one record of a store of the messenger's, or null while it has none. */
    static byte[] readRecord(String name) throws Exception {
        RecordStore store = CalraRel.openRecordStore(name, true, name);
        byte[] record = store.getNumRecords() > 0 ? store.getRecord(1) : null;
        store.closeRecordStore();
        return record;
    }

    /** Puts the record in place of the store's one record. */
    static void writeRecord(String name, byte[] record) throws Exception {
        RecordStore store = CalraRel.openRecordStore(name, true, name);
        if (store.getNumRecords() > 0) {
            store.setRecord(1, record, 0, record.length);
        } else {
            store.addRecord(record, 0, record.length);
        }
        store.closeRecordStore();
    }

    static void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(bytes);
            for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
                Integer key = (Integer) keys.nextElement();
                output.writeShort(key.intValue());
                output.writeUTF((String) values.get(key));
            }
            writeRecord("options", bytes.toByteArray());
        } catch (Exception e) {
        }
    }

    static String get(int option) {
        String value = (String) values.get(new Integer(option));
        return value == null ? "" : value;
    }

    static int getInt(int option) {
        return get(option).length() == 0 ? 0 : Integer.parseInt(get(option));
    }

    static boolean getBoolean(int option) {
        return getInt(option) != 0;
    }

    /** The status flags the options add to the user's status: none here. */
    static long getExtraFlags() {
        return 0L;
    }

    static void set(int option, String value) {
        values.put(new Integer(option), value);
    }

    static void set(int option, int value) {
        set(option, Integer.toString(value));
    }

    static void setFlag(int option, boolean value) {
        set(option, value ? 1 : 0);
    }
}
