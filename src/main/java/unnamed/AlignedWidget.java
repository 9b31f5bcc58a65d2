/*
 * Gives a widget a stored width and height plus one alignment rule per axis that turns the size of
 * the command's component into an aligned width or height. The rules come from the setters, from
 * the reset methods (which set 100) or from readValue, and they are streamed as compact ints after
 * the superclass fields.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class AlignedWidget extends Widget {
	public int width, height;
	/**
	 * For each rule, 0 means the component's full size, 1..100 a percentage of it, and a negative
	 * value a fixed size equal to its magnitude.
	 */
	private int alignPercentX, alignPercentY;

	static {
		CalraRel.classLoaded("dz");
	}

	public AlignedWidget(Node model) {
		super(model);
		alignPercentX = 0;
		alignPercentY = 0;
		width = height = 0;
	}

	public final int getWidth() { return width; }
	public final int getHeight() { return height; }

	/**
	 * For example, with a component 240 wide, a rule of 50 gives 240*50/100 = 120, a rule of 0
	 * gives 240 and a rule of -30 gives 30.
	 */
	public final int getAlignedWidth(GameCommand command) {
		if (command.component != null) {
			final int w = command.component.width;
			if (alignPercentX==0) return w;
			else if (alignPercentX>0) return w*alignPercentX/100;
			else return -alignPercentX;
		}
		// Without a component there is nothing to measure, so the call is logged and 0 is
		// returned.
		ErrorLog.log(this, "GetAlignmentW");
		return 0;
	}

	public final int getAlignedHeight(GameCommand command) {
		if (command.component != null) {
			final int h = command.component.height;
			if (alignPercentY==0) return h;
			else if (alignPercentY>0) return h*alignPercentY/100;
			else return -alignPercentY;
		}
		ErrorLog.log(this, "GetAlignmentH");
		return 0;
	}

	/**
	 * Only 1..100 is accepted here, so 0 and negative rules come only from the constructor or from
	 * readValue.
	 */
	public final void setAlignPercentX(int percent) {
		if ((0<percent) && (percent<=100)) alignPercentX = percent;
		else throw new IllegalArgumentException("0<percent<=100 percent="+percent);
	}

	public final void resetAlignPercentX() {
		alignPercentX = 100;
	}

	public final void setAlignPercentY(int percent) {
		if ((0<percent) && (percent<=100)) alignPercentY = percent;
		else throw new IllegalArgumentException("0<percent<=100 percent="+percent);
	}

	public final void resetAlignPercentY() {
		alignPercentY = 100;
	}

	public final boolean isAlignedDefault() {
		return (alignPercentX==0);
	}

	/**
	 * Reads the two rules in the same order writeValue writes them, after the superclass data.
	 */
	public void readValue(DataInput in) throws IOException {
		super.readValue(in);

		alignPercentX = in.readVarInt();
		alignPercentY = in.readVarInt();
	}

	public void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);

		out.writeCompactInt(alignPercentX);
		out.writeCompactInt(alignPercentY);
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dz");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
