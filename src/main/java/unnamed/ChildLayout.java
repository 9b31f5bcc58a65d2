package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ChildLayout extends BaseItem {
	private static int minWidth;

	static {
		CalraRel.classLoaded("af");
		minWidth = -1;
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
		this(FrameType.DEFAULT);
	}
	public ChildLayout(Widget left, Widget middle, Widget right) {
		this ();
		this.leftChild = left;
		this.middleChild = middle;
		this.rightChild = right;
		if (listener!=null) {
			listener.onChildrenChanged(this.leftChild, this.middleChild, this.rightChild);
		}
	}

	public final void handle(Command2 command) {
		/* --- shift by own position --- */
		command.setSize(x, y);
		/* --- active layout information --- */
		Widget left = this.leftChild;
		Widget top = this.middleChild;
		Widget right = this.rightChild;
		/* --- LAYOUT --- */
		if (command.action==EventType.LAYOUT) {
			if (command.component!=null) {
				this.totalWidth = this.getAlignmentX(command);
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
							topX+=right.getHeight();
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
				this.totalHeight = 0;
				if (left!=null&&totalHeight<left.getHeight()) totalHeight = left.getHeight();
				if (top!=null&&totalHeight<top.getHeight()) totalHeight = top.getHeight();
				if (right!=null&&totalHeight<right.getHeight()) totalHeight = right.getHeight();
				/* --- apply min layout --- */
				if (minWidth==-1) {
					Header label = new Header();
					label.setTitle("str");
					label.paddingTop = 0;
					label.offsetX = 0;
					label.handle(new Command2(command.component, EventType.TARGET_BROADCAST, EventType.LAYOUT, null));
					minWidth = label.height;
				}
				if (this.totalHeight<minWidth) this.totalHeight=minWidth;
				/* --- place children --- */
				if (left!=null) {
					left.x = 0;
					left.y = (totalHeight-left.getHeight())/2;
				}
				if (top!=null) {
					top.x = (totalWidth-top.getWidth2())/2;
					top.y = (totalHeight-top.getHeight()) / 2;
				}
				if (right!=null) {
					right.x = totalWidth-right.getWidth2();
					right.y  = (totalHeight-right.getHeight()) / 2;
				}
			}
		} else {
			/* --- LEFT CHILD EVENTS --- */
			if (command.action==EventType.LEFT_PASS && left!=null) {
				command.action = EventType.PASS_THROUGH;
				left.handle(command);
				command.action = EventType.LEFT_PASS;
			} else
			/* --- RIGHT CHILD EVENTS --- */
			if (command.action==EventType.RIGHT_PASS && right!=null) {
				command.action = EventType.PASS_THROUGH;
				right.handle(command);
				command.action = EventType.RIGHT_PASS;
			}
			/* --- check for target --- */
			if (command.target==EventType.TARGET_EVENT) {
				/* --- select slot --- */
				if (command.action==EventType.SELECT && command.param!=null && command.param.equals(EventType.SELECTED_KEY)) {
					/* --- layout.x <= left.absX == clicked on left --- */
					if (left!=null && command.component.layout.x<=left.getAbsoluteX()) {
						this.activeSlot = 0;
						// вхождение курсора в правого
					} else if (right!=null && right.x<=command.component.layout.x) {
						this.activeSlot = 2;
						// ячейка между
					} else {
						this.activeSlot = 1;
					}
				}
				// путь передачи события
				if (activeSlot==0 && left!=null) {
					left.handle(command);
				} else if (activeSlot==1 && top!=null) {
					top.handle(command);
				} else if (activeSlot==2 && right!=null) {
					right.handle(command);
				}
			} else {
				/* --- COMMAND BROADCAST --- */
				int xxxx = 0;
				int xxxxxx = xxxx;
				int y = 0;
				int yxxxx = y;
				if (command.component!=null) {
					xxxxxx = command.component.content.getCenterX();
					yxxxx = command.component.content.getCenterY();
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
					xxxx = command.component.content.getCenterX();
					y = command.component.content.getCenterY();
					if (xxxxxx!=xxxx || yxxxx!=y) CalraRel.out.println("xxxx ="+xxxxxx+"*"+xxxx+" y="+yxxxx+"*"+y);
				}
			}
		}
		/* --- undo the shift --- */
		command.setSize(-x, -y);
	}

	public final void readValue(DataInput in) throws IOException {
		leftChild = (Widget)ObjectCodec.readObject(in);
		middleChild = (Widget)ObjectCodec.readObject(in);
		rightChild = (Widget)ObjectCodec.readObject(in);
		if (listener!=null) {
			listener.onChildrenChanged(leftChild, middleChild, rightChild);
		}
	}

	public final void writeValue(DataOutput out) throws IOException {
		ObjectCodec.writeObject(out, leftChild);
		ObjectCodec.writeObject(out, middleChild);
		ObjectCodec.writeObject(out, rightChild);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("af");
		minWidth = -1;
	}

	public static void staticSuperCleaningRoutine() {
		minWidth = 0;
	}
}
