/*
 * Background that holds one int color, sent as a single int by readBody and writeBody and compared
 * by exact class and color.
 */
package unnamed;

import java.io.IOException;

public final class ColorValue extends Background {
	
	public final String toString() {
		return "CLASS{25}";
	}
	
	public int color;
	
	public ColorValue() {
	}
	
	public ColorValue(int color) {
		this.color = color;
	}
	
	/**
	 * readIntValue rethrows any read failure unchecked, so this method declares no IOException.
	 */
	public final void readBody(DataInput in) {
		this.color = in.readIntValue();
	}
	
	public final void writeBody(ObjectWriter out) throws IOException {
		out.writeInt(this.color);
	}
	
	public final boolean equals(Object other) {
		if (other == null)
			return false;
		if (this.getClass() != other.getClass())
			return false;
		final ColorValue ref = (ColorValue) other;
		if (this.color != ref.color)
			return false;
		return true;
	}
	
	public final int hashCode() {
		// The color is the hash, which matches equals comparing only color.
		return this.color;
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
