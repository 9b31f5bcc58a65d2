package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A messenger screen on a Canvas: caption, rows from topLine, cursor row highlighted, scrollbar; keys move the cursor. */
public abstract class BaseScreen extends Canvas {
    static final int startSlot = 0;
    static final int closeSlot = 1;
    static final int scrollbarWidth = 4;
    static final int horizontalMargin = 4;
    static int dragStartTop = -1;
    static int dragStartY;
    /** The last screen made: the display's size and key actions are asked of it. */
    private static BaseScreen last;

    Command leftCommand;
    Command rightCommand;
    int textColor = 0x000000;
    int backgroundColor = 0xFFFFFF;
    int borderColor = 0x5A6E8C;
    int margin = 2;
    int topLine;
    int cursorIndex;
    /** The font size (Font.SIZE_*) rows are measured in. */
    private int fontSize = Font.SIZE_MEDIUM;
    private int displayMode;
    private int areaX;
    private int areaY;
    private int areaWidth;
    private int areaHeight;
    private boolean shown;
    private ScreenListener listener;

    protected BaseScreen(String caption) {
        setTitle(caption);
        last = this;
        setBounds(0, 0, getWidth(), getHeight());
    }

    protected abstract int getRowCount();

    protected abstract void prepareRow(int row, ElementState state);

    static int screenWidth() {
        return last.getWidth();
    }

    static int screenHeight() {
        return last.getHeight();
    }

    static int keyAction(int keyCode) {
        return last.getGameAction(keyCode);
    }

    static void drawString(Graphics g, String text, int x, int y, int anchor, int color) {
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    /** Black or white, whichever stands out on the colour. */
    static int contrastColor(int color) {
        return ((color >> 16 & 255) * 3 + (color >> 8 & 255) * 6 + (color & 255)) / 10 > 127 ? 0x000000 : 0xFFFFFF;
    }

    /** The colour with delta added to each channel. */
    static int shadeColor(int color, int delta) {
        int shaded = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            shaded |= Math.max(0, Math.min(255, (color >> shift & 255) + delta)) << shift;
        }
        return shaded;
    }

