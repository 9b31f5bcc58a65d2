package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

/** The messenger's log: prints what it is given and keeps the last data of each kind. */
public final class Log {
    static final Hashtable last = new Hashtable();

    private Log() {
    }

    static void write(int kind, Object data) {
        last.put(new Integer(kind), data);
        Object[] items = data instanceof Object[] ? (Object[]) data : new Object[] {data};
        StringBuffer line = new StringBuffer().append(kind);
        for (int i = 0; i < items.length; i++) {
            line.append(i == 0 ? ": " : " | ").append(items[i]);
        }
        CalraRel.out.println(line);
    }
}
