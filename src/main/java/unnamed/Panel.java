package unnamed;

import calrarel.CalraRel;

public final class Panel extends Widget implements CommandListener2
{
	private int width=0;
	private int height=0;
	static {
		CalraRel.classLoaded("aw");
	}
	public final String toString() {
		return "CLASS{48}";
	}
	public final int getWidth2() {
		return width;
	}
	public final int getHeight() {
		return height;
	}
	
	public Panel(Node arg0) {
		super(arg0);
	}

	public Panel() {
		this(FrameType.STYLE_1);
	}
	
	public final void handle(Command2 arg0) {
		if (arg0.action==EventType.PAINT)
			if (arg0.param instanceof ClipCanvas) {
				((ClipCanvas)arg0.param).setColor(0);
				((ClipCanvas)arg0.param).fillRect(super.x,super.y,width,height);
				((ClipCanvas)arg0.param).setColor(((IntValue)arg0.component.canvas.styles.getStyleEntry(52)).value);
				((ClipCanvas)arg0.param).drawLine(super.x+1,super.y+1,(super.x+width)-2,super.y+1);
			}
		if (arg0.action==EventType.LAYOUT) {
			if (arg0.component!=null) {
				height=((IntValue)arg0.component.canvas.styles.getStyleEntry(53)).value;
				width=arg0.component.width;
			}
			else
				ErrorLog.log(this,"xcP.cEB==null");
		}
		super.handle(arg0);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aw");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
