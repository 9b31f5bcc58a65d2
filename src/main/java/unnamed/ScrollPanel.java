package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * A panel that opens its option list as a menu when pressed, and sizes itself to that list.
 */
public final class ScrollPanel extends ScrollPanel2
{
    private final OptionListBox content2 = new OptionListBox();

    static
    {
        CalraRel.classLoaded("au");
    }

    public final String toString()
    {
        return "CLASS{26}";
    }

    public ScrollPanel(Node cn2)
    {
        super(cn2);

        OptionListBox list = content2;
        list.enabled = true;
    }

    public ScrollPanel()
    {
        this(FrameType.STYLE_1);
    }

    public final void handle(Command2 dg)
    {
        dg.setSize(super.x, super.y);

        if (dg.action == EventType.PRESS)
        {
            int q = dg.getWidth();
            int r = dg.getHeight();
            OptionListBox list = content2;
            Mine.Main.GameClient.addDialogue(list, q, r);
        }
        else if (dg.action == EventType.LAYOUT)
        {
            // The list is laid out at this panel's width, then the caller's value is put back so
            // the caller's state is unchanged. The client's own layout carries no value.
            IntValue value = dg.param instanceof IntValue ? (IntValue) dg.param : new IntValue();
            int oldValue = value.value;
            value.value = width = value.value;
            width = getAlignmentX(dg);
            Runnable restore = dg.setPosition(width, dg.component.height);
            content2.handleUnfocused(dg);
            restore.run();
            height = content2.height;
            value.value = oldValue;
        }
        else if (dg.action == EventType.PAINT)
        {
            // paint the content at its own origin
            int oldAX = content2.x;
            int oldAY = content2.y;
            content2.x = 0;
            content2.y = 0;
            content2.handleUnfocused(dg);
            content2.x = oldAX;
            content2.y = oldAY;
        }
        else
        {
            content2.handleUnfocused(dg);
        }

        dg.setSize(-super.x, -super.y);
    }

    /**
     * The list's fields follow the superclass's fields on the stream, in the same order writeValue
     * uses.
     */
    public final void readValue(DataInput g) throws IOException
    {
        super.readValue(g);
        OptionListBox list = content2;
        list.readValue(g);
    }

    public final void writeValue(ObjectWriter g) throws IOException
    {
        super.writeValue(g);
        OptionListBox list = content2;
        list.writeValue(g);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("au");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
