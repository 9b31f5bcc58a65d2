package unnamed;

import java.io.IOException;

/**
 * The `textbox` tag and ObjectIO type 9: a one-line box showing its text, the text between the
 * tags at first. A click opens the phone's text input with the text, and the text confirmed there
 * replaces it. A VALUE command aimed at the box's name takes the text a TextValue param carries and
 * answers with the text in label.
 */
public final class TextField extends AbstractWidget implements TagElement, TextInputHandler {
	private String text = "";
	private boolean pressed = false;

	public TextField(Node model) {
		super(model);
	}

	public final void handle(GameCommand command) {
		super.handle(command);
		if (command.action == EventType.LAYOUT) {
			width = getAlignedWidth(command);
			height = ClipCanvas.lineHeight(model) + 4;
		} else if (command.action == EventType.QUERY) {
			// The box can take the focus.
			command.label = EventType.RESULT;
		} else if (command.action == EventType.PRESS) {
			pressed = true;
		} else if (command.action == EventType.RELEASE) {
			pressed = false;
		} else if (command.action == EventType.CLICK) {
			pressed = false;
			new TextInputScreen(this, text, 100, javax.microedition.lcdui.TextField.ANY);
		} else if (command.action == EventType.PAINT && command.param instanceof ClipCanvas) {
			ClipCanvas canvas = (ClipCanvas) command.param;
			canvas.drawPlaced(pressed ? LayerId.typeCode20 : LayerId.typeCode19, this);
			canvas.setTextStyle(model);
			canvas.drawText(text, x + 2, y + 2, width - 4);
		}
		if (command.target == nameId && command.action == EventType.VALUE) {
			if (command.param instanceof TextValue && ((TextValue) command.param).text != null) {
				text = ((TextValue) command.param).text;
			}
			command.label = new TextValue(text);
		}
	}

	public final void onTextEntered(TextInputScreen screen) {
		text = screen.getText();
		Mine.Main.GameClient.markViewDirty();
	}

	/** The words up to the closing tag are the first text. */
	public final void parseChildren(DataInput input, String closeTag) {
		TagReader reader = new TagReader();
		StringBuffer words = new StringBuffer();
		while (reader.readFrom(input)) {
			if (!reader.isText) {
				if (reader.matchesTagName(closeTag)) {
					break;
				}
			} else {
				if (words.length() > 0) {
					words.append(' ');
				}
				words.append(reader.text);
			}
		}
		text = words.toString();
	}

	public final void readValue(DataInput input) throws IOException {
		super.readValue(input);
		text = input.readString();
		if (text == null) {
			text = "";
		}
	}

	public final void writeValue(ObjectWriter output) throws IOException {
		super.writeValue(output);
		output.writeUtf(text);
	}
}
