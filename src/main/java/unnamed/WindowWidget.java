/*
 * A dialogue window that shows one content item inside a scroll view, framed by a padded
 * background image, with optional header and footer widgets. Each command gets the window's undo
 * history attached, and undo and redo act on that history directly. Layout shrinks the panel by
 * the padding and offsets it, and other commands paint the frame or update the text before going
 * to the panel. Content comes from text, an HTML page or the stream, and each path ends in
 * setItem.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class WindowWidget extends Dialogue implements StreamableValue
{
    private ImageItem item;
    private final ScrollView panel = new ScrollView();
    public Widget footer;
    private Widget header;
    /**
     * A frame image with a two-pixel inset on every side. readValue writes into this object, so it
     * must be non-null when reading.
     */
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

    public final void handle(GameCommand command)
    {
        // Set before the undo and redo checks, so every command carries this window's history.
        command.history = cursorState;
        super.attachState(command);

        if (command.action == EventType.UNDO)
        {
            cursorState.undo();
            return;
        }
        else if (command.action == EventType.REDO)
        {
            cursorState.redo();
            return;
        }
        else if (panel == null || item == null)
        {
            // Without content there is nothing to lay out, paint or forward.
            return;
        }

        // Reversed after the try block. An Exception is logged rather than rethrown, so it still
        // reaches the reverse translation.
        command.translate(x, y);
        try
        {
            if (command.action != EventType.LAYOUT)
            {
                if (command.action == EventType.PAINT || command.action == EventType.REPAINT)
                {
                    if (padding != null && padding.frame != null)
                    {
                        // The frame is drawn before the panel handles the command, so the content
                        // paints over it.
                        command.component.canvas.drawAtOrigin(padding.frame, this);
                    }
                }
                else if (command.action == EventType.FOCUS)
                {
                    LinkText.activeLink = null;
                }
                else if (command.action == EventType.SET_TEXT && command.param instanceof TextValue)
                {
                    setText(((TextValue) command.param).text);
                }

                panel.handle(command);
            }
            else if (command.component != null)
            {
                // With the default padding of 2 and a size of 100 by 100, the panel lays out at 96
                // by 96, placed at (2, 2); restore then puts the command's position back.
                width = getAlignedWidth(command);
                height = getAlignedHeight(command);

                int paddingLeft = 0;
                int paddingRight = 0;
                int paddingTop = 0;
                int paddingBottom = 0;
                if (padding != null)
                {
                    paddingLeft = padding.left;
                    paddingRight = padding.right;
                    paddingTop = padding.top;
                    paddingBottom = padding.bottom;
                }

                Runnable restore = command.setPosition(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom);
                panel.x = paddingLeft;
                panel.y = paddingTop;
                panel.handle(command);
                restore.run();
            }
            else
            {
                ErrorLog.log(this, "cEB==null");
            }
        }
        catch (Exception e)
        {
            ErrorLog.log(this, e, "Сообщение:" + command);
        }

        command.translate(-x, -y);
    }

    public WindowWidget()
    {
        super();
        // The size used until the first layout replaces it.
        width = 100;
        height = 100;
    }

    public WindowWidget(String text)
    {
        this();
        setText(text);
    }

    public WindowWidget(HtmlPage page)
    {
        this();
        setContent(page);
    }

    private void setText(String s)
    {
        // The text must be non-empty, since its first character is read.
        ImageItem newItem = new ImageItem(FrameType.STYLE_1);
        // a leading '^' sends the rest of the text as a command instead of showing it
        if (s.charAt(0) == '^')
        {
            GameCommand.defaultTarget.handle(new GameCommand(EventType.ROOT, EventType.SHOW_TEXT, new TextValue(s.substring(1))));
            return;
        }
        else
        {
            newItem.setSource(s);
        }

        setItem(newItem);
    }

    public final void setContent(HtmlPage page)
    {
        ImageItem newItem = new ImageItem();
        newItem.setPage(page);
        setItem(newItem);
    }

    private void setItem(ImageItem newItem)
    {
        item = newItem;
        panel.setContent(item);
    }

    public final void readValue(DataInput in) throws IOException
    {
        super.readValue(in);

        // Fields are read in the order writeValue wrote them: the padding flag and values, the
        // footer, the header, then the item flag and the item.
        if (in.readBool())
        {
            padding.frame = (Background) ObjectCodec.readObject(in);
            padding.left = in.readVarInt();
            padding.right = in.readVarInt();
            padding.top = in.readVarInt();
            padding.bottom = in.readVarInt();
        }

        footer = (Widget) ObjectCodec.readObject(in);
        header = (Widget) ObjectCodec.readObject(in);

        if (in.readBool())
        {
            ImageItem newItem = new ImageItem();
            newItem.readValue(in);
            setItem(newItem);
        }
    }

    public final void writeValue(ObjectWriter out) throws IOException
    {
        super.writeValue(out);

        if (padding != null)
        {
            out.writeBoolean(true);
            ObjectCodec.writeObject(out, padding.frame);
            out.writeCompactInt(padding.left);
            out.writeCompactInt(padding.right);
            out.writeCompactInt(padding.top);
            out.writeCompactInt(padding.bottom);
        }
        else
        {
            out.writeBoolean(false);
        }

        ObjectCodec.writeObject(out, footer);
        ObjectCodec.writeObject(out, header);

        // A false flag tells readValue there is no item, so the current content is left as it is.
        if (item == null)
        {
            out.writeBoolean(false);
            return;
        }
        else
        {
            out.writeBoolean(true);
        }

        item.writeValue(out);
    }

    public final int getNameId()
    {
        // A nameId set on the window overrides the item's id; with neither, NO_ID is returned.
        int id = EventType.NO_ID;
        if (item != null)
        {
            id = item.getNameId();
        }

        if (nameId != EventType.NO_ID)
        {
            id = nameId;
        }

        return id;
    }

    public final Widget getHeader()
    {
        // Assumes item is non-null. The header of the item's page takes precedence over the field.
        Widget widget = item.getHeader();
        if (widget == null)
        {
            widget = header;
        }

        return widget;
    }

    public final Widget getFooter()
    {
        // Uses the same precedence as getHeader and likewise needs a non-null item.
        Widget widget = item.getFooter();
        if (widget == null)
        {
            widget = footer;
        }

        return widget;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("an");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
