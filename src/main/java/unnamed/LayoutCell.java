package unnamed;

import calrarel.CalraRel;

public final class LayoutCell
{
	public Background anchor;
	public int padLeft;
	public int padTop;
	public int offsetX;
	public int offsetY;
	
	static {
		// Reports loading under the name "z"; staticClinitSuperClone repeats the same call.
		CalraRel.classLoaded("z");
	}
	
	public final String toString() {
		return "CLASS{51}";
	}
	
	
	public LayoutCell(Background anchor, int padLeft, int padTop, int offsetX, int offsetY) {
		// The defaults (null, 4, 4, 0, 0) are always overwritten by the arguments below, so the
		// fields end up exactly as passed.
		this.anchor = null;
		this.padLeft = 4;
		this.padTop = 4;
		this.offsetX = 0;
		this.offsetY = 0;
		this.anchor = anchor;
		this.padLeft = padLeft;
		this.padTop = padTop;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("z");
	}
	
	public static void staticSuperCleaningRoutine() {}
}
