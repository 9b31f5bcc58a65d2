package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import calrarel.CalraRel;

public final class CardPanel extends Fieldset
{
	private final Vector items=new Vector();
	private int index=0;
	static {
		CalraRel.classLoaded("ay");
	}
	public final String toString() {
		return "CLASS{73}";
	}
	
	public CardPanel(Node arg0) {
		super(arg0);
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
		Snapshot item;
		super.clearChildren();
		if (items.size()==0) {
			return;
		}
		if (index<0)
			index=0;
		if (index>=items.size())
			index=items.size()-1;
		for (i=0;i<items.size();i++) {
			item=((Snapshot)items.elementAt(i));
			if (item.header!=null) {
				super.addChild(item.header);
			}
		}
		item=((Snapshot)items.elementAt(index));
		if (item.body!=null) {
			super.addChild(item.body);
		}
	}
	
	public final void handle(Command2 arg0) {
		if (arg0.target==super.mode) {
			if (arg0.action==EventType.SELECTED_INDEX) {
				if (arg0.param instanceof IntValue) {
					index=((IntValue)arg0.param).value;
					updateSelection();
				}
				arg0.label=new IntValue(index);
				return;
			}
			if (arg0.action==EventType.SELECT_NEXT) {
				index++;
				if (index>=items.size())
					index=0;
				updateSelection();
				return;
			}
			if (arg0.action==EventType.SELECT_INDEX) {
				if (arg0.param instanceof IntValue)
					index=((IntValue)arg0.param).value;
				else if (arg0.param instanceof ByteFlags)
					index=((ByteFlags)arg0.param).bits;
				updateSelection();
				return;
			}
		}
		super.handle(arg0);
	}
	
	public final void forwardEvent(Command2 arg0) {
		Enumeration elements=items.elements();
		Snapshot item;
		while (elements.hasMoreElements()) {
			item=((Snapshot)elements.nextElement());
			if (item.header!=null) {
				item.header.handle(arg0);
			}
			if (item.body!=null)
				item.body.handle(arg0);
		}
	}
	
	public final void readValue(DataInput arg0) throws IOException {
		int i=0;
		clearChildren();
		super.readValue(arg0);
		i=arg0.readVarInt();
		for (int j=0;j<i;j++) {
			items.addElement(new Snapshot(arg0));
		}
		updateSelection();
	}
	
	public final void writeValue(ObjectWriter arg0)
		throws IOException
	{
		super.clearChildren();
		super.writeValue(arg0);
		arg0.writeCompactInt(items.size());
		for (int i=0;i<items.size();i++) {
			((Snapshot)items.elementAt(i)).writeValue(arg0);
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ay");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
