/*
 * Selection box that shows option rows from a Fieldset through a ScrollView and keeps a parallel
 * Vector of keys, one per row, so a row index also picks its key. Options come from parsed option
 * tags or from readValue. Events arrive through handle or handleUnfocused: the first paints the
 * focused backgrounds, the second paints the unfocused ones and drops input. Both pass through
 * dispatchToChildren, which lays out, paints and tracks the selected row. A VALUE event sent to
 * the box's name id reads or sets the selected key.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

public final class OptionListBox extends Dialogue implements TagElement {

	/** Число видимых строк*/
	private int visibleRows;
	/** Индекс выбранного значения */
	private int selectedIndex;

	private final ScrollView optionRenderer;
	private final Fieldset optionModel;
	private final Vector optionItems;
	/**
	 * Replaced in initOptions by the Fieldset's own child list, so row lookups by selectedIndex
	 * read the live options.
	 */
	private SelectionList children = new SelectionList();

	public boolean enabled;
	private Dialog leftButton, centerButton, rightButton;

	private final Background[] boxBackgrounds, listBorders;
	/**
	 * Width given to the list on LAYOUT: when not enabled, handle sets half the component width
	 * (240 gives 120), and handleUnfocused sets the full width.
	 */
	private int listWidth;
	private static ScriptCommand closeCommand;
	private static CommandHandler closeHandler;

	static {
		CalraRel.classLoaded("ec");
		// A single shared command, sent to the default target ('g'), used by every close button; it
		// is rebuilt in staticClinitSuperClone and cleared in staticSuperCleaningRoutine.
		closeHandler = CommandFactory.onClick(
			closeCommand = new ScriptCommand(
				'g',
				EventType.ROOT, EventType.REMOVE_DIALOGUE, null
			)
		);
	}

	public final String toString() {
		return "CLASS{" + 13 + "}";
	}

	public OptionListBox() {
		visibleRows = 3;
		selectedIndex = 0;

		// Index 0 is the unfocused state and index 1 the focused state; see setFocusState.
		boxBackgrounds = new Background[]{LayerId.typeCode59, LayerId.typeCode60};
		listBorders = new Background[]{LayerId.typeCode61, LayerId.typeCode61};

		optionModel = new Fieldset();
		optionRenderer = new ScrollView(optionModel);
		optionItems = new Vector();

		// Three close buttons that differ only in which of the three slots holds the header;
		// getFooter chooses among them.
		leftButton = new Dialog(
			new Header("Закрыть", closeHandler),
			null, null, false);

		centerButton = new Dialog(
			null, new Header("Закрыть", closeHandler),
			null, false);

		rightButton = new Dialog(
			null, null, new Header("Закрыть", closeHandler),
			false);

		initOptions();
		flags = 1;
	}

	public final Widget getCurrentChild() {
		return children.get(selectedIndex);
	}

	private void clearOptions() {
		optionModel.clearChildren();
		optionItems.removeAllElements();
	}

	public final void handle(GameCommand command) {
		super.attachState(command);
		// Moves the command into this box's coordinates for the children, and the move is undone
		// at the end.
		command.translate(x, y);

		if (command.action == EventType.PAINT) setFocusState(1);
		if ((command.action == EventType.LAYOUT) && !enabled) listWidth = (int)(command.component.width*0.5);

		dispatchToChildren(command);

		// The close command is posted only when the current child is not an ActorNode.
		if ((command.action == EventType.CLICK) && !(children.get(selectedIndex) instanceof ActorNode)) GameCommand.defaultTarget.handle(closeCommand);
		command.translate(-x, -y);
	}

	public final void handleUnfocused(GameCommand command) {
		// Input actions are dropped before any translation, so there is nothing to undo.
		if (
			(command.action == EventType.FOCUS) ||
			(command.action == EventType.PRESS) ||
			(command.action == EventType.MOVE) ||
			(command.action == EventType.RELEASE) ||
			(command.action == EventType.CLICK)
		) return;
		command.translate(x, y);

		if (command.action == EventType.PAINT) setFocusState(0);
		if (command.action == EventType.LAYOUT)
			listWidth = command.component.width;

		dispatchToChildren(command);

		command.translate(-x, -y);
	}

	private void dispatchToChildren(GameCommand command) {
		if (!(children.get(selectedIndex) instanceof ActorNode)) super.handle(command);

		// A VALUE event aimed at this box's name id selects the matching option and returns that
		// option's key in label.
		if ((command.target == nameId) && (command.action == EventType.VALUE)) {
			if (command.param instanceof StreamableValue) {
				final StreamableValue key = (StreamableValue)command.param;

				// The loop does not stop at the first match, so with duplicate keys the last
				// matching row is chosen; with no match the selection stays as it was.
				for (int i=0; i<optionItems.size(); i++) {
					if (optionItems.elementAt(i).equals(key)) {
						if (i < 0) selectedIndex = 0;
						else if (i >= optionItems.size()) selectedIndex = optionItems.size() - 1;
						else selectedIndex = i;
					}
				}
			}
			// The current key is returned even when no key was supplied, so a VALUE event without
			// a StreamableValue param just reads the selection.
			command.label = optionItems.elementAt(selectedIndex);
		}

		if (command.action == EventType.LAYOUT) {
			// The Runnable returned by setPosition is run after sizing to undo that position
			// change.
			Runnable restore = command.setPosition(listWidth, command.component.height);
			optionRenderer.width = width = listWidth;
			optionRenderer.handle(command);
			// Height starts at 7 and ends at the bottom of the last existing row among the first
			// visibleRows, plus 4; rows at y 3, 15 and 27, each 12 high, give 27+12+4 = 43, and
			// with no rows it stays 7.
			height = 7;
			for (int i = 0; i < visibleRows; i++) {
				if (i >= children.size()) continue;
				final AlignedWidget item = (AlignedWidget)children.get(i);
				height = item.y+item.height + 4;
			}

			optionRenderer.height = height;
			restore.run();

			// Layout stops here, so the list is not handled a second time.
			return;
		} else if ((command.action == EventType.PAINT) && (background != null)) {
			command.component.canvas.drawAtOrigin(background, this);
		}

		optionRenderer.handle(command);

		// The chosen option follows the list's selection, which a press or the keys move too.
		if (command.action == EventType.FOCUS || command.action == EventType.PRESS || command.action == EventType.MOVE) {
			int selected;
			// When no row is selected, -1 becomes row 0, and the same value goes to both the box
			// and the model's focus index.
			if ((selected = optionModel.children.getSelected())==-1) selected = 0;
			selectedIndex = optionModel.focusIndex = selected;

		}
	}

	public final void applyAttributes(TagReader attrs) {
		// The select's name is its list's, which answers the VALUE requests.
		super.applyAttributes(attrs);
	}

	public final void parseChildren(DataInput reader, String closingTag) {
		synchronized (this) {
			// Old options and keys are cleared before parsing, so the two lists stay the same
			// length.
			clearOptions();
		}

		final TagReader tag = new TagReader();

		for (;;) {

			// Parsing ends when no more tags can be read or when the closing tag is met; unknown
			// tags are logged and skipped.
			if (!tag.readFrom(reader)) break;

			synchronized (this) {
				if (tag.matchesTagName("option")) {
					Fieldset element;
					(element = new Fieldset(model)).applyAttributes(tag);

					element.parseChildren(reader, "/option");
					optionModel.addChild(element);
					// An option's key is its number from 0.
					optionItems.addElement(new IntValue(optionItems.size()));
				} else if (tag.matchesTagName("script")) {
					readScript(reader);
				} else {
					if (tag.matchesTagName(closingTag)) break;

					ErrorLog.log(this, "Ошибочные входные данные.");
				}
			}
		}
	}

	/**
	 * Runs from the constructor and again after readValue loads the model, so the alias and the
	 * focusable flags also apply to loaded rows.
	 */
	private void initOptions() {
		children = optionModel.children;
		children.lock(true);

		optionModel.focusIndex = selectedIndex;
		optionModel.paddingTop = 3;
		optionModel.paddingBottom = 3;
		optionModel.paddingLeft = 2;
		optionModel.paddingRight = 2;

		setFocusState(0);

		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof Fieldset) {
				((Fieldset)children.get(i)).focusable = true;
			}
		}
	}

	private void setFocusState(int focused) {
		background = boxBackgrounds[focused];
		optionModel.background = null;
		optionModel.focusBackground = listBorders[focused];
	}

	public final void readValue(DataInput in)throws IOException {
		// Any IOException during the load clears the options and keys before it is rethrown, so a
		// failed read leaves an empty list rather than a partial one.
		try {
			super.readValue(in);
			optionModel.readValue(in);
			initOptions();

			// Fields are read in the order writeValue writes them: superclass data, model,
			// selected index, visible rows, key count, then each key.
			selectedIndex = in.readIntValue();
			visibleRows = in.readByte();

			optionItems.removeAllElements();

			final int keyCount = in.readIntValue();

			for (int i=0; i<keyCount; i++) {
				StreamableValue key;
				if ((key=ObjectCodec.readObject(in))==null) {
					throw new ProtocolException("vPrimitiveKey["+i+"]==null");
				}
				optionItems.addElement(key);
			}
		} catch(IOException e) {
			//!!! Откатываем
			clearOptions();
			// Пробрасываем
			throw e;
		}
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		optionModel.writeValue(out);

		out.writeInt(selectedIndex);
		out.writeByte(visibleRows);

		final int optionCount = optionItems.size();
		out.writeInt(optionCount);
		for (int i=0; i<optionCount; ++i) {
			ObjectCodec.writeObject(out, (StreamableValue)optionItems.elementAt(i));
		}
	}

	public final Widget getHeader() { return null; }

	public final Widget getFooter() {
		// A value of 1, 2 or 3 for index%4 picks left, right or centre directly; any other value
		// falls back to the position test.
		switch(index%4) {
			case 1: return leftButton;
			case 2: return rightButton;
			case 3: return centerButton;
		}
		// For example, with a screen 240 wide and getRight() of 100 the limit is 140: x = 100
		// gives left, x = 160 gives right, and x = 145 gives centre.
		if ((x + 10) < (GameCanvas.screenSize.x - getRight())) return leftButton;
		else if ((x) > ((GameCanvas.screenSize.x - getRight()) + 10)) return rightButton;
		return centerButton;
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ec");
		closeHandler = CommandFactory.onClick(closeCommand = new ScriptCommand('g', EventType.ROOT, EventType.REMOVE_DIALOGUE, null));
	}
	/**
	 * Clears the shared close command; staticClinitSuperClone must run again before new boxes are
	 * built, because the constructor uses closeHandler.
	 */
	public static void staticSuperCleaningRoutine() {
		closeCommand=null;
		closeHandler=null;

	}
}
