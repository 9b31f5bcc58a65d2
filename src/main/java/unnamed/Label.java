/*
 * Widget that draws its text at its x,y position on PAINT, sized by ClipCanvas from the text width
 * and one line height. The text comes from a constructor or from the stream as one UTF string.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

//label is simply a string that can be placed anywhere
public final class Label extends Widget
	implements StreamableValue,CommandHandler
{
	private String text;
	static {
		CalraRel.classLoaded("be");
	}
	public final String toString() {
		return "CLASS{54}";
	}
	
	public final int getWidth() {
		return ClipCanvas.textWidth(model,text);
	}
	
	public final int getHeight() {
		return ClipCanvas.lineHeight(model);
	}
	
	public Label(Node model) {
		super(model);
	}
	
	/**
	 * Constructors without a model use FrameType.STYLE_1.
	 */
	public Label() {
		this(FrameType.STYLE_1);
	}
	
	public Label(String text,Node model) {
		this(model);
		this.text=text;
	}
	
	public Label(String text) {
		this();
		this.text=text;
	}
	
	public final void handle(GameCommand command) {
		super.handle(command);
		ClipCanvas canvas;
		
		// The superclass sees every command first; with no text, painting is skipped.
		if (this.text==null)
			return;
		if (command.action==EventType.PAINT) {
			if (command.param instanceof ClipCanvas) {
				(canvas=(ClipCanvas)command.param).setTextStyle(model);
				canvas.drawText(text,x,y);
			}
		}
	}
	
	public final void readValue(DataInput in) throws IOException {
		this.text=in.readString();
	}
	
	public final void writeValue(ObjectWriter out) throws IOException {
		out.writeUtf(this.text);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("be");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
