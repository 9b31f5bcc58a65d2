package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ToggleLayer extends Header implements CommandHandler
{
private
Background checkMark; 
private boolean toggled = false;

static
{
CalraRel.classLoaded("cu");
}

public final String toString() { return "CLASS{58}"; }

public final void handle(GameCommand command)
{
if (command.target == nameId)
	{
	if (command.action == EventType.STATE)
		{
		// A STATE command carrying a Flag sets the state, and the reply label then reports the
		// resulting value.
		if (command.param instanceof Flag) toggled = ((Flag)command.param).value;
		
		command.label = new Flag(toggled);
		}
	}
// A click flips the state; clicks go only to the selected element, or name this one.
if (command.action == EventType.CLICK && (command.target == EventType.INPUT || command.target == nameId)) toggled = !toggled;

// The toggled state is settled before the base handler runs, so the paint check below sees the new
// value.
super.handle(command);

// while toggled, the check mark is drawn on this element
if (command.action == EventType.PAINT && toggled)
	{
	// The check mark is drawn over the box's left 18 pixels.
	command.component.canvas.drawTransformed(checkMark, new Coordinate(x, y, 18, height+1));
	}
}

public ToggleLayer(Node model)
{
super(model);
focusable = true;
defaultStyle = FrameType.STYLE_58;
paddingLeft = 22;
normalBackground = background = LayerId.typeCode24;
clickedBackground = LayerId.typeCode25;
pressedBackground = LayerId.typeCode26;

checkMark = LayerId.typeCode27;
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
