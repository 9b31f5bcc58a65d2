package unnamed;

/**
 * The client's error log: each entry is an ErrorReport of the object involved, the exception and a
 * comment, printed to the console.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(Object source, String text) {
        log(source, null, text);
    }

    public static void log(Object source, Exception error) {
        log(source, error, null);
    }

    public static void log(Object source, Exception error, String text) {
        new ErrorReport((byte) 1, source, error, text).print();
    }

    /** Names an object for a log line: its class and its text, or "null". */
    public static String describe(Object value) {
        if (value == null) {
            return "null";
        }
        return value.getClass().getName() + ":" + value;
    }
}
