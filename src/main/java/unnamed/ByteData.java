/*
 * Holds an optional byte array, streamed as an int length followed by the bytes. Null and empty
 * both write length 0, and both read back as null.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ByteData implements StreamableValue {
	private byte[] data = null;

	static {
		CalraRel.classLoaded("aj");
	}
	
	public final String toString () {
		String str = "CLASS{15}"+"( ";
		// Values are concatenated with no separator, so {1, 23} prints as "CLASS{15}( 123)".
		for (int i=0; data!=null&&i<data.length; i++) {
			str += data[i];
		}
		return str + ")";
	}

	public final void readValue(DataInput in) throws IOException {
		int length = in.readIntValue();
		if (length>0) {
			data = in.readBytes(length);
		} else {
			data = null;
		}
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		if (data==null||data.length<=0) {
			out.writeInt(0);
		} else {
			out.writeInt(data.length);
			out.write(data);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
