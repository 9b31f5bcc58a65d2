/*
 * Lays out up to three children in a row and routes events to them. On LAYOUT the side children
 * are measured inside a scaled command and the middle child is offset by their combined width. The
 * row takes the tallest child's height, floored at one text line, which is measured once and kept
 * in static minHeight. The row then puts left flush left, centers middle, puts right flush right,
 * and centers each vertically. Other events go as follows: soft keys become clicks on a side
 * child, INPUT events go to the slot picked by the last pointer press, and everything else goes to
 * all three in order. The three children are streamed in left, middle, right order, and the layout
 * listener is told after they are set.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ChildLayout extends BaseItem {
	/**
	 * -1 means not yet measured, and the value is shared by all instances.
	 * staticSuperCleaningRoutine sets it to 0, which skips measuring and gives no floor until
	 * staticClinitSuperClone sets -1 again.
	 */
	private static int minHeight;

	static {
		CalraRel.classLoaded("af");
		minHeight = -1;
	}
	
	public final String toString () {
		return "CLASS{65}";
	}

	private ChildLayout(Node model) {
		super(model);
		new FpsCounter();
		resetAlignPercentX();
	}
	public ChildLayout() {
		this(FrameType.STYLE_1);
	}
	/**
	 * The children are set after the no-argument constructor runs, and the layout listener, if
	 * any, then receives all three.
	 */
	public ChildLayout(Widget left, Widget middle, Widget right) {
		this ();
		this.first = left;
		this.middle = middle;
		this.last = right;
		if (layout!=null) {
			layout.onChildrenChanged(this.first, this.middle, this.last);
		}
	}

	/**
	 * The command is shifted by this row's x and y on entry and shifted back on exit, so children
	 * see coordinates relative to the row. Both shifts must stay paired, because a return between
	 * them would leave the command shifted for the caller.
	 */
	public final void handle(GameCommand command) {
		/* --- shift by own position --- */
		command.translate(x, y);
		/* --- active layout information --- */
		Widget left = this.first;
		Widget middle = this.middle;
		Widget right = this.last;
		/* --- LAYOUT --- */
		if (command.action==EventType.LAYOUT) {
			if (command.component!=null) {
				this.width = this.getAlignedWidth(command);
				int sidesWidth = 0;
				{
					if (left!=null||right!=null) {
						// Both side children are laid out inside the scope returned by
						// command.scale(30, 100), and the returned Runnable is run after them to
						// end that scope.
						Runnable scope = command.scale(30, 100);
						if (left!=null) {
							left.handle(command);
							sidesWidth+=left.getWidth();
						}
						if (right!=null) {
							right.handle(command);
							sidesWidth+=right.getWidth();
						}
						scope.run();
					}
				}
				if (middle!=null) {
					// The middle child is laid out offset by the summed side widths; a left child
					// 20 wide and a right child 30 wide give an offset of 50.
					Runnable scope = command.offset(sidesWidth, 0);
					middle.handle(command);
					scope.run();
				}
				/* --- height of the tallest child --- */
				this.height = 0;
				// With child heights 12, 18 and 10 the row height becomes 18.
				if (left!=null&&height<left.getHeight()) height = left.getHeight();
				if (middle!=null&&height<middle.getHeight()) height = middle.getHeight();
				if (right!=null&&height<right.getHeight()) height = right.getHeight();
				/* --- at least one line of text high --- */
				if (minHeight==-1) {
					// The floor is found by laying out a Header holding "str" with no horizontal
					// padding and taking its height.
					Header label = new Header();
					label.appendText("str");
					label.paddingRight = 0;
					label.paddingLeft = 0;
					label.handle(new GameCommand(command.component, EventType.VIEW, EventType.LAYOUT, null));
					minHeight = label.height;
				}
				if (this.height<minHeight) this.height=minHeight;
				/* --- place children --- */
				if (left!=null) {
					left.x = 0;
					// Vertical centering: a row height of 18 and a child height of 12 give y = 3.
					left.y = (height-left.getHeight())/2;
				}
				if (middle!=null) {
					// The middle child is centered on the row's full width, not the space between
					// the sides; a width of 100 and a middle of 40 give x = 30.
					middle.x = (width-middle.getWidth())/2;
					middle.y = (height-middle.getHeight()) / 2;
				}
				if (right!=null) {
					// With a width of 100 and a right child 30 wide, x = 70.
					right.x = width-right.getWidth();
					right.y  = (height-right.getHeight()) / 2;
				}
			}
		} else {
			/* --- LEFT CHILD EVENTS --- */
			if (command.action==EventType.LEFT_SOFTKEY && left!=null) {
				// The action becomes CLICK only for the side child's call and is restored
				// afterwards, so the INPUT check below and the caller still see the soft-key
				// action.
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
					/* --- pointer at or left of the left child's right edge == clicked on left --- */
					if (left!=null && command.component.transform.centerX<=left.getRight()) {
						// A pointer x equal to the left child's right edge counts as left, and the
						// right child is tested only when the left test fails.
						this.activeSlot = 0;
						// вхождение курсора в правого
					} else if (right!=null && right.x<=command.component.transform.centerX) {
						this.activeSlot = 2;
						// ячейка между
					} else {
						this.activeSlot = 1;
					}
				}
				// путь передачи события
				if (activeSlot==0 && left!=null) {
					left.handle(command);
				} else if (activeSlot==1 && middle!=null) {
					middle.handle(command);
				} else if (activeSlot==2 && right!=null) {
					right.handle(command);
				}
			} else {
				/* --- COMMAND BROADCAST --- */
				int translateXAfter = 0;
				// The canvas translation is taken before and after the broadcast, and a change
				// made by any child is printed to CalraRel.out.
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
				if (middle!=null) {
					middle.handle(command);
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
		command.translate(-x, -y);
	}

	public final void readValue(DataInput in) throws IOException {
		// The read order must match writeValue: first, middle, last.
		first = (Widget)ObjectCodec.readObject(in);
		middle = (Widget)ObjectCodec.readObject(in);
		last = (Widget)ObjectCodec.readObject(in);
		if (layout!=null) {
			layout.onChildrenChanged(first, middle, last);
		}
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		ObjectCodec.writeObject(out, first);
		ObjectCodec.writeObject(out, middle);
		ObjectCodec.writeObject(out, last);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("af");
		minHeight = -1;
	}

	public static void staticSuperCleaningRoutine() {
		minHeight = 0;
	}
}
