/*
 * Keeps a stack of child dialogues, bottom first and top last, and routes GameCommands to them in
 * this view's own coordinates. handle shifts each command by this view's x and y, adds or removes
 * dialogues, and sends pointer presses to the dialogue under the pointer. It sends other commands
 * to the top dialogue or to every dialogue, and screen passes reach the covered dialogues first. A
 * press decides through wasHit whether the following move, release and click reach the top
 * dialogue. Every change to the stack bumps GameClient.rotationCount and sets dirty, and all
 * access to the stack synchronizes on the Vector.
 */
package Mine.Main;

import java.util.Vector;

import calrarel.CalraRel;

import unnamed.Background;
import unnamed.GameCommand;
import unnamed.Dialogue;
import unnamed.ErrorLog;
import unnamed.EventType;
import unnamed.HtmlPage;
import unnamed.IntValue;
import unnamed.OptionListBox;
import unnamed.TextValue;
import unnamed.WindowWidget;
import unnamed.Widget;

public final class GameView
        extends Dialogue {

    private Background handler;

    /**
     * Result of the last PRESS routing; gates delivery of later MOVE, RELEASE and pointer CLICK
     * commands.
     */
    private boolean wasHit;
    /**
     * Set by stack changes and by top-layout changes; a SCREEN-target command passes through the
     * lower dialogues only while this is true, then clears it.
     */
    public boolean dirty;
    /**
     * Children bottom to top, with the last element as the active dialogue; guarded by
     * synchronizing on the Vector itself.
     */
    private final Vector children;
    /**
     * Last geometry of the top dialogue seen by layoutTop, used to detect a change.
     */
    private int layoutX;
    private int layoutY;
    private int layoutW;
    private int layoutH;

    static {
        CalraRel.classLoaded("Mine.Main.e");
    }

    public final String toString() {
        return "CLASS{87}";
    }

    public GameView() {
        this.handler = null;
        this.dirty = true;
        this.children = new Vector();
        this.resetAlignPercentX();
        this.resetAlignPercentY();
    }

    public final void addChild(final Dialogue dialogue) {
        synchronized (this.children) {
            this.children.addElement(dialogue);
        }
        ++GameClient.rotationCount;
        this.dirty = true;
    }

    /**
     * Removes the top dialogue; on an empty stack it returns without bumping rotationCount.
     */
    private void popChild() {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return;
            }
            this.children.removeElement(this.children.lastElement());
        }
        ++GameClient.rotationCount;
        this.dirty = true;
    }

    private void removeByType(final int type) {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return;
            }
            int index = 0;
            Dialogue dialogue;
            while (index < this.children.size()) {
                dialogue = (Dialogue) this.children.elementAt(index);
                if (dialogue.getNameId() == type) {
                    // Decrementing index makes the element that slid into this position the next
                    // one checked, so every dialogue with that id is removed, not only the first.
                    this.children.removeElementAt(index--);
                }
                ++index;
            }
        }
        // Counts as a change even when nothing matched.
        ++GameClient.rotationCount;
        this.dirty = true;
    }

    private void removeTransient() {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return;
            }
            // Pops flag-1 dialogues from the top down and stops at the first other one; flag-1
            // dialogues lower in the stack stay.
            while (!this.children.isEmpty()
                    && ((Dialogue) this.children.lastElement()).flags == 1) {
                this.children.removeElement(this.children.lastElement());
            }
        }
        ++GameClient.rotationCount;
        this.dirty = true;
    }

    public final void clearChildren() {
        synchronized (this.children) {
            this.children.removeAllElements();
        }
        ++GameClient.rotationCount;
        this.dirty = true;
    }

    public final void handle(final GameCommand command) {
        command.translate(this.x, this.y);
        if (command.action == EventType.ADD_DIALOGUE) {
            if (command.param instanceof TextValue) {
                this.addChild(new WindowWidget(((TextValue) command.param).text));
            } else if (command.param instanceof HtmlPage) {
                this.addChild(new WindowWidget((HtmlPage) command.param));
            } else if (command.param instanceof Dialogue) {
                // An OptionListBox is resized to half this view's width, 120 for a 240-wide view,
                // before being pushed.
                if (command.param instanceof OptionListBox) {
                    ((OptionListBox) command.param).width = this.width >> 1;
                }
                this.addChild((Dialogue) command.param);
            } else {
                // Any other parameter type is only logged and nothing is added.
                ErrorLog.log(this, new StringBuffer().append("xcP.iMsgName==S_Constants.MSG_ADD_DIAL \u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u043fa\u0440\u0430\u043c\u0435\u0442\u0440 ").append(ErrorLog.describe(command.param)).toString());
            }
            return;
        }
        if (command.action == EventType.REMOVE_DIALOGUE) {
            // An IntValue removes every dialogue with that name id; anything else pops the top.
            if (command.param instanceof IntValue) {
                this.removeByType(((IntValue) command.param).value);
            } else {
                this.popChild();
            }
            return;
        }
        if (command.action == EventType.REMOVE_TRANSIENT) {
            this.removeTransient();
            return;
        }
        if (command.action == EventType.PRESS && command.component != null) {
            // Hit-tests the pressed component's center; routeHit may pop or reorder dialogues
            // before the press is forwarded.
            this.wasHit = this.routeHit(command.component.transform.centerX, command.component.transform.centerY);
            if (this.wasHit) {
                this.forwardToTop(command);
            }
        } else if (command.action == EventType.MOVE
                || command.action == EventType.RELEASE
                || command.action == EventType.CLICK && command.param == EventType.POINTER_CLICK) {
            if (this.wasHit && command.component != null) {
                this.forwardToTop(command);
            }
        } else {
            if (command.action == EventType.LAYOUT) {
                this.width = this.getAlignedWidth(command);
                this.height = this.getAlignedHeight(command);
            }
            if (command.target == EventType.INPUT) {
                this.forwardToTop(command);
            } else if (command.target == EventType.SCREEN) {
                // Lower dialogues get the screen pass only after a change, while the top one gets
                // it every time.
                if (this.dirty) {
                    this.forwardPartial(command);
                    if (command.action == EventType.PAINT) {
                        this.topIsModal();
                    }
                    this.dirty = false;
                }
                this.forwardToTop(command);
            } else {
                // Commands with any other target go to every dialogue, bottom first.
                this.forwardToAll(command);
            }
        }
        command.translate(-this.x, -this.y);
    }

    public final void forwardToTop(final GameCommand command) {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return;
            }
            ((Dialogue) this.children.lastElement()).handle(command);
        }
    }

    // Forwards to every dialogue from the topmost full-size one up to, but not including, the top one.
    private void forwardPartial(GameCommand command) {
        synchronized (this.children) {
            final int size = this.children.size();
            if (size < 2) {
                return;
            }

            // Scans from the top down for a dialogue at 0,0 with exactly this view's size. Example
            // with 4 children: child 1 full-size handles children 1 and 2; none full-size handles
            // 0 to 2; a full-size top handles none.
            int i = size - 1;
            while (i >= 0) {
                Dialogue dialogue = ((Dialogue) this.children.elementAt(i));

                if ((dialogue.x == 0) && (dialogue.y == 0) && (dialogue.width == this.width) && (dialogue.height == this.height)) {
                    break;
                }

                --i;
            }

            if (i < 0) {
                i = 0;
            }
            for (int j = i; j < size - 1; ++j) {
                ((Dialogue) this.children.elementAt(j)).handle(command);
            }
        }
    }

    private void forwardToAll(GameCommand command) {
        synchronized (this.children) {
            for (int i = 0; i < this.children.size(); ++i) {
                ((Dialogue) this.children.elementAt(i)).handle(command);
            }
        }
    }

    /**
     * Flags value 2 is the same value that routeHit treats as swallowing presses outside the top.
     */
    private boolean topIsModal() {
        Dialogue dialogue;
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return false;
            }

            dialogue = (Dialogue) this.children.lastElement();
        }
        return dialogue.flags == 2;
    }

    /**
     * Returns true when the press should go on to the top dialogue, which this call may have
     * changed.
     */
    private boolean routeHit(final int px, final int py) {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return false;
            }
            final Dialogue top = (Dialogue) this.children.lastElement();
            if (!top.contains(px, py)) {
                // For a press outside the top, flags 1 dismisses the top and retries on the next
                // but still reports a miss, and flags 2 swallows the press. Any other value brings
                // the topmost dialogue containing the point to the top.
                switch (top.flags) {
                    case 1: {
                        this.popChild();
                        this.routeHit(px, py);
                        return false;
                    }
                    case 2: {
                        return false;
                    }
                    default: {
                        Dialogue container = null;
                        // Keeps the last match, the highest in the stack, because the loop runs
                        // bottom to top.
                        for (int i = 0; i < this.children.size(); ++i) {
                            Dialogue dialogue = (Dialogue) this.children.elementAt(i);
                            if (dialogue.contains(px, py)) {
                                container = dialogue;
                            }
                        }

                        if (container == null) {
                            return false;
                        }
                        // bring the hit dialogue to the top
                        synchronized (this.children) {
                            // The nested lock on the same Vector is reentrant.
                            this.children.removeElement(container);
                            this.children.addElement(container);
                        }
                        ++GameClient.rotationCount;
                        this.dirty = true;
                        break;
                    }
                }
            }

            return true;
        }
    }

    public final boolean hasNoChildren() {
        synchronized (this.children) {
            return this.children.isEmpty();
        }
    }

    public final void layoutTop() {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return;
            }
            final Dialogue top = (Dialogue) this.children.lastElement();
            if (top == null) {
                return;
            }
            // Low two bits of index: 1 left, 2 right, 3 centered, 0 keeps x. Example: view 240
            // wide, top 100 wide, value 3 gives x = 70.
            switch (top.index & 0x3) {
                case 1: {
                    top.x = 0;
                    break;
                }
                case 2: {
                    top.x = this.width - top.width;
                    break;
                }
                case 3: {
                    top.x = (this.width - top.width) / 2;
                    break;
                }
            }
            // Bits 2-3 work the same way: 4 top, 8 bottom, 12 centered, 0 keeps y.
            switch (top.index & 0xC) {
                case 4: {
                    top.y = 0;
                    break;
                }
                case 8: {
                    top.y = this.height - top.height;
                    break;
                }
                case 12: {
                    top.y = (this.height - top.height) / 2;
                    break;
                }
            }
            // Marks dirty only on a real change, and does not bump rotationCount.
            if (this.layoutX != top.x
                    || this.layoutY != top.y
                    || this.layoutW != top.width
                    || this.layoutH != top.height) {
                this.layoutX = top.x;
                this.layoutY = top.y;
                this.layoutW = top.width;
                this.layoutH = top.height;
                this.dirty = true;
            }
        }
    }

    /**
     * Header of the top dialogue, or null when there are no children.
     */
    public final Widget getHeader() {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return null;
            }
            return ((Dialogue) this.children.lastElement()).getHeader();
        }
    }

    public final Widget getFooter() {
        synchronized (this.children) {
            if (this.children.isEmpty()) {
                return null;
            }
            return ((Dialogue) this.children.lastElement()).getFooter();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Mine.Main.e");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
