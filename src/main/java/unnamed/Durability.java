/*
 * Serializable record holding a short code, a bar style, elapsed and total duration, and then a
 * nested DataBlock. Reading and writing use the same field order.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Durability implements StreamableValue {

	private short code;

	public byte barStyle;

	public int elapsed;

	public int duration;

	public DataBlock next;

	static {
		CalraRel.classLoaded("ca");
	}

	public final String toString() {
		return "CLASS{53}";
	}

	public Durability() {
	}

	public Durability(DataInput input) throws IOException {
		this.readValue(input);
	}

	public final void readValue(DataInput input) throws IOException {
		this.code = input.readShort();
		this.barStyle = input.readSignedByte();
		this.elapsed = input.readIntValue();
		this.duration = input.readIntValue();
		this.next = new DataBlock(input);
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		out.writeShort(this.code);
		out.writeByte(this.barStyle);
		out.writeInt(elapsed);
		out.writeInt(duration);
		// The default constructor leaves next null, so next must be assigned before writeValue is
		// called.
		this.next.writeValue(out);
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("ca");

	}

}
