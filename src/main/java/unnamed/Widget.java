package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class Widget extends BaseValue implements Dimensioned, StreamableValue, CommandListener2
{
    public int x = 0;
    public int y = 0;
    public Node model;

    static
    {
        CalraRel.classLoaded("ar");
    }

    public int getWidth2()
    {
        return 0;
    }

    public int getHeight()
    {
        return 0;
    }

    public final int getAbsoluteX()
    {
        return x + getWidth2();
    }

    public final int getAbsoluteY()
    {
        return y + getHeight();
    }

    /**
     * Manhattan gap from a rectangle to this widget's bounds, and 0 on an axis where they overlap.
     * For example, with x=10, width 5 and x1=20, cx is 5.
     */
    public final int distanceTo(int x1, int y1, int x2, int y2)
    {
        int cx;
        if (x2 < x)
        {
            cx = x - x2;
        }
        else if (x1 > x + getWidth2())
        {
            cx = x1 - (x + getWidth2());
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
        return x + getWidth2() / 2;
    }

    private int getCenterY()
    {
        return y + getHeight() / 2;
    }

    /**
     * The bounds include both edges, so the right and bottom edges count as inside.
     */
    public final boolean contains(int xi, int yi)
    {
        if (x <= xi && xi <= x + getWidth2() && y <= yi && yi <= y + getHeight())
        {
            return true;
        }

        return false;
    }

    public void handle(Command2 dg)
    {
        if (dg.action == EventType.FOCUS || dg.action == EventType.PRESS)
        {
            LinkText lt;
            if ((lt = dg.component.canvas.getSkinPart(model)) != null)
            {
                LinkText lt2 = lt;
                LinkText.activeLink = lt.link;
            }
        }
        else if (dg.action == EventType.QUERY && dg.param instanceof Flag)
        {
            if (model != null && model.acceptsFocus(((Flag) dg.param).value) == true)
            {
                dg.label = EventType.HANDLED;
            }
        }
        else if (dg.action == EventType.CLICK)
        {
            // Dereferences model with no null check, unlike the QUERY branch.
            if (model.isActiveLink())
            {
                Node cn2 = model;
                cn2.follow(dg);
            }
        }
    }

    /**
     * Reports the child's centre in event coordinates and moves the component cursor to the
     * child's local centre.
     */
    protected final void layoutChild(Command2 dg, Widget e19)
    {
        dg.label = new Point(dg.getMinX() + e19.getCenterX(), dg.getMinY() + e19.getCenterY());
        int j = e19.getCenterX();
        int k = e19.getCenterY();
        if (dg.component != null)
        {
            Command2 dg2 = dg;
            dg2.component.transform.centerX = j;
            dg2.component.transform.centerY = k;
        }
    }

    public Widget(Node cn2)
    {
        super();
        model = cn2;
    }

    public void readValue(DataInput g) throws IOException
    {
    }
    
    public void writeValue(ObjectWriter g) throws IOException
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
