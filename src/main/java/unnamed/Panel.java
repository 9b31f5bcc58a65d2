/*
 * Widget whose size is set on LAYOUT: its width is the component's width and its height is style
 * entry 53. On PAINT it fills its rectangle with color 0 and draws a line in the color of style
 * entry 52 one pixel inside the top edge. Both steps run before the superclass sees the command.
 */
package unnamed;

import calrarel.CalraRel;

public final class Panel extends Widget implements CommandHandler
{
	private int width=0;
	private int height=0;
	static {
		CalraRel.classLoaded("aw");
	}
	public final String toString() {
		return "CLASS{48}";
	}
	public final int getWidth() {
		return width;
	}
	public final int getHeight() {
		return height;
	}
	
	public Panel(Node model) {
		super(model);
	}

	public Panel() {
		this(FrameType.STYLE_1);
	}
	
	public final void handle(GameCommand command) {
		// Width and height stay 0 until the first LAYOUT. The line is inset one pixel from each
		// end, e.g. x=10 and width=100 give x from 11 to 108.
		if (command.action==EventType.PAINT)
			if (command.param instanceof ClipCanvas) {
				((ClipCanvas)command.param).setColor(0);
				((ClipCanvas)command.param).fillRect(super.x,super.y,width,height);
				((ClipCanvas)command.param).setColor(((IntValue)command.component.canvas.styles.getStyleEntry(52)).value);
				((ClipCanvas)command.param).drawLine(super.x+1,super.y+1,(super.x+width)-2,super.y+1);
			}
		if (command.action==EventType.LAYOUT) {
			if (command.component!=null) {
				height=((IntValue)command.component.canvas.styles.getStyleEntry(53)).value;
				width=command.component.width;
			}
			else
				ErrorLog.log(this,"xcP.cEB==null");
		}
		super.handle(command);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aw");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
