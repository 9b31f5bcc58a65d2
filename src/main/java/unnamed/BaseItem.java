package unnamed;

import calrarel.CalraRel;

/**
 * Holds three widgets, first, middle and last (left to right or top to bottom), the slot that
 * input goes to, and a layout listener for subclasses.
 */
public abstract class BaseItem extends AlignedWidget {
    public byte activeSlot = 1;
    protected Widget middle = null;
    protected Widget first = null;
    protected Widget last = null;
    protected LayoutListener layout;

    static {
        CalraRel.classLoaded("dm");
    }

    public BaseItem(Node node) {
        super(node);
    }

    public final void setMiddle(Widget middle) {
        this.middle = middle;
    }

    public final void setLast(Widget last) {
        this.last = last;
    }

    public final Widget getMiddle() {
        return this.middle;
    }

    public final void setLayout(LayoutListener layout) {
        this.layout = layout;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dm");
    }

    public static void staticSuperCleaningRoutine() {}
}
