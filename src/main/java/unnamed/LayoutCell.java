/*
 * Holds a Background plus four integer edges set from constructor arguments, and reports to
 * CalraRel when the class loads.
 */
package unnamed;

import calrarel.CalraRel;

public final class LayoutCell
{
	public Background frame;
	public int left;
	public int right;
	public int top;
	public int bottom;
	
	static {
		CalraRel.classLoaded("z");
	}
	
	public final String toString() {
		return "CLASS{51}";
	}
	
	
	public LayoutCell(Background frame, int left, int right, int top, int bottom) {
		this.frame = null;
		this.left = 4;
		this.right = 4;
		this.top = 0;
		this.bottom = 0;
		// These assignments run after the defaults, so each field ends equal to its argument.
		this.frame = frame;
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}
	
	/**
	 * Makes the same classLoaded call as the static initializer.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("z");
	}
	
	public static void staticSuperCleaningRoutine() {}
}
