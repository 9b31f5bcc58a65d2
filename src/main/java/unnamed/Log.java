package unnamed;

import calrarel.CalraRel;

/** The messenger's log: prints what it is given. */
public final class Log {
    private Log() {
    }

    static void write(int kind, Object data) {
        Object[] items = data instanceof Object[] ? (Object[]) data : new Object[] {data};
        StringBuffer line = new StringBuffer().append(kind);
        for (int i = 0; i < items.length; i++) {
            line.append(i == 0 ? ": " : " | ").append(items[i]);
        }
        CalraRel.out.println(line);
    }
}
