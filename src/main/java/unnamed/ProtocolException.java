/*
 * An IOException subtype carrying a message, so handlers for IOException also catch it; its
 * toString gives a fixed string, not the message.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolException extends IOException {

    public ProtocolException(String message) {
        super(message);
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ew");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("ew");
    }

    public final String toString() {
        return "CLASS{4}";
    }
}
