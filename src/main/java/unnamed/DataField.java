/*
 * A Fieldset variant whose parseChildren reads nothing from the input and adds no children;
 * everything else comes from the Fieldset base.
 */
package unnamed;

import calrarel.CalraRel;

public final class DataField extends Fieldset {

	static {
		CalraRel.classLoaded("c");
	}

	public final String toString() {
		return "CLASS{59}";
	}

	public DataField(Node node) {
		super(node);
	}

	public final void parseChildren(DataInput input, String closingTag) {
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("c");
	}

}
