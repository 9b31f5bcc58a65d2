package unnamed;

import calrarel.CalraRel;

/**
 * Widget that ignores commands and has zero width. Its height comes from ClipCanvas.lineHeight
 * for its model.
 */
public final class DefaultNode extends Widget {
	static {
	    CalraRel.classLoaded("y");
	}

	public final String toString() {
	    return "CLASS{23}";
	}

	public DefaultNode() {
	    this(FrameType.STYLE_1);
	}

	public DefaultNode(Node model) {
	    super(model);

	}

	public final void handle(GameCommand cmd) {
	}

	public final int getHeight() {
	    return ClipCanvas.lineHeight(model);
	}

	public final int getWidth() {
	    return 0;
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("y");}
	public static void staticSuperCleaningRoutine() {}

}
