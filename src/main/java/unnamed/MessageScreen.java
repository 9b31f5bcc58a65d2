/*
 * Shows a message as a wrapped, page-scrolled popup drawn over the screen it was opened from, and
 * returns to that screen on the back command. The constructor picks the font and calls layoutText.
 * layoutText fills popupHeight, popupWidth and visibleLines, which drawContent, handleKey and
 * handleDrag all read, so it must run again whenever the message or screen size changes. Scrolling
 * only moves textLayout.topLine and repaints. commandAction dispatches the chosen command and then
 * clears the global Ui.commandSet that the constructor set.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A MessageScreen shows a scrollable message popup over the previous screen
 */
public final class MessageScreen extends BaseScreen implements CommandListener {
    public String message;
    private int popupHeight;
    private int popupWidth;
    private Object returnScreen;
	private TextLayout textLayout;
    private int visibleLines;
    private int fontSize;
    private Font font;

    static {
        CalraRel.classLoaded("hl");
    }

    public MessageScreen(Object previousScreen, String message, int commandSet) {
        super(null);
        visibleLines = 0;
        // The shift multiplies by 8, so a stored 0, 1 or 2 becomes Font.SIZE_MEDIUM, SIZE_SMALL or
        // SIZE_LARGE.
        font = Font.getFont(Font.FACE_SYSTEM, Strings.fontStyle, Strings.getInt(111) << 3);
        fontSize = font.getSize();
        this.message = message;
        returnScreen = previousScreen;
        // Stays set until commandAction resets it to -1.
        Ui.commandSet = commandSet;
        // Install the back command and listen for commands
        addCommand(Ui.backCommand, BaseScreen.closeSlot);
        setCommandListener(this);
		// Passing false skips the repaint while the screen is still being constructed.
		layoutText(false);
	}

	public final void layoutText(boolean isResize) {
        // Set-up text layout; text wraps at 90% of the screen width
        int wrapWidth = (BaseScreen.screenWidth() / 10) * 9;
        textLayout = new TextLayout(null);
        textLayout.setFontSize(fontSize);
        Ui.applyStyle(textLayout, false);
		textLayout.appendWrapped(message, textLayout.textColor, font.getStyle(), -1, wrapWidth);

        // Calculate height of the message, max 60% of screen height
        int lines = textLayout.getRowCount();
        // The 8 pixels are margin; for example 3 lines of a 15 pixel font give 53, while a 320
        // pixel screen caps the height at 32 * 6 = 192.
        popupHeight = 
            Math.min(font.getHeight() * lines + 8, (BaseScreen.screenHeight() / 10) * 6);

        // Determine number of lines on screen
        visibleLines = lines;
        // visibleLines ends as the number of leading lines whose summed height fits within
        // popupHeight - 3, or all lines when none overflow; paging and the scrollbar both rely on
        // it.
        int textHeight = 0;
        for (int i = 0; i < lines; i++) {
            textHeight += textLayout.getLine(i).getHeight(fontSize);
            if (textHeight > (popupHeight - 3)) {
                visibleLines = i;
                break;
            }
        }

        // Popup width is the widest line plus margin
        int maxWidth = 0;
        for (int i = lines - 1; i >= 0; i--) {
            maxWidth = Math.max(maxWidth, textLayout.getLine(i).getWidth(fontSize));
        }
        // The 11 pixels leave room for the 4 pixel text inset and the border.
        popupWidth = maxWidth + 11;
        
        // Only a resize repaints; the constructor passes false.
        if (isResize) {
            repaint();
        }
	}

