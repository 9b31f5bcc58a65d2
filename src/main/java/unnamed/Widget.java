/*
 * Base of positioned elements that carry a node model. It supplies bounds tests, the distance to a
 * rectangle, centring of a child in a command's layout, and default command handling that
 * activates, queries or follows the model's link. Width and height default to zero, and the stream
 * methods write nothing, until a subclass overrides them.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class Widget extends BaseValue implements Dimensioned, StreamableValue, CommandHandler
{
    public int x = 0;
    public int y = 0;
    public Node model;

    static
    {
        CalraRel.classLoaded("ar");
    }

    public int getWidth()
    {
        return 0;
    }

    public int getHeight()
    {
        return 0;
    }

    public final int getRight()
    {
        return x + getWidth();
    }

    public final int getBottom()
    {
        return y + getHeight();
    }

    /**
     * Sums the horizontal and vertical gaps between the rectangle x1..x2, y1..y2 and the bounds,
     * counting zero on an axis where they overlap. For example, bounds 10..30 by 0..10 and a
     * rectangle 40..50 by 5..8 give 10 + 0 = 10.
     */
    public final int distanceTo(int x1, int y1, int x2, int y2)
    {
        int cx;
        if (x2 < x)
        {
            cx = x - x2;
        }
        else if (x1 > x + getWidth())
        {
            cx = x1 - (x + getWidth());
        }
        else
        {
            cx = 0;
        }

        int cy;
        if (y2 < y)
        {
            cy = y - y2;
        }
        else if (y1 > y + getHeight())
        {
            cy = y1 - (y + getHeight());
        }
        else
        {
            cy = 0;
        }

        return cx + cy;
    }

    private int getCenterX()
    {
        return x + getWidth() / 2;
    }

    private int getCenterY()
    {
        return y + getHeight() / 2;
    }

    public final boolean contains(int pointX, int pointY)
    {
        // Edges are inclusive: a widget at x 10 with width 20 contains x 30.
        if (x <= pointX && pointX <= x + getWidth() && y <= pointY && pointY <= y + getHeight())
        {
            return true;
        }

        return false;
    }

    public void handle(GameCommand command)
    {
        if (command.action == EventType.FOCUS || command.action == EventType.PRESS)
        {
            LinkText linkText;
            // Only a model that resolves to a link sets the shared active link; otherwise the
            // active link stays as it was.
            if ((linkText = command.component.canvas.getLink(model)) != null)
            {
                LinkText.activeLink = linkText.link;
            }
        }
        else if (command.action == EventType.QUERY && command.param instanceof Flag)
        {
            // Marks the command handled when the model accepts focus for the flag's value; a null
            // model leaves it unmarked.
            if (model != null && model.acceptsFocus(((Flag) command.param).value) == true)
            {
                command.label = EventType.HANDLED;
            }
        }
        else if (command.action == EventType.CLICK)
        {
            // Dereferences model with no null check, unlike the QUERY branch.
            if (model.isActiveLink())
            {
                model.follow(command);
            }
        }
    }

    protected final void layoutChild(GameCommand command, Widget child)
    {
        // The label gets the child's centre offset by the command's minimum corner, while the
        // transform gets the centre without that offset. Centres use integer division, so width 5
        // gives x + 2.
        command.label = new Point(command.getMinX() + child.getCenterX(), command.getMinY() + child.getCenterY());
        int centerX = child.getCenterX();
        int centerY = child.getCenterY();
        if (command.component != null)
        {
            command.component.transform.centerX = centerX;
            command.component.transform.centerY = centerY;
        }
    }

    public Widget(Node model)
    {
        super();
        this.model = model;
    }

    public void readValue(DataInput in) throws IOException
    {
    }
    
    public void writeValue(ObjectWriter out) throws IOException
    {
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ar");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
