package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ChildLayout extends BaseItem {
	private static int minHeight;

	static {
		CalraRel.classLoaded("af");
		minHeight = -1;
	}
	
	public final String toString () {
		return "CLASS{65}";
	}

	private ChildLayout(Node parent) {
		super(parent);
		new FpsCounter();
		resetAlignPercentX();
	}
	public ChildLayout() {
		this(FrameType.STYLE_1);
	}
	public ChildLayout(Widget left, Widget middle, Widget right) {
		this ();
		this.focusItem = left;
		this.content = middle;
		this.overlay = right;
		if (layout!=null) {
			layout.onChildrenChanged(this.focusItem, this.content, this.overlay);
		}
	}

	public final void handle(Command2 command) {
		/* --- shift by own position --- */
		command.setSize(x, y);
		/* --- active layout information --- */
		Widget left = this.focusItem;
		Widget top = this.content;
		Widget right = this.overlay;
		/* --- LAYOUT --- */
		if (command.action==EventType.LAYOUT) {
			if (command.component!=null) {
				this.width = this.getAlignmentX(command);
				int topX = 0;
				{
					if (left!=null||right!=null) {
						Runnable scope = command.scale(30, 100);
						if (left!=null) {
							left.handle(command);
							topX+=left.getWidth2();
						}
						if (right!=null) {
							right.handle(command);
							topX+=right.getWidth2();
						}
						scope.run();
					}
				}
				if (top!=null) {
					Runnable scope = command.offset(topX, 0);
					top.handle(command);
					scope.run();
				}
				/* --- height of the tallest child --- */
				this.height = 0;
				if (left!=null&&height<left.getHeight()) height = left.getHeight();
				if (top!=null&&height<top.getHeight()) height = top.getHeight();
				if (right!=null&&height<right.getHeight()) height = right.getHeight();
				/* --- at least one line of text high --- */
				if (minHeight==-1) {
					Header label = new Header();
					label.appendText("str");
					label.paddingTop = 0;
					label.marginLeft = 0;
					label.handle(new Command2(command.component, EventType.VIEW, EventType.LAYOUT, null));
					minHeight = label.height;
				}
				if (this.height<minHeight) this.height=minHeight;
				/* --- place children --- */
				if (left!=null) {
					left.x = 0;
					left.y = (height-left.getHeight())/2;
				}
				if (top!=null) {
					top.x = (width-top.getWidth2())/2;
					top.y = (height-top.getHeight()) / 2;
				}
				if (right!=null) {
					right.x = width-right.getWidth2();
					right.y  = (height-right.getHeight()) / 2;
				}
			}
		} else {
			/* --- LEFT CHILD EVENTS --- */
			if (command.action==EventType.LEFT_SOFTKEY && left!=null) {
				command.action = EventType.CLICK;
				left.handle(command);
				command.action = EventType.LEFT_SOFTKEY;
			} else
			/* --- RIGHT CHILD EVENTS --- */
			if (command.action==EventType.RIGHT_SOFTKEY && right!=null) {
				command.action = EventType.CLICK;
				right.handle(command);
				command.action = EventType.RIGHT_SOFTKEY;
			}
			/* --- check for target --- */
			if (command.target==EventType.INPUT) {
				/* --- select slot --- */
				if (command.action==EventType.PRESS && command.param!=null && command.param.equals(EventType.POINTER_PRESS)) {
					/* --- layout.x <= left.absX == clicked on left --- */
					if (left!=null && command.component.transform.centerX<=left.getAbsoluteX()) {
						this.mode = 0;
						// вхождение курсора в правого
					} else if (right!=null && right.x<=command.component.transform.centerX) {
						this.mode = 2;
						// ячейка между
					} else {
						this.mode = 1;
					}
				}
				// путь передачи события
				if (mode==0 && left!=null) {
					left.handle(command);
				} else if (mode==1 && top!=null) {
					top.handle(command);
				} else if (mode==2 && right!=null) {
					right.handle(command);
				}
			} else {
				/* --- COMMAND BROADCAST --- */
				int translateXAfter = 0;
				int translateXBefore = translateXAfter;
				int translateYAfter = 0;
				int translateYBefore = translateYAfter;
				if (command.component!=null) {
					translateXBefore = command.component.canvas.getTranslateX();
					translateYBefore = command.component.canvas.getTranslateY();
				}
				if (left!=null) {
					left.handle(command);
				}
				if (top!=null) {
					top.handle(command);
				}
				if (right!=null) {
					right.handle(command);
				}
				if (command.component!=null) {
					translateXAfter = command.component.canvas.getTranslateX();
					translateYAfter = command.component.canvas.getTranslateY();
					if (translateXBefore!=translateXAfter || translateYBefore!=translateYAfter) CalraRel.out.println("xxxx ="+translateXBefore+"*"+translateXAfter+" y="+translateYBefore+"*"+translateYAfter);
				}
			}
		}
		/* --- undo the shift --- */
		command.setSize(-x, -y);
	}

	public final void readValue(DataInput in) throws IOException {
		focusItem = (Widget)ObjectCodec.readObject(in);
		content = (Widget)ObjectCodec.readObject(in);
		overlay = (Widget)ObjectCodec.readObject(in);
		if (layout!=null) {
			layout.onChildrenChanged(focusItem, content, overlay);
		}
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		ObjectCodec.writeObject(out, focusItem);
		ObjectCodec.writeObject(out, content);
		ObjectCodec.writeObject(out, overlay);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("af");
		minHeight = -1;
	}

	public static void staticSuperCleaningRoutine() {
		minHeight = 0;
	}
}
