package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

public final class OptionListBox extends Dialogue implements TagElement {

	/** Число видимых строк*/
	private int visibleRows;
	/** Индекс выбранного значения */
	private int selectedIndex;

	private final ScrollPanel2 optionRenderer;
	private final Fieldset optionModel;
	private final Vector optionItems;
	private SelectionList children = new SelectionList();

	public boolean enabled;
	private Dialog leftButton, centerButton, rightButton;

	private final Background[] pressedIcons, releasedIcons;
	private int scrollOffset;
	private static Command3 clickSound;
	private static CommandListener2 clickSoundHolder;

	static {
		CalraRel.classLoaded("ec");
		// A single shared command, sent for key 'g', used by every close button; it is rebuilt in
		// staticClinitSuperClone and cleared in staticSuperCleaningRoutine.
		clickSoundHolder = CommandFactory.createFromAttribute(
			clickSound = new Command3(
				'g', //Заданная клавиша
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

		// Index 0 is the unfocused state and index 1 the focused state; see setPressedState.
		pressedIcons = new Background[]{LayerId.typeCode59, LayerId.typeCode60};
		releasedIcons = new Background[]{LayerId.typeCode61, LayerId.typeCode61};

		optionModel = new Fieldset();
		optionRenderer = new ScrollPanel2(optionModel);
		optionItems = new Vector();

		// Three versions of the close dialog with the button on the left, centre or right;
		// getActiveChild picks one.
		leftButton = new Dialog(
			new Header("Закрыть", clickSoundHolder),
			null, null, false);

		centerButton = new Dialog(
			null, new Header("Закрыть", clickSoundHolder),
			null, false);

		rightButton = new Dialog(
			null, null, new Header("Закрыть", clickSoundHolder),
			false);

		// initOptions has to run after optionModel exists, because it binds children to the
		// model's list.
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

	public final void handle(Command2 vEvent) {
		super.attachState(vEvent);
		// Shifts the coordinates by this box's position and shifts them back at the end; an early
		// return in between would leave them shifted.
		vEvent.setSize(x, y);

		if (vEvent.action == EventType.PAINT) setPressedState(1);
		// When disabled, the list takes half the component width; when unfocused, handleUnfocused
		// gives it the full width.
		if ((vEvent.action == EventType.LAYOUT) && !enabled) scrollOffset = (int)(vEvent.component.width*0.5);

		dispatchToChildren(vEvent);

		// The click sound is posted only when the current child is not an ActorNode.
		if ((vEvent.action == EventType.CLICK) && !(children.get(selectedIndex) instanceof ActorNode)) Command2.defaultTarget.handle(clickSound);
		vEvent.setSize(-x, -y);
	}

	public final void handleUnfocused(Command2 param) {
		// Input events are ignored while unfocused; only the painting and layout paths continue.
		if (
			(param.action == EventType.FOCUS) ||
			(param.action == EventType.PRESS) ||
			(param.action == EventType.MOVE) ||
			(param.action == EventType.RELEASE) ||
			(param.action == EventType.CLICK)
		) return;
		param.setSize(x, y);

		if (param.action == EventType.PAINT) setPressedState(0);
		if (param.action == EventType.LAYOUT)
			scrollOffset = param.component.width;

		dispatchToChildren(param);

		param.setSize(-x, -y);
	}

	private void dispatchToChildren(Command2 vEvent) {
		if (!(children.get(selectedIndex) instanceof ActorNode)) super.handle(vEvent);

		// A VALUE event aimed at this box's mode selects the matching option and returns that
		// option's key in label.
		if ((vEvent.target == mode) && (vEvent.action == EventType.VALUE)) {
			if (vEvent.param instanceof StreamableValue) {
				final StreamableValue key = (StreamableValue)vEvent.param;

				// When several keys are equal, the last match wins. The index is always within
				// range here, so the clamping never comes into play.
				for (int i=0; i<optionItems.size(); i++) {
					if (optionItems.elementAt(i).equals(key)) {
						int theIndex = i;
						final OptionListBox self = this;
						if (theIndex < 0) self.selectedIndex = 0;
						else if (theIndex >= self.optionItems.size()) self.selectedIndex = self.optionItems.size() - 1;
						else self.selectedIndex = theIndex;
					}
				}
			}
			// Throws when there are no options, or when selectedIndex is beyond the option list.
			vEvent.label = optionItems.elementAt(selectedIndex);
		}

		if (vEvent.action == EventType.LAYOUT) {
			// The Runnable this returns has to run after the layout so that the position is
			// restored; the early return below skips the shared renderer call.
			Runnable ri = vEvent.setPosition(scrollOffset, vEvent.component.height);
			optionRenderer.width = width = scrollOffset;
			optionRenderer.handle(vEvent);
			height = 7;
			// Height is worked out from the last visible row: its bottom plus a 4px margin; with
			// no rows it stays 7.
			for (int i = 0; i < visibleRows; i++) {
				if (i >= children.size()) continue;
				final AlignedWidget item = (AlignedWidget)children.get(i);
				height = item.y+item.height + 4;
			}

			optionRenderer.height = height;
			ri.run();

			return;
		} else if ((vEvent.action == EventType.PAINT) && (listener != null)) {
			vEvent.component.canvas.drawAtOrigin(listener, this);
		}

		optionRenderer.handle(vEvent);

		// The chosen option follows the list's selection, which a press or the keys move too.
		if (vEvent.action == EventType.FOCUS || vEvent.action == EventType.PRESS || vEvent.action == EventType.MOVE) {
			int selected;
			// -1 means nothing is selected, and that is taken as the first option.
			if ((selected = optionModel.children.getSelected())==-1) selected = 0;
			selectedIndex = optionModel.focusIndex = selected;

		}
	}

	public final void applyAttributes(TagReader vAttr) {
		// The select's name is its list's, which answers the VALUE requests.
		super.applyAttributes(vAttr);
	}

	/**
	 * Reads tags until the closing tag or the end of the stream; unknown tags are logged and
	 * skipped. Only the list changes are synchronized.
	 */
	public final void parseChildren(DataInput reader, String xiClosingTag) {
		synchronized (this) {
			clearOptions();
		}

		final TagReader theTag = new TagReader();

		for (;;) {

			if (!theTag.readFrom(reader)) break;

			synchronized (this) {
				if (theTag.matchesTagName("option")) {
					Fieldset element;
					(element = new Fieldset(model)).applyAttributes(theTag);

					element.parseChildren(reader, "/option");
					optionModel.addChild(element);
					// An option's key is its number from 0.
					optionItems.addElement(new IntValue(optionItems.size()));
				} else if (theTag.matchesTagName("script")) {
					readScript(reader);
				} else {
					if (theTag.matchesTagName(xiClosingTag)) break;

					ErrorLog.log(this, "Ошибочные входные данные.");
				}
			}
		}
	}

	private void initOptions() {
		// children becomes the model's own list, so getCurrentChild and the selection follow what
		// the model holds.
		children = optionModel.children;
		children.lock(true);

		optionModel.focusIndex = selectedIndex;
		optionModel.offsetY = 3;
		optionModel.paddingBottom = 3;
		optionModel.marginLeft = 2;
		optionModel.paddingTop = 2;

		setPressedState(0);

		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof Fieldset) {
				((Fieldset)children.get(i)).autoHeight = true;
			}
		}
	}

	private void setPressedState(int xiIndex) {
		listener = pressedIcons[xiIndex];
		optionModel.background = null;
		optionModel.border = releasedIcons[xiIndex];
	}

	public final void readValue(DataInput vIn)throws IOException {
		try {
			super.readValue(vIn);
			optionModel.readValue(vIn);
			initOptions();

			// The field order must match writeValue exactly: base, model, index, row count, then
			// the key count and the keys.
			selectedIndex = vIn.readIntValue();
			visibleRows = vIn.readByte();

			optionItems.removeAllElements();

			final int vPrimitivesN = vIn.readIntValue();

			for (int i=0; i<vPrimitivesN; i++) {
				StreamableValue vPrimitiveKey;
				// A null key is rejected, so that an option's position always matches its key.
				if ((vPrimitiveKey=ObjectCodec.readObject(vIn))==null) {
					throw new ProtocolException("vPrimitiveKey["+i+"]==null");
				}
				optionItems.addElement(vPrimitiveKey);
			}
		} catch(IOException eIn) {
			//!!! Откатываем
			clearOptions();
			// Пробрасываем
			throw eIn;
		}
	}

	public final void writeValue(ObjectWriter vOut) throws IOException {
		super.writeValue(vOut);
		optionModel.writeValue(vOut);

		vOut.writeInt(selectedIndex);
		vOut.writeByte(visibleRows);

		final int optionCount = optionItems.size();
		vOut.writeInt(optionCount);
		for (int i=0; i<optionCount; ++i) {
			ObjectCodec.writeObject(vOut, (StreamableValue)optionItems.elementAt(i));
		}
	}

	public final Widget getHeader() { return null; }

	public final Widget getFooter() {
		// A fixed position in the low two bits of alignFlags overrides the choice based on the
		// screen position below.
		switch(index%4) {
			case 1: return leftButton;
			case 2: return rightButton;
			case 3: return centerButton;
		}
		// A 10px dead zone around the screen-based threshold makes the dialog fall back to the
		// centre button.
		if ((x + 10) < (GameCanvas.screenSize.x - getAbsoluteX())) return leftButton;
		else if ((x) > ((GameCanvas.screenSize.x - getAbsoluteX()) + 10)) return rightButton;
		return centerButton;
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ec");
		clickSoundHolder = CommandFactory.createFromAttribute(clickSound = new Command3('g', EventType.ROOT, EventType.REMOVE_DIALOGUE, null));
	}
	public static void staticSuperCleaningRoutine() {
		clickSound=null;
		clickSoundHolder=null;

	}
}
