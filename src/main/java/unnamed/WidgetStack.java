package unnamed;

import java.io.IOException;

/**
 * Three widgets stacked top to bottom, the vertical sibling of ChildLayout: the top and bottom
 * widgets keep their own height and the middle one gets the height left between them. Input goes
 * to the slot that activeSlot names (0 top, 1 middle, 2 bottom), which a pointer press picks; other
 * commands go to all three.
 */
public final class WidgetStack extends BaseItem {

	public WidgetStack(Node model) {
		super(model);
		resetAlignPercentY();
	}

	public WidgetStack(Widget top, Widget middle, Widget bottom) {
		this(FrameType.STYLE_1);
		this.first = top;
		this.middle = middle;
		this.last = bottom;
	}

	public final Widget getTop() {
		return this.first;
	}

	public final void setTop(Widget top) {
		this.first = top;
	}

	public final void handle(GameCommand command) {
		/* --- shift by own position --- */
		command.translate(x, y);
		Widget top = this.first;
		Widget middle = this.middle;
		Widget bottom = this.last;
		if (command.action==EventType.LAYOUT) {
			if (command.component!=null) {
				this.height = this.getAlignedHeight(command);
				int used = 0;
				if (top!=null) {
					top.handle(command);
					used+=top.getHeight();
				}
				if (bottom!=null) {
					bottom.handle(command);
					used+=bottom.getHeight();
				}
				if (middle!=null) {
					Runnable scope = command.offset(0, used);
					middle.handle(command);
					scope.run();
				}
				/* --- width of the widest child --- */
				this.width = 0;
				if (top!=null&&width<top.getWidth()) width = top.getWidth();
				if (middle!=null&&width<middle.getWidth()) width = middle.getWidth();
				if (bottom!=null&&width<bottom.getWidth()) width = bottom.getWidth();
				/* --- place children --- */
				if (top!=null) {
					top.x = (width-top.getWidth())/2;
					top.y = 0;
				}
				if (middle!=null) {
					middle.x = (width-middle.getWidth())/2;
					middle.y = top!=null ? top.getHeight() : 0;
				}
				if (bottom!=null) {
					bottom.x = (width-bottom.getWidth())/2;
					bottom.y = height-bottom.getHeight();
				}
			}
		} else if (command.target==EventType.INPUT) {
			/* --- a pointer press selects the slot under it --- */
			if (command.action==EventType.PRESS && command.param!=null && command.param.equals(EventType.POINTER_PRESS)) {
				if (top!=null && command.component.transform.centerY<=top.getBottom()) {
					this.activeSlot = 0;
				} else if (bottom!=null && bottom.y<=command.component.transform.centerY) {
					this.activeSlot = 2;
				} else {
					this.activeSlot = 1;
				}
			}
			if (activeSlot==0 && top!=null) {
				top.handle(command);
			} else if (activeSlot==1 && middle!=null) {
				middle.handle(command);
			} else if (activeSlot==2 && bottom!=null) {
				bottom.handle(command);
			}
		} else {
			if (top!=null) {
				top.handle(command);
			}
			if (middle!=null) {
				middle.handle(command);
			}
			if (bottom!=null) {
				bottom.handle(command);
			}
		}
		/* --- undo the shift --- */
		command.translate(-x, -y);
	}

	public final void readValue(DataInput in) throws IOException {
		first = (Widget)ObjectCodec.readObject(in);
		middle = (Widget)ObjectCodec.readObject(in);
		last = (Widget)ObjectCodec.readObject(in);
	}

	public final void writeValue(ObjectWriter out) throws IOException {
		ObjectCodec.writeObject(out, first);
		ObjectCodec.writeObject(out, middle);
		ObjectCodec.writeObject(out, last);
	}
}
