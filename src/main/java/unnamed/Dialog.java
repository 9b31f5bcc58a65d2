package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Dialog extends BooleanElement implements LayoutListener {

	private final ChildLayout layout;

	public boolean flagged;

	private ProgressBar content;

	static {
		CalraRel.classLoaded("bx");
	}

	public final String toString() {
		return "CLASS{72}";
	}

	public Dialog() {
		flagged = false;
		content = new ProgressBar();
		layout = new ChildLayout();
		layout.setLayout(this);
	}

	public Dialog(Widget left, Widget middle, Widget right) {
		flagged = false;
		content = new ProgressBar();
		layout = new ChildLayout(left, middle, right);
		layout.setLayout(this);
	}

	public Dialog(Widget left, Widget middle, Widget right, boolean flag) {
		this(left, middle, right);
		enabled = false;
	}

	public final void readValue(DataInput input) throws IOException {
		super.readValue(input);
		layout.readValue(input);
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		super.writeValue(out);
		layout.writeValue(out);
	}

	public final void handle(Command2 event) {
		event.setSize(x, y);
		super.attachState(event);
		if (event.action == EventType.LAYOUT) {
			((ChildLayout) layout).x = 0;
			layout.y = 0;
			layout.handle(event);
			width = layout.width;
			height = layout.height;
			Runnable runnable = event.setPosition(width / 3, height);
			content.handle(event);
			runnable.run();
			((ProgressBar) content).x = width / 3;
			content.y = (height - content.height) / 2 + 1;
		} else if (event.action == EventType.PAINT || event.action == EventType.REPAINT) {
			if (!enabled) {
				if (event.component.canvas.getTranslateY() > 100) {
					event.component.canvas.drawAtOrigin(LayerId.typeCode33, this);
				} else {
					event.component.canvas.drawAtOrigin(LayerId.typeCode31, this);
				}
			}
			layout.handle(event);
			if (flagged) {
				content.handle(event);
			}
		} else {
			layout.handle(event);
		}
		event.setSize(-x, -y);
	}

	public final void onChildrenChanged(Widget left, Widget middle, Widget right) {
		if (left instanceof Header) {
			((Header) left).startItem = LayerId.typeCode72;
			((Header) left).altItem = LayerId.typeCode73;
			((Header) left).endItem = LayerId.typeCode74;
		}
		if (left instanceof Fieldset) {
			((Fieldset) left).paddingRight = 2;
			((Fieldset) left).paddingLeft = 2;
			((Fieldset) left).paddingBottom = 0;
			((Fieldset) left).paddingTop = 0;
		}
		if (middle instanceof Header) {
			((Header) middle).startItem = LayerId.typeCode72;
			((Header) middle).altItem = LayerId.typeCode73;
			((Header) middle).endItem = LayerId.typeCode74;
		}
		if (middle instanceof Fieldset) {
			((Fieldset) middle).paddingRight = 2;
			((Fieldset) middle).paddingLeft = 2;
			((Fieldset) middle).paddingBottom = 0;
			((Fieldset) middle).paddingTop = 0;
		}
		if (right instanceof Header) {
			((Header) right).startItem = LayerId.typeCode72;
			((Header) right).altItem = LayerId.typeCode73;
			((Header) right).endItem = LayerId.typeCode74;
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
