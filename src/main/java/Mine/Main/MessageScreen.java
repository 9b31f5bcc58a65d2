/*
 * Wraps a WindowWidget whose content is a centered HtmlPage, exposed as root for callers to fill.
 * setupScene drives one frame through the window's layout, update and paint commands, and dispatch
 * forwards any other command. applyStyle replaces the page's default font metrics and the window's
 * padding cell.
 */
package Mine.Main;

import calrarel.CalraRel;

import unnamed.AnimatedImage;
import unnamed.GameCommand;
import unnamed.EventType;
import unnamed.FontMetrics;
import unnamed.HtmlPage;
import unnamed.LayoutCell;
import unnamed.RenderContext;
import unnamed.WindowWidget;

class MessageScreen {

    private final WindowWidget window;
    public final HtmlPage root;

    static {
        // Passes this key to CalraRel.classLoaded once, at class initialization.
        CalraRel.classLoaded("Mine.Main.g");
    }

    /**
     * Lays the window out, updates it, then paints it on the context's canvas, in that order.
     */
    public void setupScene(final RenderContext renderContext) {
        this.window.handle(new GameCommand(renderContext, EventType.VIEW, EventType.LAYOUT, null));
        this.window.handle(new GameCommand(renderContext, EventType.INPUT, EventType.UPDATE, null));
        this.window.handle(new GameCommand(renderContext, EventType.VIEW, EventType.PAINT, renderContext.canvas));
    }

    public void dispatch(final GameCommand command) {
        this.window.handle(command);
    }

    public MessageScreen() {
        this.window = new WindowWidget();
        this.root = new HtmlPage();
        this.root.centered = true;
        this.window.setContent(this.root);
    }

    /**
     * Each call builds new style objects, replacing any set earlier.
     */
    public void applyStyle() {
        this.root.defaultStyle = new FontMetrics(false, false, false, false, 0, (byte) 2, (byte) 0);
        this.window.padding = new LayoutCell(new AnimatedImage("!Style/WindowLogo.png", 5397095, 33, 33, 33, 33), 2, 2, 2, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Mine.Main.g");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
