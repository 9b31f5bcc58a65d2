package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class WindowWidget extends Dialogue implements StreamableValue
{
    private ImageItem item;
    private final ScrollPanel2 panel = new ScrollPanel2();
    public Widget defaultImage;
    private Widget selectedImage;
    public LayoutCell padding = new LayoutCell(new AnimatedImage("!Style/Window.png", 5397095, 33, 2, 33, 2), 2, 2, 2, 2);
    private final UndoHistory cursorState = new UndoHistory();

    static
    {
        CalraRel.classLoaded("an");
    }

    public final String toString()
    {
        return "CLASS{21}";
    }

    /**
     * UNDO and REDO only act on cursorState. Other events need both a panel and a content item.
     */
    public final void handle(Command2 dg)
    {
        dg.history = cursorState;
        super.attachState(dg);

        if (dg.action == EventType.UNDO)
        {
            cursorState.undo();
            return;
        }
        else if (dg.action == EventType.REDO)
        {
            cursorState.redo();
            return;
        }
        else if (panel == null || item == null)
        {
            return;
        }

        // Shifts the event by this widget's offset; the matching negative shift at the end must
        // run on every path that gets past the early returns.
        dg.setSize(x, y);
        try
        {
            if (dg.action != EventType.LAYOUT)
            {
                if (dg.action == EventType.PAINT || dg.action == EventType.REPAINT)
                {
                    if (padding != null && padding.anchor != null)
                    {
                        dg.component.canvas.drawAtOrigin(padding.anchor, this);
                    }
                }
                else if (dg.action == EventType.FOCUS)
                {
                    LinkText.activeLink = null;
                }
                else if (dg.action == EventType.SET_TEXT && dg.param instanceof TextValue)
                {
                    String xi = ((TextValue) dg.param).text;
                    setText(xi);
                }

                panel.handle(dg);
            }
            else if (dg.component != null)
            {
                width = getAlignmentX(dg);
                height = getAlignmentY(dg);

                int paddingLeft = 0;
                int paddingTop = 0;
                int paddingOffsetX = 0;
                int paddingOffsetY = 0;
                if (padding != null)
                {
                    paddingLeft = padding.padLeft;
                    paddingTop = padding.padTop;
                    paddingOffsetX = padding.offsetX;
                    paddingOffsetY = padding.offsetY;
                }

                // The panel is laid out inside the padded area, and restore puts the event's
                // position back afterwards.
                Runnable restore = dg.setPosition(width - paddingLeft - paddingTop, height - paddingOffsetX - paddingOffsetY);
                panel.x = paddingLeft;
                panel.y = paddingOffsetX;
                panel.handle(dg);
                restore.run();
            }
            else
            {
                ErrorLog.log(this, "cEB==null");
            }
        }
        catch (Exception h)
        {
            ErrorLog.log(this, h, "Сообщение:" + dg);
        }

        dg.setSize(-x, -y);
    }

    public WindowWidget()
    {
        super();
        width = 100;
        height = 100;
    }

    public WindowWidget(String xi)
    {
        this();
        setText(xi);
    }

    public WindowWidget(HtmlPage mg)
    {
        this();
        setContent(mg);
    }

    /**
     * s must be non-empty, because charAt(0) is read before anything else.
     */
    private void setText(String s)
    {
        ImageItem ii = new ImageItem(FrameType.STYLE_1);
        // a leading '^' sends the rest of the text as a command instead of showing it
        if (s.charAt(0) == '^')
        {
            Command2.defaultTarget.handle(new Command2(EventType.ROOT, EventType.SHOW_TEXT, new TextValue(s.substring(1))));
            return;
        }
        else
        {
            ii.setSource(s);
        }

        setModel(ii);
    }

    public final void setContent(HtmlPage mg)
    {
        ImageItem ii = new ImageItem();
        ii.setPage(mg);
        setModel(ii);
    }

    private void setModel(ImageItem ii)
    {
        item = ii;
        panel.setContent(item);
    }

    public final void readValue(DataInput g) throws IOException
    {
        super.readValue(g);

        // The order of the fields must match writeValue: padding flag, padding, two images, then
        // the item flag and the item.
        if (g.readBool())
        {
            LayoutCell cs2 = padding;
            DataInput input2 = g;
            LayoutCell cs = cs2;

            cs2.anchor = (Background) ObjectCodec.readObject(input2);
            cs.padLeft = input2.readVarInt();
            cs.padTop = input2.readVarInt();
            cs.offsetX = input2.readVarInt();
            cs.offsetY = input2.readVarInt();
        }

        defaultImage = (Widget) ObjectCodec.readObject(g);
        selectedImage = (Widget) ObjectCodec.readObject(g);

        if (g.readBool())
        {
            ImageItem ii = new ImageItem();
            ii.readValue(g);
            setModel(ii);
        }
    }

    public final void writeValue(ObjectWriter g) throws IOException
    {
        super.writeValue(g);

        if (padding != null)
        {
            g.writeBoolean(true);
            LayoutCell cs2 = padding;
            ObjectWriter output2 = g;
            LayoutCell cs = cs2;
            ObjectCodec.writeObject(output2, cs.anchor);
            output2.writeCompactInt(cs.padLeft);
            output2.writeCompactInt(cs.padTop);
            output2.writeCompactInt(cs.offsetX);
            output2.writeCompactInt(cs.offsetY);
        }
        else
        {
            g.writeBoolean(false);
        }

        ObjectCodec.writeObject(g, defaultImage);
        ObjectCodec.writeObject(g, selectedImage);

        if (item == null)
        {
            g.writeBoolean(false);
            return;
        }
        else
        {
            g.writeBoolean(true);
        }

        item.writeValue(g);
    }

    public final int getMode()
    {
        int preferredHeight = EventType.NO_ID;
        if (item != null)
        {
            preferredHeight = item.getMode();
        }

        if (mode != EventType.NO_ID)
        {
            preferredHeight = mode;
        }

        return preferredHeight;
    }

    public final Widget getFirst()
    {
        // Assumes item is non-null. The image set in the item takes precedence over the field.
        Widget it = item.getBackground();
        if (it == null)
        {
            it = selectedImage;
        }

        return it;
    }

    public final Widget getSecond()
    {
        Widget it = item.getForeground();
        if (it == null)
        {
            it = defaultImage;
        }

        return it;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("an");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
