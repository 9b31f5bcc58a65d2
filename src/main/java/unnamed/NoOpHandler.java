/*
 * A TextListener whose resource, tag, attribute and stream methods all do nothing, so it reads and
 * writes no bytes. It only reports its class load and returns a fixed toString.
 */
package unnamed;

import calrarel.CalraRel;

public final class NoOpHandler implements TextListener {
	static {
		CalraRel.classLoaded("ai");
	}

	public final String toString () {
		return "CLASS{44}";
	}
	public final void loadResource(String name) {}
	public final void parseChildren(DataInput in, String name) {}
	public final void applyAttributes(TagReader reader) {}
	public final void readValue(DataInput in) {}
	public final void writeValue(ObjectWriter out) {}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ai");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
