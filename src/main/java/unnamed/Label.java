package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

//label is simply a string that can be placed anywhere
public final class Label extends Widget
	implements StreamableValue,CommandListener2
{
	private String text;
	static {
		CalraRel.classLoaded("be");
	}
	public final String toString() {
		return "CLASS{54}";
	}
	
	public final int getWidth2() {
		return ClipCanvas.textWidth(model,text);
	}
	
	public final int getHeight() {
		return ClipCanvas.lineHeight(model);
	}
	
	public Label(Node model) {
		super(model);
	}
	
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
	
	public final void handle(Command2 c) {
		super.handle(c);
		ClipCanvas canvas;
		
		if (this.text==null)
			return;
		if (c.action==EventType.PAINT) {
			if (c.param instanceof ClipCanvas) {
				(canvas=(ClipCanvas)c.param).setTextStyle(model);
				canvas.drawText(text,x,y);
			}
		}
	}
	
	public final void readValue(DataInput c) throws IOException {
		this.text=c.readString();
	}
	
	public final void writeValue(ObjectWriter c) throws IOException {
		c.writeUtf(this.text);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("be");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