    /** Fills the box from y1 to y2 in steps bands going from colour `from` to colour `to`. */
    static void fillGradient(Graphics g, int from, int to, int x1, int y1, int x2, int y2, int steps) {
        for (int i = 0; i < steps; i++) {
            int color = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                color |= ((from >> shift & 255) + ((to >> shift & 255) - (from >> shift & 255)) * i / steps) << shift;
            }
            g.setColor(color);
            int top = y1 + (y2 - y1) * i / steps;
            g.fillRect(x1, top, x2 - x1, y1 + (y2 - y1) * (i + 1) / steps - top);
        }
    }

    /** Shows the screen, remembering the one it covers unless it is already shown. */
    final void show() {
        if (DisplayStack.display.getCurrent() != this) {
            DisplayStack.push(this);
        } else {
            repaint();
        }
    }

    final void addCommand(Command command, int slot) {
        if (slot == startSlot) {
            leftCommand = command;
        } else {
            rightCommand = command;
        }
        addCommand(command);
    }

    final void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    /** The part of the canvas the screen draws in. */
    public void setBounds(int x, int y, int width, int height) {
        areaX = x;
        areaY = y;
        areaWidth = width;
        areaHeight = height;
    }

    protected void sizeChanged(int width, int height) {
        setBounds(0, 0, width, height);
    }

    final int getContentWidth() {
        return areaWidth - scrollbarWidth;
    }

    final int getFontSize() {
        return fontSize;
    }

    final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    final Font getFont(int style) {
        return Font.getFont(Font.FACE_SYSTEM, style, fontSize);
    }

    final int getDisplayMode() {
        return displayMode;
    }

    /** The rows become plain text: no cursor is drawn (display mode 3). */
    final void setTextMode() {
        displayMode = 3;
    }

    final int getSelectedRow() {
        return cursorIndex;
    }

    final void setSelectedRow(int row) {
        cursorIndex = row;
        refreshLayout(3);
        repaint();
    }

    final void resetScroll() {
        topLine = 0;
        cursorIndex = 0;
    }

    final boolean isHidden() {
        return !shown;
    }

    /** Runs when the screen is shown again. */
    protected void onShow() {
    }

    public int getItemHeight(int index) {
        return getFont(Font.STYLE_PLAIN).getHeight() + 2;
    }

    protected boolean isSameGroupAsCursor(int row) {
        return row == cursorIndex;
    }

    private int captionHeight() {
        return getTitle() == null ? 0 : getFont(Font.STYLE_BOLD).getHeight() + 2;
    }

    /** How many rows from topLine fit on the screen. */
    final int getVisibleLineCount() {
        int count = 0;
        for (int i = topLine, y = captionHeight(), n = getRowCount(); i < n && (y += getItemHeight(i)) <= areaHeight; i++) {
            count++;
        }
        return count;
    }

    /** Puts the cursor back among the rows (parts & 1) and scrolls it onto the screen (parts & 2). */
    final void refreshLayout(int parts) {
        if ((parts & 1) != 0) {
            cursorIndex = Math.max(0, Math.min(cursorIndex, getRowCount() - 1));
        }
        if ((parts & 2) != 0) {
            if (cursorIndex < topLine) {
                topLine = cursorIndex;
            }
            while (topLine < cursorIndex && cursorIndex >= topLine + getVisibleLineCount()) {
                topLine++;
            }
        }
    }

    /** Moves the top row by rows, no further than the last screenful. */
    final void scrollBy(int rows) {
        int lastTop = getRowCount();
        for (int room = areaHeight - captionHeight(); lastTop > 0 && (room -= getItemHeight(lastTop - 1)) >= 0;) {
            lastTop--;
        }
        topLine = Math.max(0, Math.min(topLine + rows, lastTop));
    }

    /** A key move takes over from a pointer drag. */
    final void beginMove() {
        dragStartTop = -1;
    }

    protected void moveCursor(int amount, boolean unused) {
        beginMove();
        cursorIndex += amount;
        refreshLayout(3);
        repaint();
    }

    /** Fire on the cursor's row; true when it did something. */
    protected boolean activateSelected() {
        return false;
    }

    /** A tap at (x, y) in the cursor's row of the given size; true when it did something. */
    protected boolean handlePointer(int x, int y, int width, int height) {
        return false;
    }

    /** The pointer, pressed at dragStartY, is now at y. */
    protected void handleDrag(int y) {
    }

    protected void paint(Graphics g) {
        drawContent(g);
    }

    protected void drawContent(Graphics g) {
        g.setClip(areaX, areaY, areaWidth, areaHeight);
        g.setColor(backgroundColor);
        g.fillRect(areaX, areaY, areaWidth, areaHeight);
        int y = areaY;
        if (getTitle() != null) {
            g.setColor(borderColor);
            g.fillRect(areaX, y, areaWidth, captionHeight());
            g.setFont(getFont(Font.STYLE_BOLD));
            drawString(g, getTitle(), areaX + margin, y + 1, Graphics.LEFT | Graphics.TOP, contrastColor(borderColor));
            y += captionHeight();
        }
        int top = y;
        int right = areaX + getContentWidth();
        for (int i = topLine, n = getRowCount(); i < n && y < areaY + areaHeight; i++) {
            int height = getItemHeight(i);
            if (displayMode != 3 && isSameGroupAsCursor(i)) {
                g.setColor(Strings.highlightColor);
                g.fillRect(areaX, y, right - areaX, height);
            }
            paintItem(g, i, areaX + margin, y, right - margin, y + height, height);
            y += height;
        }
        if (getVisibleLineCount() < getRowCount()) {
            drawScrollbar(g, top, areaX + areaWidth, getVisibleLineCount(), screenHeight() - areaY - areaHeight);
        }
    }

    /** Draws row index in the box from (x1, y1) to (x2, y2), as prepareRow describes it. */
    protected void paintItem(Graphics g, int index, int x1, int y1, int x2, int y2, int rowHeight) {
        ElementState state = new ElementState();
        prepareRow(index, state);
        if (state.label != null) {
            g.setFont(getFont(state.fontStyle));
            drawString(g, state.label, x1 + state.indent, y1 + 1, Graphics.LEFT | Graphics.TOP, state.color);
        }
    }

    /**
     * Draws the scrollbar left of x = right, from top down to bottomGap above the screen's
     * bottom, its thumb showing which of the rows are visible.
     */
    final void drawScrollbar(Graphics g, int top, int right, int visible, int bottomGap) {
        int height = screenHeight() - bottomGap - top;
        int rows = getRowCount();
        g.setColor(backgroundColor);
        g.fillRect(right - scrollbarWidth, top, scrollbarWidth, height);
        g.setColor(borderColor);
        g.fillRect(right - scrollbarWidth + 1, top + height * topLine / rows, scrollbarWidth - 1, Math.max(2, height * visible / rows));
    }

    /** Moves or fires first, then tells the listener, which sees the row the key moved to. */
    public void handleKey(int keyCode, int type) {
        switch (keyAction(keyCode)) {
            case UP:
                moveCursor(-1, false);
                break;
            case DOWN:
                moveCursor(1, false);
                break;
            case FIRE:
                activateSelected();
                break;
        }
        if (listener != null) {
            listener.handleKey(this, keyCode, type);
        }
    }

    protected void keyPressed(int keyCode) {
        handleKey(keyCode, 0);
    }

    protected void keyRepeated(int keyCode) {
        handleKey(keyCode, 1);
    }

    protected void pointerPressed(int x, int y) {
        dragStartTop = topLine;
        dragStartY = y;
        for (int i = topLine, top = areaY + captionHeight(), n = getRowCount(); i < n && top <= y; top += getItemHeight(i++)) {
            if (y < top + getItemHeight(i)) {
                boolean again = i == cursorIndex;
                cursorIndex = i;
                if (!handlePointer(x - areaX, y - top, areaWidth, getItemHeight(i)) && again) {
                    activateSelected();
                }
                repaint();
                return;
            }
        }
    }

    protected void pointerDragged(int x, int y) {
        handleDrag(y);
    }

    protected void showNotify() {
        shown = true;
        if (listener != null) {
            listener.onAttach(this);
        }
        onShow();
    }

    protected void hideNotify() {
        shown = false;
        if (listener != null) {
            listener.onDetach(this);
        }
    }
}
