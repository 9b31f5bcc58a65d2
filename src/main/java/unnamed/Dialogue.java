/*
 * Abstract ComboBase that adds an int index and a byte of flags to its serialized form. Both
 * methods must keep the same order (base fields, then index, then flags) for saved data to read
 * back.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class Dialogue extends ComboBase {

	public byte flags = 0;

	public int index = 0;

	static {
		CalraRel.classLoaded("by");
	}

	public abstract Widget getHeader();

	public abstract Widget getFooter();

	public void readValue(DataInput input) throws IOException {
		super.readValue(input);
		index = input.readIntValue();
		flags = input.readSignedByte();
	}

	public void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		out.writeInt(index);
		out.writeByte(flags);
	}

	public static void staticSuperCleaningRoutine() {

	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("by");
	}

}
