/*
 * Wraps an option list box in a scroll view and forwards commands to the list in panel-local
 * coordinates. A press opens the list as a dialogue at the panel's origin. Layout sizes the panel
 * from the list at the panel's width, paint draws the list at its own origin, and streaming writes
 * the list after the view's own state.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ScrollPanel extends ScrollView
{
    private final OptionListBox list = new OptionListBox();

    static
    {
        CalraRel.classLoaded("au");
    }

    public final String toString()
    {
        return "CLASS{26}";
    }

    public ScrollPanel(Node model)
    {
        super(model);

        list.enabled = true;
    }

    public ScrollPanel()
    {
        this(FrameType.STYLE_1);
    }

    public final void handle(GameCommand command)
    {
        // This translation is reversed at the end, so no branch may return early.
        command.translate(super.x, super.y);

        if (command.action == EventType.PRESS)
        {
            // After the translation these give the panel's origin, where the dialogue opens.
            int originX = command.getTranslateX();
            int originY = command.getTranslateY();
            Mine.Main.GameClient.addDialogue(list, originX, originY);
        }
        else if (command.action == EventType.LAYOUT)
        {
            // The list is laid out at this panel's width, then the caller's value is put back so
            // the caller's state is unchanged. The client's own layout carries no value.
            IntValue value = command.param instanceof IntValue ? (IntValue) command.param : new IntValue();
            int oldValue = value.value;
            value.value = width = value.value;
            width = getAlignedWidth(command);
            // The command gets this panel's width and the component's height while the list lays
            // out, and restore puts the old position back.
            Runnable restore = command.setPosition(width, command.component.height);
            list.handleUnfocused(command);
            restore.run();
            // The panel's height follows the list's laid-out height.
            height = list.height;
            value.value = oldValue;
        }
        else if (command.action == EventType.PAINT)
        {
            // paint the content at its own origin
            int oldX = list.x;
            int oldY = list.y;
            list.x = 0;
            list.y = 0;
            list.handleUnfocused(command);
            list.x = oldX;
            list.y = oldY;
        }
        else
        {
            list.handleUnfocused(command);
        }

        command.translate(-super.x, -super.y);
    }

    public final void readValue(DataInput in) throws IOException
    {
        // Read order must match writeValue: the view first, then the list.
        super.readValue(in);
        list.readValue(in);
    }

    public final void writeValue(ObjectWriter out) throws IOException
    {
        super.writeValue(out);
        list.writeValue(out);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("au");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
