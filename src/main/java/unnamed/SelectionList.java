/*
 * Holds widgets in insertion order with at most one selected index, and moves the selection by
 * direction, by visible range, by nearest point or by area. A widget can be selected only when
 * fits accepts it: while unlocked, fits sends labelProbe and accepts a widget that answers with a
 * label; after lock every widget fits. With a positive maxSize, adding to a full list first drops
 * the oldest item and shifts the selection down with the others. Events go to the selected widget,
 * to all widgets, or only to widgets within the canvas clip.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

//可选中控件的列表，可按方向、区域或位置移动选中项
public final class SelectionList {
    /**
     * The cap applies only when positive, so -1 or 0 means no limit.
     */
    private int maxSize = -1;
    private int count = 0;
    private Widget[] items;
    /**
     * Index into items, or -1 when no item fits; the methods that move the selection do nothing
     * while it is -1.
     */
    private int selected = -1;
    private boolean locked = false;
    private final Vector listeners = new Vector();
    /**
     * Probes are reused: label is cleared, the probe is sent to a widget, and a non-null label
     * afterwards means the widget accepted it.
     */
    private final GameCommand hitProbe = new GameCommand(EventType.QUERY, EventType.QUERY, EventType.HIT_TARGET);
    private final GameCommand labelProbe = new GameCommand(EventType.QUERY, EventType.QUERY, EventType.LABEL);
    /**
     * Guards count and selected in removeAt and clear; the add and set methods lock on the item
     * being added instead.
     */
    private final Object lock = new Object();

    static {
        CalraRel.classLoaded("dr");
    }

    public final String toString() {
        return "CLASS{36}";
    }

    /**
     * Nothing in this class sets locked back to false, so the list stays locked once this is
     * called.
     */
    public final void lock(boolean enabled) {
        this.locked = true;
        this.selectFirst();
    }

    public final void selectFirst() {
        // Leaves selected at -1 when no item fits, including on an empty list.
        this.selected = -1;

        for(int i = 0; i < this.count; ++i) {
            if (this.fits(this.items[i])) {
                this.selected = i;
                break;
            }
        }

    }

    public final void selectLast() {
        this.selected = -1;

        for(int i = this.count - 1; i >= 0; --i) {
            if (this.fits(this.items[i])) {
                this.selected = i;
                break;
            }
        }

    }

    /**
     * While unlocked, every check sends labelProbe to the widget's handle, so each candidate a
     * search examines gets one probe.
     */
    private boolean fits(Widget item) {
        if (this.locked) {
            return true;
        } else {
            this.labelProbe.label = null;
            item.handle(this.labelProbe);
            if (this.labelProbe.label != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    /**
     * Grows to exactly the requested capacity and copies only the first count entries; the first
     * call creates the array at that size.
     */
    public final void ensureCapacity(int capacity) {
        if (this.items == null) {
            this.items = new Widget[capacity];
        } else if (this.items.length < capacity) {
            Widget[] grown = new Widget[capacity];
            System.arraycopy(this.items, 0, grown, 0, this.count);
            this.items = grown;
        }

    }

    public final void addItem(Widget item) {
        synchronized (item) {
            // Example: with maxSize 3 and three items selected at 2, a fourth add drops items[0],
            // the selection becomes 1, and the new item goes in at index 2.
            if (this.maxSize > 0 && this.count >= this.maxSize) {
                this.removeAt(0);
            }

            // The new item is selected only when nothing was selected before; an existing
            // selection stays where it is.
            if (this.selected == -1 && this.fits(item)) {
                this.selected = this.count;
            }

            this.ensureCapacity(this.count + 1);
            this.items[this.count] = item;
            ++this.count;
        }

        ++Mine.Main.GameClient.rotationCount;
    }

    public final void addItemChecked(Widget item, GameCommand event) {
        synchronized (item) {
            if (this.maxSize > 0 && this.count >= this.maxSize) {
                //移除第一项前，按前两项的位置差调整布局
                if (this.maxSize > 2 && this.selected != -1 && event.layout != null) {
                    Widget first = this.items[0];
                    Widget second = this.items[1];
                    if (first.getBottom() <= second.y) {
                        event.layout.scrollBy(second.y - first.y);
                    }
                }

                this.removeAt(0);
            }

            if (this.selected == -1 && this.fits(item)) {
                this.selected = this.count;
            }

            this.ensureCapacity(this.count + 1);
            this.items[this.count] = item;
            ++this.count;
        }

        ++Mine.Main.GameClient.rotationCount;
    }

    /**
     * Replaces in place without changing count, so index must already be below count for get and
     * the dispatch methods to reach the item.
     */
    public final void setItem(Widget item, int index) {
        synchronized(item) {
            this.items[index] = item;
            if (this.selected == -1) {
                if (this.fits(item)) {
                    this.selected = index;
                }
            } else if (this.selected == index && !this.fits(item)) {
                this.selectFirst();
            }

        }
    }

    /**
     * Shifts items 1 to count-1 left by one, dropping items[0]; a selected first item gives way to
     * the first fitting one, and a later selection moves down with its item.
     */
    private void removeAt(int index) {
        synchronized(this.lock) {
            --this.count;
            System.arraycopy(this.items, 1, this.items, 0, this.count);
            if (this.selected == 0) {
                this.selectFirst();
            } else if (this.selected > 0) {
                --this.selected;
            }

        }

        ++Mine.Main.GameClient.rotationCount;
    }

    /**
     * Only count and selected are reset; the array keeps its widget references until they are
     * overwritten.
     */
    public final void clear() {
        synchronized(this.lock) {
            this.selected = -1;
            this.count = 0;
        }

        ++Mine.Main.GameClient.rotationCount;
    }

    public final boolean isEmpty() {
        if (this.count == 0) {
            return true;
        } else {
            return false;
        }
    }

    public final int size() {
        return this.count;
    }

    /**
     * Null past the last item, as when a list has no items yet.
     */
    public final Widget get(int index) {
        return index < this.count ? this.items[index] : null;
    }

    public final int getSelected() {
        return this.selected;
    }

    /**
     * directions is a bit set: 1 left, 2 right, 4 up, 8 down, 16 list order. Candidates must
     * overlap the range from top to bottom. Returns the new index, or -1 with the selection
     * unchanged when no item qualifies.
     */
    public final int navigate(byte directions, int top, int bottom) {
        if (this.selected == -1) {
            return -1;
        } else {
            int found = -1;
            boolean left = (directions & 1) > 0;
            boolean right = (directions & 2) > 0;
            boolean up = (directions & 4) > 0;
            boolean down = (directions & 8) > 0;
            //0x10：按列表顺序查找上一项/下一项
            boolean sequential = (directions & 16) > 0;
            Widget item;
            if (sequential) {
                int index = this.selected;
                int total = this.count;
                // List order handles only up and down; the scan stops at the first item wholly
                // outside the range, so it never passes the visible area to reach a later fitting
                // item.
                if (up) {
                    --index;

                    while(index >= 0) {
                        item = this.items[index];
                        if (item.getBottom() < top) {
                            break;
                        }

                        if (this.fits(item)) {
                            found = index;
                            break;
                        }

                        --index;
                    }
                } else if (down) {
                    ++index;

                    while(index < total) {
                        item = this.items[index];
                        if (item.y > bottom) {
                            break;
                        }

                        if (this.fits(item)) {
                            found = index;
                            break;
                        }

                        ++index;
                    }
                }
            } else {
                item = this.items[this.selected];
                int currentLeft = item.x;
                int currentRight = item.getRight();
                int currentTop = item.y;
                int currentBottom = item.getBottom();

                Widget candidate;
                // Each candidate must fit, overlap the range and lie wholly beyond the current
                // item on every requested side; the smallest distanceTo wins, ties going to the
                // lower index, and with no direction bits the current item is a candidate too.
                int bestDistance = 1000000;
                for(int i = 0; i < this.count; ++i) {
                    candidate = this.items[i];
                    if (this.fits(candidate) && top <= candidate.getBottom() && candidate.y <= bottom && (!left || currentLeft >= candidate.getRight()) && (!right || candidate.x >= currentRight) && (!up || currentTop >= candidate.getBottom()) && (!down || candidate.y >= currentBottom)) {
                        int distance;
                        if ((distance = candidate.distanceTo(currentLeft, currentTop, currentRight, currentBottom)) < bestDistance) {
                            bestDistance = distance;
                            found = i;
                        }
                    }
                }
            }

            if (found != -1) {
                this.selected = found;
            }

            return found;
        }
    }

    /**
     * Moves the selection only when the current item lies wholly outside the range, to the first
     * fitting item that overlaps it, and keeps the old one if none does; e.g. range 100 to 200
     * with the current item at 40 to 90 moves it.
     */
    public final void selectAt(int top, int bottom) {
        if (this.selected != -1) {
            Widget current = this.items[this.selected];
            if (top >= current.getBottom() || current.y >= bottom) {

                for(int i = 0; i < this.count; ++i) {
                    Widget item;
                    if (this.fits(item = this.items[i]) && top < item.getBottom() && item.y < bottom) {
                        this.selected = i;
                        return;
                    }
                }
            }
        }

    }

    /**
     * Picks the clickable item nearest the point among items wholly inside the range, using
     * hitProbe rather than labelProbe unless locked. Distance is the horizontal plus vertical gap
     * to the item's box, 0 inside it: 5 left and 3 above gives 8.
     */
    public final void selectNear(int pointX, int pointY, int top, int bottom) {
        if (this.selected != -1) {
            int bestDistance = 1000000;

            for(int i = 0; i < this.count; ++i) {
                Widget item = this.items[i];
                boolean clickable;
                if (this.locked) {
                    clickable = true;
                } else {
                    this.hitProbe.label = null;
                    item.handle(this.hitProbe);
                    clickable = this.hitProbe.label != null;
                }

                if (clickable && top <= item.y && item.getBottom() <= bottom) {
                    int dx;
                    if (pointX < item.x) {
                        dx = item.x - pointX;
                    } else if (pointX > item.x + item.getWidth()) {
                        dx = pointX - (item.x + item.getWidth());
                    } else {
                        dx = 0;
                    }

                    int dy;
                    if (pointY < item.y) {
                        dy = item.y - pointY;
                    } else if (pointY > item.y + item.getHeight()) {
                        dy = pointY - (item.y + item.getHeight());
                    } else {
                        dy = 0;
                    }

                    int distance;
                    if ((distance = dx + dy) < bestDistance) {
                        bestDistance = distance;
                        this.selected = i;
                    }
                }
            }

        }
    }

    /**
     * area's x and y act as width and height added to left and top. Candidates must fit and lie
     * wholly inside the range; the smallest distanceTo wins, and -1 leaves the selection as it
     * was.
     */
    public final int selectIn(Coordinate area, int top, int bottom) {
        if (this.selected == -1) {
            return -1;
        } else {
            int found = -1;
            int left = area.left;
            int right = area.left + area.x;
            int areaTop = area.top;
            int areaBottom = area.top + area.y;
            int bestDistance = 1000000;

            for(int i = 0; i < this.count; ++i) {
                Widget item;
                int distance;
                if (this.fits(item = this.items[i]) && top <= item.y && item.getBottom() <= bottom && (distance = item.distanceTo(left, areaTop, right, areaBottom)) < bestDistance) {
                    bestDistance = distance;
                    found = i;
                }
            }

            if (found != -1) {
                this.selected = found;
            }

            return found;
        }
    }

    public final void dispatchToSelected(GameCommand event) {
        if (this.selected >= 0) {
            Widget item = this.items[this.selected];
            //指针事件只交给被指针点中的选中项
            if ((event.action == EventType.PRESS || event.action == EventType.RELEASE || event.action == EventType.MOVE && event.param != null) && !item.contains(event.component.transform.centerX, event.component.transform.centerY)) {
                return;
            }

            item.handle(event);
        }
    }

    public final void dispatchToAll(GameCommand event) {
        for(int i = 0; i < this.count; ++i) {
            this.items[i].handle(event);
        }

    }

    //分发给可见范围内的控件
    public final void dispatchInRange(GameCommand event) {
        // Skips items from the front that end at or above the clip top and from the back that
        // start at or below the clip bottom, which relies on items being in ascending y order; the
        // back scan never goes below index 0.
        if (event.component != null) {
            int top;
            int bottom = (top = event.component.canvas.getClipY()) + event.component.canvas.getClipHeight();
            int first;
            for(first = 0; first < this.count && this.items[first].getBottom() <= top; ++first) {
            }

            int last;
            for(last = this.count - 1; last > 0 && this.items[last].y >= bottom; --last) {
            }

            for(int i = first; i <= last; ++i) {
                this.items[i].handle(event);
            }

        }
    }

    /**
     * Each call adds a new ElementSlot for the index to listeners, and nothing in this class
     * removes them.
     */
    public final Mine.Main.ElementSlot addIndicator(int index) {
        Mine.Main.ElementSlot indicator = new Mine.Main.ElementSlot(index, this);
        this.listeners.addElement(indicator);
        return indicator;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dr");
    }

    public static void staticSuperCleaningRoutine() {}
}
