/*
 * Keeps a list of Snapshot cards read from the stream and shows them as Fieldset children: every
 * card's header, then only the selected card's body. Commands aimed at this panel's nameId pick
 * the card: SELECTED_INDEX sets and reports the index, SELECT_NEXT moves on and wraps to the
 * first, SELECT_INDEX sets it from an IntValue or a ByteFlags. forwardEvent passes a command to
 * every header and body, including hidden ones.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import calrarel.CalraRel;

public final class CardPanel extends Fieldset
{
	private final Vector cards=new Vector();
	private int index=0;
	static {
		CalraRel.classLoaded("ay");
	}
	public final String toString() {
		return "CLASS{73}";
	}
	
	public CardPanel(Node model) {
		super(model);
		super.paddingBottom=0;
		super.paddingTop=0;
		super.paddingRight=0;
		super.paddingLeft=0;
	}

	public CardPanel() {
		this(FrameType.STYLE_1);
	}
	
	public final void clearChildren() {
		super.clearChildren();
		super.children.clear();
	}
	
	private void updateSelection() {
		int i;
		Snapshot card;
		// The index is clamped into 0..size-1 before use, e.g. 7 with three cards becomes 2.
		// Headers are added in card order and the selected body last.
		super.clearChildren();
		if (cards.size()==0) {
			return;
		}
		if (index<0)
			index=0;
		if (index>=cards.size())
			index=cards.size()-1;
		for (i=0;i<cards.size();i++) {
			card=((Snapshot)cards.elementAt(i));
			if (card.header!=null) {
				super.addChild(card.header);
			}
		}
		card=((Snapshot)cards.elementAt(index));
		if (card.body!=null) {
			super.addChild(card.body);
		}
	}
	
	public final void handle(GameCommand command) {
		if (command.target==super.nameId) {
			if (command.action==EventType.SELECTED_INDEX) {
				if (command.param instanceof IntValue) {
					index=((IntValue)command.param).value;
					updateSelection();
				}
				// The reply holds the index after any clamping; a command without an IntValue just
				// queries it.
				command.label=new IntValue(index);
				return;
			}
			if (command.action==EventType.SELECT_NEXT) {
				index++;
				// With no cards this resets the index to 0 and updateSelection returns early.
				if (index>=cards.size())
					index=0;
				updateSelection();
				return;
			}
			if (command.action==EventType.SELECT_INDEX) {
				if (command.param instanceof IntValue)
					index=((IntValue)command.param).value;
				else if (command.param instanceof ByteFlags)
					index=((ByteFlags)command.param).bits;
				updateSelection();
				return;
			}
		}
		super.handle(command);
	}
	
	public final void forwardEvent(GameCommand command) {
		Enumeration elements=cards.elements();
		Snapshot card;
		while (elements.hasMoreElements()) {
			card=((Snapshot)elements.nextElement());
			if (card.header!=null) {
				card.header.handle(command);
			}
			if (card.body!=null)
				card.body.handle(command);
		}
	}
	
	public final void readValue(DataInput in) throws IOException {
		int count=0;
		// Card data follows the Fieldset data: a var-int count, then that many Snapshots; the
		// visible children are rebuilt at the end.
		clearChildren();
		super.readValue(in);
		count=in.readVarInt();
		for (int j=0;j<count;j++) {
			cards.addElement(new Snapshot(in));
		}
		updateSelection();
	}
	
	public final void writeValue(ObjectWriter out)
		throws IOException
	{
		// Children added by updateSelection are removed before the Fieldset data is written and
		// are not put back here.
		super.clearChildren();
		super.writeValue(out);
		out.writeCompactInt(cards.size());
		for (int i=0;i<cards.size();i++) {
			((Snapshot)cards.elementAt(i)).writeValue(out);
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ay");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
