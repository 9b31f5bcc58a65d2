package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Durability implements StreamableValue {

	private short code;

	public byte flags;

	public int offset;

	public int length;

	public DataBlock body;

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
		this.flags = input.readSignedByte();
		this.offset = input.readIntValue();
		this.length = input.readIntValue();
		this.body = new DataBlock(input);
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		out.writeShort(this.code);
		out.writeByte(this.flags);
		out.writeInt(offset);
		out.writeInt(length);
		this.body.writeValue(out);
	}

	public static void staticSuperCleaningRoutine() {
	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("ca");

	}

}
