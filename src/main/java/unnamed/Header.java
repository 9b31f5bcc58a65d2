package unnamed;

import java.io.IOException;

public class Header extends Fieldset implements TagElement, CommandHandler {
	
	public String toString() {
		return "CLASS{31}";
	}
	
	public Background normalBackground;
	public Background clickedBackground;
	public Background pressedBackground;
	private boolean clicked = false;
	private boolean pressed = false;
	
	public Header(Node model) {
		super(model);
		this.focusable = true;
		this.paddingTop = 3;
		this.paddingBottom = 2;
		this.paddingRight = 17;
		this.paddingLeft = 17;
		super.defaultStyle = FrameType.STYLE_1;
		// The normal background is the initial one.
		super.background = this.normalBackground = LayerId.typeCode16;
		this.clickedBackground = LayerId.typeCode17;
		this.pressedBackground = LayerId.typeCode18;
	}
	
	public Header() {
		this(FrameType.STYLE_57);
	}
	
	public Header(String text, CommandHandler listener) {
		this();
		super.script = listener;
		super.appendText(text);
	}
	
	public void handle(GameCommand command) {
		if (command.action == EventType.CLICK)
			this.clicked = true;
		else if (command.action == EventType.PRESS)
			this.pressed = true;
		else if (command.action == EventType.RELEASE)
			this.pressed = false;
		else if (command.action == EventType.UPDATE) {
			// On UPDATE the normal background is the default. If a CLICK arrived since the last
			// update, the clicked one is used; otherwise any press is dropped. A press still held
			// after that selects the pressed one.
			super.background = this.normalBackground;
			if (this.clicked)
				super.background = this.clickedBackground;
			else
				this.pressed = false;
			if (this.pressed)
				super.background = this.pressedBackground;
			this.clicked = false;
		}
		super.handle(command);
		// After the superclass handles UPDATE, anything but the pressed background reverts to the
		// normal one, so the clicked one lasts only during that call.
		if (command.action == EventType.UPDATE) {
			if (super.background != this.pressedBackground)
				super.background = this.normalBackground;
		}
	}
	
	public void readValue(DataInput in) throws IOException {
		super.readValue(in);
		// The read order must match writeValue: normal, clicked, pressed, after the superclass data.
		super.background = this.normalBackground = (Background) ObjectCodec.readObject(in);
		this.clickedBackground = (Background) ObjectCodec.readObject(in);
		this.pressedBackground = (Background) ObjectCodec.readObject(in);
	}
	
	public void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		ObjectCodec.writeObject(out, this.normalBackground);
		ObjectCodec.writeObject(out, this.clickedBackground);
		ObjectCodec.writeObject(out, this.pressedBackground);
	}
	
	static {
		calrarel.CalraRel.classLoaded("eh");
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("eh");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
