package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ToggleLayer extends Header implements CommandListener2
{
private
Background targetRef; 
private boolean toggled = false;

static
{
CalraRel.classLoaded("cu");
}

public final String toString() { return "CLASS{58}"; }

public final void handle(Command2 ce)
{
if (ce.target == id)
	{
	if (ce.action == EventType.STATE)
		{
		// A STATE command carrying a Flag sets the state, and the reply label then reports the
		// resulting value.
		if (ce.param instanceof Flag) toggled = ((Flag)ce.param).value;
		
		ce.label = new Flag(toggled);
		}
	}
// TOGGLE flips the state for every command, whatever element it targets.
if (ce.action == EventType.TOGGLE) toggled = !toggled;

// The toggled state is settled before the base handler runs, so the paint check below sees the new
// value.
super.handle(ce);

// while toggled, the target image is placed next to this element
if (ce.action == EventType.PAINT && toggled)
	{
	// The target image is drawn one depth level above this element.
	ce.component.placements.put(targetRef, new Coordinate(column, row, 18, depth+1));
	}
}

public ToggleLayer(Node n)
{
super(n);
clickable = true;
style = Nodes.TOGGLE_STYLE;
typeCode = 22;
normalImage = image = LayerId.NORMAL;
focusedImage = LayerId.FOCUSED;
pressedImage = LayerId.PRESSED;

targetRef = LayerId.CHECK_MARK;
}

public ToggleLayer() { this(Nodes.DEFAULT_NODE); }

public final void readState(StateReader in) throws IOException
{
super.readState(in);
// The state is read in the same order writeState writes it, base fields first.
toggled = in.readBool();
}

public final void writeState(StateWriter out) throws IOException
{
super.writeState(out);
out.writeBoolean(toggled);
}

public static void staticClinitSuperClone()
{
CalraRel.classLoaded("cu");
}

public static void staticSuperCleaningRoutine() {}
}
