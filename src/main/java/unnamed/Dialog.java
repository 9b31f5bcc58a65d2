/*
 * Bar of up to three child widgets held in a ChildLayout, plus a progress bar painted over them
 * only while busy is true. The ChildLayout reports slot changes through onChildrenChanged, which
 * styles the widgets placed in it. Serialized state is the BooleanElement base followed by the
 * buttons.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Dialog extends BooleanElement implements LayoutListener {

	private final ChildLayout buttons;

	public boolean busy;

	private ProgressBar progressBar;

	static {
		CalraRel.classLoaded("bx");
	}

	public final String toString() {
		return "CLASS{72}";
	}

	public Dialog() {
		busy = false;
		progressBar = new ProgressBar();
		buttons = new ChildLayout();
		buttons.setLayout(this);
	}

	public Dialog(Widget left, Widget middle, Widget right) {
		busy = false;
		progressBar = new ProgressBar();
		buttons = new ChildLayout(left, middle, right);
		buttons.setLayout(this);
	}

	/**
	 * Same as the three-widget constructor, except the dialog starts with enabled false, so
	 * painting draws a background layer first.
	 */
	public Dialog(Widget left, Widget middle, Widget right, boolean flag) {
		this(left, middle, right);
		enabled = false;
	}

	public final void readValue(DataInput input) throws IOException {
		super.readValue(input);
		buttons.readValue(input);
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		buttons.writeValue(out);
	}

	public final void handle(GameCommand event) {
		// Translating by this widget's position here, and back at the end, gives children local
		// coordinates. Every path must reach the closing translate.
		event.translate(x, y);
		super.attachState(event);
		if (event.action == EventType.LAYOUT) {
			buttons.x = 0;
			buttons.y = 0;
			buttons.handle(event);
			width = buttons.width;
			height = buttons.height;
			// The event is temporarily set to width/3 and height while the progress bar lays out.
			// Running restore puts back the previous values.
			Runnable restore = event.setPosition(width / 3, height);
			progressBar.handle(event);
			restore.run();
			progressBar.x = width / 3;
			// Centres the bar vertically, one pixel low. With height 20 and bar height 8, y = (20
			// - 8) / 2 + 1 = 7.
			progressBar.y = (height - progressBar.height) / 2 + 1;
		} else if (event.action == EventType.PAINT || event.action == EventType.REPAINT) {
			if (!enabled) {
				// A disabled dialog draws layer 33 when the canvas is translated more than 100
				// down, and layer 31 otherwise.
				if (event.component.canvas.getTranslateY() > 100) {
					event.component.canvas.drawAtOrigin(LayerId.typeCode33, this);
				} else {
					event.component.canvas.drawAtOrigin(LayerId.typeCode31, this);
				}
			}
			buttons.handle(event);
			if (busy) {
				progressBar.handle(event);
			}
		} else {
			buttons.handle(event);
		}
		event.translate(-x, -y);
	}

	/**
	 * Gives header slots the 72/73/74 backgrounds and fieldset slots padding of 2 left and right
	 * and 0 top and bottom. It then increments the shared rotation counter.
	 */
	public final void onChildrenChanged(Widget left, Widget middle, Widget right) {
		if (left instanceof Header) {
			((Header) left).normalBackground = LayerId.typeCode72;
			((Header) left).clickedBackground = LayerId.typeCode73;
			((Header) left).pressedBackground = LayerId.typeCode74;
		}
		if (left instanceof Fieldset) {
			((Fieldset) left).paddingRight = 2;
			((Fieldset) left).paddingLeft = 2;
			((Fieldset) left).paddingBottom = 0;
			((Fieldset) left).paddingTop = 0;
		}
		if (middle instanceof Header) {
			((Header) middle).normalBackground = LayerId.typeCode72;
			((Header) middle).clickedBackground = LayerId.typeCode73;
			((Header) middle).pressedBackground = LayerId.typeCode74;
		}
		if (middle instanceof Fieldset) {
			((Fieldset) middle).paddingRight = 2;
			((Fieldset) middle).paddingLeft = 2;
			((Fieldset) middle).paddingBottom = 0;
			((Fieldset) middle).paddingTop = 0;
		}
		if (right instanceof Header) {
			((Header) right).normalBackground = LayerId.typeCode72;
			((Header) right).clickedBackground = LayerId.typeCode73;
			((Header) right).pressedBackground = LayerId.typeCode74;
		}
		if (right instanceof Fieldset) {
			((Fieldset) right).paddingRight = 2;
			((Fieldset) right).paddingLeft = 2;
			((Fieldset) right).paddingBottom = 0;
			((Fieldset) right).paddingTop = 0;
		}
		Mine.Main.GameClient.rotationCount++;
	}

	public static void staticSuperCleaningRoutine() {

	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("bx");
	}

}
