/*
 * Wraps an InputStream as a DataInput and adds no state or behaviour of its own.
 */
package unnamed;

import java.io.InputStream;

import calrarel.CalraRel;

public final class StreamDataInput extends DataInput {

	static {
		CalraRel.classLoaded("dx");
	}

	public StreamDataInput(InputStream in) {
		super(in);
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dx");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
