/*
 * A painter that caches the current text style, keeps a fixed stack of nested clip regions, and
 * copies its style table to a static field so text can be measured without an instance. setStyle
 * feeds that static table to textWidth and lineHeight. setTextStyle applies a node's font only
 * when the node changes, and setColor and paintContent clear that cache. pushClip and popClip must
 * be paired, and setOrigin resets translation and the clip stack at the start of a frame.
 */
package unnamed;

import calrarel.CalraRel;

public final class ClipCanvas extends Painter
{
    /**
     * Every instance's setStyle writes this field, so the static measuring methods use whichever
     * table was set last.
     */
    private static LayoutContext sharedStyle;
    /**
     * The last node whose font was applied; null makes the next setTextStyle apply its font again.
     */
    private Node textStyle = null;
    /**
     * Holds at most ten saved regions. Each slot keeps the clip's x and y in left and top, and its
     * width and height in x and y.
     */
    private final Coordinate[] clip = new Coordinate[10];
    private int clipPtr = 0;

    public final String toString()
    {
        return "CLASS{47}";
    }

    public final void setStyle(LayoutContext style)
    {
        if (style != null)
        {
            this.styles = style;
        }

        sharedStyle = this.styles;
    }

    public final void setColor(int color)
    {
        textStyle = null;
        super.setColor(color);
    }

    protected final void paintContent()
    {
        textStyle = null;
    }

    public final void setTextStyle(Node node)
    {
        // The node must be non-null, since equals is called on it.
        if (node.equals(textStyle))
        {
            return;
        }

        textStyle = node;
        super.applyTextStyle(fontOf(node));
    }

    public static int textWidth(Node node, String text)
    {
        return Painter.stringWidth(node.resolveStyle(sharedStyle), text);
    }

    public static int lineHeight(Node node)
    {
        return Painter.fontHeight(node.resolveStyle(sharedStyle));
    }

    private FontMetrics fontOf(Node node)
    {
        return node.resolveStyle(styles);
    }

    public final LinkText getLink(Node node)
    {
        return node.resolveLink(styles);
    }

    public final int getAlign(Node node)
    {
        return fontOf(node).align;
    }

    public ClipCanvas()
    {
        super();
        for (int i = 0; i < clip.length; ++i)
        {
            clip[i] = new Coordinate();
        }
    }

    public final void pushClip(int clipX, int clipY, int clipWidth, int clipHeight)
    {
        Coordinate saved = clip[clipPtr];
        ++clipPtr;

        saved.left = super.getClipX();
        saved.top = super.getClipY();
        saved.x = super.getClipWidth();
        saved.y = super.getClipHeight();

        // Intersects the request with the saved clip. For example, a saved clip (0,0,100,50) and a
        // request (-10,20,40,60) become (0,20,30,30).
        if (saved.left > clipX)
        {
            clipWidth -= saved.left - clipX;
            clipX = saved.left;
        }

        if (saved.top > clipY)
        {
            clipHeight -= saved.top - clipY;
            clipY = saved.top;
        }

        if (clipX + clipWidth > saved.left + saved.x)
        {
            clipWidth -= clipX + clipWidth - (saved.left + saved.x);
        }

        if (clipY + clipHeight > saved.top + saved.y)
        {
            clipHeight -= clipY + clipHeight - (saved.top + saved.y);
        }

        // Disjoint regions end with a zero width or height rather than a negative one.
        if (clipWidth < 0)
        {
            clipWidth = 0;
        }

        if (clipHeight < 0)
        {
            clipHeight = 0;
        }

        setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public final void popClip()
    {
        // Restores exactly the region that the matching pushClip saved.
        --clipPtr;
        Coordinate saved = clip[clipPtr];
        setClip(saved.left, saved.top, saved.x, saved.y);
    }

    public final void drawText(String text, int x, int y, int maxWidth)
    {
        String fitted;
        fitted = fitText(text, maxWidth);
        super.drawText(fitted, x, y);
    }

    public final void setOrigin(int width, int height)
    {
        // Logs and undoes any translation or clip nesting left from the previous frame before
        // setting the full clip.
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

        setClip(0, 0, width, height);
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
