/*
 * Adds one boolean, true by default, to the data ComboBase reads and writes; it goes after the
 * superclass data, so readValue and writeValue must keep the same order.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class BooleanElement extends ComboBase
{
	public boolean enabled=true;
	static {
		CalraRel.classLoaded("ba");
	}
	public void readValue(DataInput in) throws IOException {
		super.readValue(in);
		enabled=in.readBool();
	}

	public void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		out.writeBoolean(enabled);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ba");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
