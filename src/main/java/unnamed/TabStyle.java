/*
 * A widget of configurable width (15 by default) and zero height. The width is streamed as one
 * byte only when the stream version is 17 or higher; older versions read and write nothing and
 * keep the current width.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class TabStyle extends Widget {
	private byte width = 15;

	static {
		CalraRel.classLoaded("ac");
	}
	
	public final String toString () {
		return "CLASS{39}";
	}

	public final int getWidth() {
		return width;
	}
	
	public final int getHeight() {
		return 0;
	}

	public TabStyle(Node parent) {
		super(parent);
	}
	
	public TabStyle() {
		this(FrameType.STYLE_1);
	}

	public final void readValue(DataInput in) throws IOException {
		if (in.version >= 17) {
			width = in.readByte();
			// Every width read is printed to CalraRel.out.
			CalraRel.out.println("bTab="+width);
		}
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		if (out.version >= 17) {
			out.writeByte(width);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ac");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
