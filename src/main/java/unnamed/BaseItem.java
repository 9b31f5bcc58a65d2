package unnamed;

import calrarel.CalraRel;

/**
 * Holds a content widget, an optional overlay and a layout listener for subclasses.
 */
public abstract class BaseItem extends AlignedWidget {
    public byte mode = 1;
    protected Widget content = null;
    protected Widget focusItem = null;
    protected Widget overlay = null;
    protected LayoutListener layout;

    static {
        CalraRel.classLoaded("dm");
    }

    public BaseItem(Node node) {
        super(node);
    }

    public final void setContent(Widget content) {
        this.content = content;
    }

    public final void setOverlay(Widget overlay) {
        this.overlay = overlay;
    }

    public final Widget getContent() {
        return this.content;
    }

    public final void setLayout(LayoutListener layout) {
        this.layout = layout;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dm");
    }

    public static void staticSuperCleaningRoutine() {}
}
