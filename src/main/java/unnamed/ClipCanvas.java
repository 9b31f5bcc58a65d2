package unnamed;

import calrarel.CalraRel;

/**
 * Canvas with a fixed-depth stack of saved clip rectangles.
 */
public final class ClipCanvas extends Painter
{
    private static LayoutContext sharedStyle;
    private Node skin = null;
    /**
     * At most 10 nested pushClip calls; one more would overrun the array.
     */
    private final Coordinate[] clip = new Coordinate[10];
    private int clipPtr = 0;

    public final String toString()
    {
        return "CLASS{47}";
    }

    /**
     * A null style keeps the current one. Either way the static lookups use this canvas's style.
     */
    public final void setStyle(LayoutContext style)
    {
        if (style != null)
        {
            this.styles = style;
        }

        sharedStyle = this.styles;
    }

    public final void setColor(int i)
    {
        skin = null;
        super.setColor(i);
    }

    protected final void paintContent()
    {
        skin = null;
    }

    public final void setSkin(Node cn2)
    {
        if (cn2.equals(skin))
        {
            return;
        }

        skin = cn2;
        super.applyTextStyle(getSkinBounds(cn2));
    }

    public static int findSkinIndex(Node cn2, String xi)
    {
        return Painter.stringWidth(cn2.resolveStyle(sharedStyle), xi);
    }

    public static int getSkinCount(Node cn2)
    {
        return Painter.fontHeight(cn2.resolveStyle(sharedStyle));
    }

    private FontMetrics getSkinBounds(Node cn2)
    {
        return cn2.resolveStyle(styles);
    }

    public final LinkText getSkinPart(Node cn2)
    {
        return cn2.resolveLink(styles);
    }

    public final int getSkinBoundsWidth(Node cn2)
    {
        return getSkinBounds(cn2).align;
    }

    public ClipCanvas()
    {
        super();
        for (int i = 0; i < clip.length; ++i)
        {
            clip[i] = new Coordinate();
        }
    }

    /**
     * Saves the current clip, then narrows the new rectangle to it, with width and height never
     * below 0. Each call must be matched by a popClip.
     */
    public final void pushClip(int xi, int yi, int xp, int yp)
    {
        Coordinate pl = clip[clipPtr];
        ++clipPtr;

        pl.x2 = super.getClipX();
        pl.y2 = super.getClipY();
        pl.x = super.getClipWidth();
        pl.y = super.getClipHeight();

        if (pl.x2 > xi)
        {
            xp -= pl.x2 - xi;
            xi = pl.x2;
        }

        if (pl.y2 > yi)
        {
            yp -= pl.y2 - yi;
            yi = pl.y2;
        }

        if (xi + xp > pl.x2 + pl.x)
        {
            xp -= xi + xp - (pl.x2 + pl.x);
        }

        if (yi + yp > pl.y2 + pl.y)
        {
            yp -= yi + yp - (pl.y2 + pl.y);
        }

        if (xp < 0)
        {
            xp = 0;
        }

        if (yp < 0)
        {
            yp = 0;
        }

        setClip(xi, yi, xp, yp);
    }

    public final void popClip()
    {
        --clipPtr;
        Coordinate pl = clip[clipPtr];
        setClip(pl.x2, pl.y2, pl.x, pl.y);
    }

    public final void drawText(String xi, int i, int j, int prm)
    {
        String lt;
        lt = fitText(xi, prm);
        super.drawText(lt, i, j);
    }

    /**
     * Starts a frame: resets any leftover translation and unbalanced clip stack, then clips to the
     * full size.
     */
    public final void setOrigin(int xp, int yp)
    {
        if (getTranslateX() != 0 || getTranslateY() != 0)
        {
            CalraRel.out.println("Ошибочный транслейт");
            translate(-getTranslateX(), -getTranslateY());
        }

        if (clipPtr != 0)
        {
            CalraRel.out.println("Ошибочная облость отсечения");
            clipPtr = 0;
        }

        setClip(0, 0, xp, yp);
    }

    static
    {
        CalraRel.classLoaded("ap");
        sharedStyle = new StyleTable();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ap");
        sharedStyle = new StyleTable();
    }

    public static void staticSuperCleaningRoutine()
    {
        sharedStyle = null;
    }

}
