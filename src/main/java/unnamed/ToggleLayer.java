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
if (ce.target == mode)
	{
	if (ce.action == EventType.STATE)
		{
		// A STATE command carrying a Flag sets the state, and the reply label then reports the
		// resulting value.
		if (ce.param instanceof Flag) toggled = ((Flag)ce.param).value;
		
		ce.label = new Flag(toggled);
		}
	}
// A click flips the state; clicks go only to the selected element, or name this one.
if (ce.action == EventType.CLICK && (ce.target == EventType.INPUT || ce.target == mode)) toggled = !toggled;

// The toggled state is settled before the base handler runs, so the paint check below sees the new
// value.
super.handle(ce);

// while toggled, the target image is placed next to this element
if (ce.action == EventType.PAINT && toggled)
	{
	// The check mark is drawn over the box's left 18 pixels.
	ce.component.canvas.drawTransformed(targetRef, new Coordinate(x, y, 18, height+1));
	}
}

public ToggleLayer(Node n)
{
super(n);
autoHeight = true;
defaultStyle = FrameType.STYLE_58;
marginLeft = 22;
normalBackground = background = LayerId.typeCode24;
clickedBackground = LayerId.typeCode25;
pressedBackground = LayerId.typeCode26;

targetRef = LayerId.typeCode27;
}

public ToggleLayer() { this(FrameType.STYLE_57); }

public final void readValue(DataInput in) throws IOException
{
super.readValue(in);
// The state is read in the same order writeValue writes it, base fields first.
toggled = in.readBool();
}

public final void writeValue(ObjectWriter out) throws IOException
{
super.writeValue(out);
out.writeBoolean(toggled);
}

public static void staticClinitSuperClone()
{
CalraRel.classLoaded("cu");
}

public static void staticSuperCleaningRoutine() {}
}
