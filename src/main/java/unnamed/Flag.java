/*
 * Wraps one boolean as a streamable value: readValue and writeValue use the matching boolean read
 * and write, and toString adds true or false after a fixed prefix.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Flag implements StreamableValue {
    public boolean value;

    static {
        CalraRel.classLoaded("dn");
    }

    /**
     * A new Flag starts false.
     */
    public Flag() {
        value = false;
    }

    public Flag(boolean value) {
        this.value = value;
    }

    public final void readValue(DataInput input) throws IOException {
        this.value = input.readBool();
    }

    public final void writeValue(ObjectWriter output) throws IOException {
        output.writeBoolean(this.value);
    }

    public final String toString() {
        return "CLASS{49}" + (this.value ? "true" : "false");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dn");
    }

    public static void staticSuperCleaningRoutine() {}
}
