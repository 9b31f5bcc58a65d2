package unnamed;

import java.io.IOException;

public final class ColorValue extends Background {
	
	public final String toString() {
		return "CLASS{25}";
	}
	
	public int value;
	
	public ColorValue() {
	}
	
	public ColorValue(int color) {
		this.value = color;
	}
	
	public final void readBody(DataInput in) {
		// Reads the four-byte int that writeBody writes.
		this.value = in.readIntValue();
	}
	
	public final void writeBody(ObjectWriter out) throws IOException {
		out.writeInt(this.value);
	}
	
	public final boolean equals(Object other) {
		if (other == null)
			return false;
		// Only the exact same class compares equal, never a subclass.
		if (this.getClass() != other.getClass())
			return false;
		final ColorValue ref = (ColorValue) other;
		if (this.value != ref.value)
			return false;
		return true;
	}
	
	public final int hashCode() {
		// Equal values give equal hashes, which matches equals.
		return this.value;
	}
	
	static {
		calrarel.CalraRel.classLoaded("ej");
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("ej");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
