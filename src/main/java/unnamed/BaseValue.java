/*
 * Abstract base for stream-writable values that reports its class load, returns a fixed toString
 * and leaves writeValue to subclasses.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class BaseValue implements StreamableValue {
	static {
		CalraRel.classLoaded("ad");
	}

	public String toString () {
		return "CLASS{6}";
	}

	public abstract void writeValue(ObjectWriter out) throws IOException;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ad");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