    protected final void drawContent(Graphics g) {
        // With no previous screen nothing is drawn at all, not even the popup.
        if (returnScreen == null)
            return;
        // A previous BaseScreen is redrawn under the popup; any other kind of screen gets a black
        // background instead.
        if (returnScreen instanceof BaseScreen) {
            ((BaseScreen) returnScreen).drawContent(g);
        } else {
			g.setColor(0);
			g.fillRect(0, 0, BaseScreen.screenWidth(), BaseScreen.screenHeight());
        }
		
		// Locate popup
		final int popupX = BaseScreen.screenWidth() / 2 - popupWidth / 2 - 2;
		// The popup is centred horizontally, 2 pixels to the left, and its middle sits at two
		// fifths of the height: on a 320 pixel screen that is 128.
		final int popupY = ((BaseScreen.screenHeight() << 1) / 5) - popupHeight / 2;
		
		// Popup outline
		g.setColor(textLayout.borderColor);
		// The outline starts 2 pixels higher and reaches 8 pixels below popupHeight, leaving a
		// strip of border under the inner fill where the marks are drawn.
		g.fillRoundRect(popupX, popupY - 2, popupWidth, popupHeight + 10, 4, 4);
		
		// Inner part of popup, covers outline
		g.setColor(textLayout.backgroundColor);
		g.fillRect(popupX + 3, popupY + 3, popupWidth - 6, popupHeight - 6);

		// Draw cross mark below the popup
		final int scrollSpace = Strings.getBoolean(143) ? popupWidth - 15 : 0;
		final int rightEdge = popupX + popupWidth - scrollSpace; 
		final int markY = popupY + popupHeight;
	   
		// A contrasting colour keeps the marks visible on the border strip they are drawn over.
		g.setColor(BaseScreen.contrastColor(textLayout.borderColor));
		g.drawLine(rightEdge - 11, markY, rightEdge - 6, markY + 5);
		g.drawLine(rightEdge - 10, markY, rightEdge - 6, markY + 4);
		g.drawLine(rightEdge - 10, markY - 1, rightEdge - 5, markY + 4);
	   
		g.drawLine(rightEdge - 11, markY + 4, rightEdge - 6, markY - 1);
		g.drawLine(rightEdge - 10, markY + 4, rightEdge - 6, markY);
		g.drawLine(rightEdge - 10, markY + 5, rightEdge - 5, markY);
	   
		// Draw check mark when both commands are set
		if (super.leftCommand != null && super.rightCommand != null) {
			final int leftEdge = popupX + scrollSpace;
			g.drawLine(leftEdge + 4, markY + 1, leftEdge + 6, markY + 3);
			g.drawLine(leftEdge + 4, markY + 2, leftEdge + 6, markY + 4);
			g.drawLine(leftEdge + 4, markY + 3, leftEdge + 6, markY + 5);
			
			g.drawLine(leftEdge + 6, markY + 3, leftEdge + 10, markY - 1);
			g.drawLine(leftEdge + 6, markY + 4, leftEdge + 10, markY);
			g.drawLine(leftEdge + 6, markY + 5, leftEdge + 10, markY + 1);
		}
	   
		// Display all lines of text
        g.setClip(popupX, popupY + 3, popupWidth, popupHeight - 6);

		int n = textLayout.getRowCount();
		final int maxY = popupY + popupHeight - 3;
		int y = popupY;
        // Drawing starts at the first scrolled row and stops once the next row would start at or
        // below maxY.
        for (int i = textLayout.topLine; i < n; i++) {
			textLayout.getLine(i).drawSegments(popupX + 4, y + 4, g, fontSize, textLayout);
			y += textLayout.getLine(i).getHeight(fontSize);
			if (y >= maxY)
				break;
		}

        // The scrollbar appears only when some rows do not fit.
        if (visibleLines < n) {
            textLayout.drawScrollbar(g, popupY + 3, popupX + popupWidth - 1, visibleLines, BaseScreen.screenHeight() - maxY);
        }
	}

    public final void handleKey(int keyCode, int type) {
        int action = BaseScreen.keyAction(keyCode);
        // Down pages forward by visibleLines but clamps so the last page is full: with 10 rows and
        // 4 visible, topLine goes 0, 4, then min(8, 6) = 6.
        if (action == DOWN) {
            if (visibleLines < textLayout.getRowCount()) {
                textLayout.topLine += visibleLines;
                textLayout.topLine = Math.min(textLayout.topLine, textLayout.getRowCount() - visibleLines);
                repaint();
            }
        } else if (action == UP) {
            // Up pages back without a row check, clamping at 0.
            textLayout.topLine -= visibleLines;
            textLayout.topLine = Math.max(0, textLayout.topLine);
            repaint();
        } else {
            super.handleKey(keyCode, type);
        }
    }

    protected final void handleDrag(int y) {
        // -1 means no drag was started, so there is no start row to scroll from.
        if (BaseScreen.dragStartTop == -1) {
            return;
        }
        
        int n = textLayout.getRowCount();
		// Nothing to scroll when every row fits.
		if (n == visibleLines)
			return;
		
        // Drag distance maps proportionally onto rows: with 20 rows, popupHeight 100 and a 25
        // pixel drag, topLine moves 20 * 25 / 100 = 5 rows from where the drag began; dragging
        // upward gives a negative offset.
        textLayout.topLine = BaseScreen.dragStartTop + n * (y - BaseScreen.dragStartY) / popupHeight;
		
		if (textLayout.topLine < 0)
            textLayout.topLine = 0;
        if (textLayout.topLine > n - visibleLines)
            textLayout.topLine = n - visibleLines;

        repaint();
	}

    protected final void prepareRow(int row, ElementState state) {
    }

    protected final int getRowCount() {
        return 0;
    }

    public final void commandAction(Command command, Displayable screen) {
        // A command consumed by the preview skips both the dispatch and the reset of
        // Ui.commandSet.
        if (CalraRel.previewCommandAction(this, command, screen))
            return;
        // The tests run in order and only the first match acts.
        if (Ui.commandCode(command, 1) == 1) {
            MenuActions.show(false, true);
        } else if (Ui.commandCode(command, 2) == 3) {
            NavigationActions.execute();
        } else if (Ui.commandCode(command, 3) == 3) {
            Ui.previous();
        } else if (Ui.commandCode(command, 4) == 3) {
            Ui.next();
        } else if (command == Ui.backCommand) {
            Ui.showScreen(returnScreen);
        }
        // Every command that reaches dispatch clears the command set, whether or not it matched.
        Ui.commandSet = -1;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hl");
    }

    public static void staticSuperCleaningRoutine() {}
}
