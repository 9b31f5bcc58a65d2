package unnamed;

import java.io.IOException;

public class Header extends Fieldset implements TagElement, CommandListener2 {
	
	public String toString() {
		return "CLASS{31}";
	}
	
	// 
	// Instance state
	// 
	public Background startItem;
	public Background altItem;
	public Background endItem;
	private boolean pending = false;
	private boolean active = false;
	
	// 
	// Constructor
	// 
	public Header(Node defaultTag) {
		super(defaultTag);
		this.focusable = true;
		this.paddingTop = (byte) 3;
		this.paddingBottom = (byte) 2;
		this.paddingRight = (byte) 17;
		this.paddingLeft = (byte) 17;
		super.defaultStyle = FrameType.STYLE_1;
		// The start item is the initial background.
		super.background = this.startItem = LayerId.typeCode16;
		this.altItem = LayerId.typeCode17;
		this.endItem = LayerId.typeCode18;
	}
	
	public Header() {
		this(FrameType.STYLE_57);
	}
	
	public Header(String text, CommandListener2 listener) {
		this();
		super.script = listener;
		super.appendText(text);
	}
	
	// 
	// Methods
	// 
	public void handle(Command2 msg) {
		if (msg.action == EventType.CLICK)
			this.pending = true;
		else if (msg.action == EventType.PRESS)
			this.active = true;
		else if (msg.action == EventType.RELEASE)
			this.active = false;
		else if (msg.action == EventType.UPDATE) {
			// On COMMIT the start item is the default. If SHOW arrived since the last commit, the
			// alt item is used; otherwise any press is dropped. A press still held after that
			// selects the end item.
			super.background = this.startItem;
			if (this.pending)
				super.background = this.altItem;
			else
				this.active = false;
			if (this.active)
				super.background = this.endItem;
			this.pending = false;
		}
		super.handle(msg);
		// After the superclass handles COMMIT, anything but the end item reverts to start, so the
		// alt item lasts only during that call.
		if (msg.action == EventType.UPDATE) {
			if (super.background != this.endItem)
				super.background = this.startItem;
		}
	}
	
	public void readValue(DataInput in) throws IOException {
		super.readValue(in);
		// The read order must match writeValue: start, alt, end, after the superclass data.
		super.background = this.startItem = (Background) ObjectCodec.readObject(in);
		this.altItem = (Background) ObjectCodec.readObject(in);
		this.endItem = (Background) ObjectCodec.readObject(in);
	}
	
	public void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		ObjectCodec.writeObject(out, this.startItem);
		ObjectCodec.writeObject(out, this.altItem);
		ObjectCodec.writeObject(out, this.endItem);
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
