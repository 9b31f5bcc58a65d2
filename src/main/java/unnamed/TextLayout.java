/*
 * Lays out rows of text and icon segments for a scrolling screen. appendText wraps a string by
 * font width through appendWrapped, which cuts it into segments with appendSegment. appendItem and
 * newLine add icons and explicit breaks. Each row carries a group id. The cursor uses the group
 * ids to move in half-screen steps that stop at group boundaries. collectText uses them to rebuild
 * one group's text. Heights and painting come from the rows only in display mode 3; other modes
 * defer to BaseScreen.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TextLayout extends BaseScreen {
	/**
	 * A row ended by appendSegment leaves an empty row at the end, ready for the next segment.
	 */
	public Vector lines = new Vector();
	public Hashtable lineIndex = new Hashtable();

	public TextLayout(String caption) {
		super(caption);
	}

	/**
	 * A trailing empty row is not counted. After one segment that ends its row, lines holds 2 rows
	 * but this returns 1.
	 */
	public final int getRowCount() {
		if (lines.isEmpty()) {
			return 0;
		}
		int n = lines.size();
		if (this.getLine(lines.size() - 1).segments.size() == 0) {
			--n;
		}
		return n;
	}

	protected final TextLine getLine(int index) {
		return (TextLine)lines.elementAt(index);
	}

	/**
	 * Returns false when the selected row is past the end or belongs to group -1.
	 */
	protected final boolean isSameGroupAsCursor(int i) {
		int cursor = getSelectedRow();
		int targetGroup = cursor >= lines.size() ? -1 : this.getLine(cursor).groupId;
		if (targetGroup == -1) {
			return false;
		}
		if (this.getLine(i).groupId == targetGroup) {
			return true;
		}
		return false;
	}

	/**
	 * Only the first segment supplies the row's label, colour and style. A row with no segments
	 * keeps the reset state.
	 */
	protected final void prepareRow(int row, ElementState state) {
		TextLine line = this.getLine(row);
		state.reset();

		if (line.segments.size() == 0) {
			return;
		}

		TextLabel label = line.getSegment(0);
		state.label = label.text;

		state.color = label.color & 0xFFFFFF;

		// Signed shift of the packed top byte, so font styles 0..127 come back unchanged.
		state.fontStyle = label.color >> 24;
	}

	public final void clearAll() {
		this.lines.removeAllElements();
		this.lineIndex.clear();
		this.setSelectedRow(0);
		this.repaint();
	}

	/**
	 * The segment colour packs rgb into the low 24 bits and the font style into the top byte. For
	 * example, rgb 0x123456 with style 2 gives 0x02123456.
	 */
	public final void appendSegment(String label, int rgb, int fontStyle, int groupId, boolean endsLine, char endChar) {
		TextLabel seg = new TextLabel();
		seg.text = label;
		// Each mask keeps the other part of the packed value, and the style is cut to 0..255
		// before shifting.
		seg.color = seg.color & 0xFF000000 | rgb & 0xFFFFFF;
		seg.color = seg.color & 0xFFFFFF | (fontStyle & 255) << 24;

		if (this.lines.isEmpty()) {
			this.lines.addElement(new TextLine());
		}

		TextLine currentLine = (TextLine)this.lines.lastElement();

		currentLine.addSegment(seg);
		// The row takes the group of its latest segment.
		currentLine.groupId = groupId;

		if (endsLine) {
			currentLine.endChar = endChar;
			TextLine nextLine;
			( nextLine = new TextLine()).groupId = groupId;
			this.lines.addElement(nextLine);
		}
	}

	@Override
	public final int getItemHeight(int itemIndex) {
		if (getDisplayMode() != 3) {
			return super.getItemHeight(itemIndex);
		}

		// Rows past the end get a height of 1.
		if (itemIndex >= lines.size()) {
			return 1;
		}

		int fontSize = getFontSize();

		TextLine line = getLine(itemIndex);
		return line.getHeight(fontSize);
	}

	@Override
	protected final void paintItem(Graphics graphics, int itemIndex, int x, int y, int right, int bottom, int itemHeight) {
		if (getDisplayMode() != 3) {
			super.paintItem(graphics, itemIndex, x, y, right, bottom, itemHeight);
			return;
		}

		TextLine line = getLine(itemIndex);
		int fontSize = getFontSize();
		// Drawing starts at margin, not at the x passed in.
		line.drawSegments(margin, y, graphics, fontSize, this);
	}

	@Override
	protected final void moveCursor(int amount, boolean unused) {
		// Up or down moves by up to half the visible rows. With half-screen 5, selection in group
		// A on rows 0 to 2, and group B on rows 3 to 9, moving down skips rows 1 and 2 free. It
		// then counts rows 3 to 7 and stops at row 7.
		int halfScreen = getVisibleLineCount() / 2;

		switch (amount) {
			case -1:
			case 1: {
				int groupsEntered = 0;

				int lastGroup = getCurrentGroup();
				int totalLines = getRowCount();
				beginMove();

				int rowsCounted = 0;
				while (rowsCounted < halfScreen) {
					cursorIndex += amount;

					// Out of range: the index steps back only if a group was entered; otherwise it
					// is left outside.
					if ((cursorIndex < 0) || (cursorIndex >= totalLines)) {
						if (groupsEntered != 0) {
							cursorIndex -= amount;
						}
						break;
					}

					TextLine line = getLine(cursorIndex);
					if (lastGroup != line.groupId) { // hit a new group
						lastGroup = line.groupId;
						++groupsEntered;

						// Stops before a second group change, or before leaving the selected group
						// once rows have been counted.
						if ((groupsEntered == 2) || (!isSameGroupAsCursor(cursorIndex) && rowsCounted > 0)) {
							cursorIndex -= amount;
							break;
						}
					}

					// Rows still in the selected row's group cost nothing until a group change;
					// all others count toward the half screen.
					if ((!isSameGroupAsCursor(cursorIndex) || (groupsEntered != 0))) {
						++rowsCounted;
					}
				}

				scrollBy(amount);
				refreshLayout(3);
				repaint();
				return;
			}
		}
		super.moveCursor(amount, unused);
	}

	/**
	 * Joins the text of every row in contentGroup, or of all rows when allGroups is set or the
	 * group is -1. Each row's end character is appended after its text; 0 adds nothing.
	 */
	public final String collectText(int startIndex, boolean allGroups, int contentGroup) {
		StringBuffer result = new StringBuffer();
		int count = lines.size();

		for (int i = 0; i < count; i++) {
			TextLine line = getLine(i);
			if (allGroups || contentGroup == -1 || line.groupId == contentGroup) {
				line.appendTo(result);
				if (line.endChar != 0) {
					if (line.endChar == '\n') {
						result.append("\n");
					}
					else {
						result.append(line.endChar);
					}
				}
			}
		}

		String text;
		if (result.length() != 0) {
			text = result.toString();
			// A startIndex equal to the length gives an empty string; a larger one gives null, as
			// does empty text.
			if (startIndex > text.length()) {
				return null;
			}
		} else {
			return null;
		}

		return text.substring(startIndex);
	}

	/**
	 * Moves the selection to the first row of the group. A group of -1, or one not present,
	 * changes nothing.
	 */
	public final void selectGroup(int groupId) {
		if (groupId == -1) {
			return;
		}

		int count = lines.size();
		for (int i = 0; i < count; i++) {
			if (this.getLine(i).groupId == groupId) {
				this.setSelectedRow(i);
				return;
			}
		}
	}

	/**
	 * With no valid selected row the group is -1, so every row is collected.
	 */
	public final String getCurrentText(int startIndex, boolean allGroups) {
		return collectText(startIndex, allGroups, this.getCurrentGroup());
	}

	public final int getGroupOf(int i) {
		return this.getLine(i).groupId;
	}

	public final int getCurrentGroup() {
		int row = getSelectedRow();
		if ((row >= 0) && (row < lines.size())) {
			TextLine line = this.getLine(row);
			return line.groupId;
		}
		return -1;
	}

	public final void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
	}

	/**
	 * Starts a new Line
	 * @param groupId ID of associated group for this Line
	 */
	public final TextLayout newLine(int groupId) {
		// set last line's end character to be newline
		if (lines.size() != 0) {
			((TextLine)lines.lastElement()).endChar = '\n';
		}

		TextLine line = new TextLine();
		line.groupId = groupId;
		lines.addElement(line);

		return this;
	}

	/**
	 * Appends an Item to the latest Line
	 * @param icon Icon to add
	 * @param text Text to add
	 * @param groupId ID of associated group
	 * @return The current Object for further use
	 */
	public final TextLayout appendItem(Drawable icon, String text, int groupId) {
		if (lines.isEmpty()) {
			lines.addElement(new TextLine());
		}

		TextLine line;

		line = (TextLine)lines.lastElement();
		line.groupId = groupId;

		// Wraps when the icon would push the row past the wrap width. newLine also gives the
		// previous row the end character '\n'.
		if ((line.getWidth(getFontSize()) + icon.getWidth()) > getWrapWidth()) {
			this.newLine(groupId);
			line = (TextLine)lines.lastElement();
		}

		TextLabel item = new TextLabel();
		item.image = icon;
		item.text = text;
		line.addSegment(item);

		return this;
	}

	private int getWrapWidth() {
		// Removes the scrollbar and a margin on each side. For example, width 176, scrollbar 4 and
		// margin 2 leave 168.
		return getWidth() - BaseScreen.scrollbarWidth - (margin << 1);
	}

	private static String replaceAll(String haystack, String needle, String replacement) {
		String out = haystack;
		int needleLength = needle.length();
		int index;

		// Searches again from the start after every replacement. For example, "a\r\nb" becomes
		// "a\nb".
		while ((index = out.indexOf(needle)) != -1) {
			out = new StringBuffer().append(out.substring(0, index)).append(replacement).append(out.substring((index + needleLength), out.length())).toString();
		}

		return out;
	}

	/**
	 * Splits text into row segments by measuring pixel widths with the style's font.
	 * segmentStartOffset marks the first character not yet placed. lastWordBreak holds the index
	 * of the latest space in that text, or -1. Text is measured only at spaces, newlines and the
	 * last character. Each finished piece goes to appendSegment, which starts a new row when the
	 * piece ends one.
	 */
	protected final void appendWrapped(String text, int color, int fontStyle, int groupId, int maxWidth) {
		String currentSegment = null;

		if (text == null) {
			return;
		}

		// CRLF is folded first so it becomes one break, not two.
		text = replaceAll(text, "\r\n", "\n");
		text = replaceAll(text, "\r", "\n");

		final Font font = getFont(fontStyle);
		int availableWidth;
		int currentWidth = 0;

		int segmentStartOffset = 0; // Start of segment pointer
		int lastWordBreak = -1;

		int cursor = 0;
		final int textLength = text.length();

		if (lines.isEmpty()) {
			availableWidth = maxWidth;
		} else {
			// The text continues the last row, so only that row's remaining width is free at
			// first.
			availableWidth = maxWidth - ((TextLine)lines.lastElement()).getWidth(getFontSize());
		}

		while (cursor < textLength) {
			final char currentChar = text.charAt(cursor);
			boolean spaceEncountered = currentChar == ' ';
			boolean lineBreakEncountered = currentChar == '\n';
			boolean endEncountered = cursor == (textLength - 1);
			boolean breakDueToSpace = false;

			// End Of Line
			if (endEncountered && !lineBreakEncountered) {
				cursor++; // include last char in measure
			}

			// Measure
			if ((lineBreakEncountered || endEncountered || spaceEncountered)) {
				// Measures from the segment start up to, but not including, the current character.
				currentSegment = text.substring(segmentStartOffset, cursor);
				currentWidth = font.stringWidth(currentSegment);
			}

			// Check width
			if ((!lineBreakEncountered && !endEncountered) || (currentWidth > availableWidth)) {
				// Hit Word Wrap
				if ((lineBreakEncountered || endEncountered || spaceEncountered) && currentWidth > availableWidth) {
					// A space was seen and the text fits a full row, so the row breaks at that
					// space.
					if (currentWidth < maxWidth && lastWordBreak != -1) {
						breakDueToSpace = true;

					// no real breaks found yet - word too long
					} else if (maxWidth != availableWidth && lastWordBreak == -1) {
						// continue the segment on a new line
						lastWordBreak = -1;

						// A word that does not fit the rest of a started row is retried from its
						// start on a fresh row.
						cursor = segmentStartOffset;
						availableWidth = maxWidth;
						this.newLine(groupId);

						continue;
					}
				}

				// check width of remaining text if not already done
				if ((lineBreakEncountered || endEncountered || spaceEncountered) && currentWidth > maxWidth
				    && breakDueToSpace == false) {
					// split strings if still too long
					if (lastWordBreak == -1) {
						// backtrack and find first break that happens on line size
						int widthMeasure;

						// With no space to break at and wider than a whole row, the segment
						// shrinks to the longest prefix that fits and ends the row with no end
						// character.
						while ((cursor >= 1)) {
							currentSegment = text.substring(segmentStartOffset, cursor);
							widthMeasure = font.stringWidth(currentSegment);

							if (widthMeasure <= availableWidth) {
								break;
							}

							--cursor;
						}

						appendSegment(currentSegment, color, fontStyle, groupId, true, (char)0);
						availableWidth = maxWidth;
						segmentStartOffset = cursor;
						lastWordBreak = -1;

						continue;
					} else {
						breakDueToSpace = true;
					}
				}

				if (breakDueToSpace) {
					int widthMeasure;

					// Setting 132 allows a split inside a word when more than one character past
					// the last space would still fit.
					boolean useWordSplit = Strings.getBoolean(132);
					if (useWordSplit) {
						int backtrack = cursor;
						// backtrack and find the longest match that fits the available width
						while ((backtrack >= 1)) {
							currentSegment = text.substring(segmentStartOffset, backtrack);
							widthMeasure = font.stringWidth(currentSegment);

							if (widthMeasure <= availableWidth) {
								break;
							}
							--backtrack;
						}

						// check if length of what we found exceeds length since last break
						if ((backtrack - (lastWordBreak + 1)) > 1) {
							appendSegment(text.substring(segmentStartOffset, backtrack), color, fontStyle, groupId, true, (char)0); // word split

							cursor = backtrack;
						} else {
							appendSegment(text.substring(segmentStartOffset, lastWordBreak), color, fontStyle, groupId, true, ' '); // regular

							cursor = lastWordBreak + 1;
						}
					} else {
						// In that example the end measures 48 pixels, the row becomes "ab cd"
						// ending in ' ', and scanning resumes at "ef".
						appendSegment(text.substring(segmentStartOffset, lastWordBreak), color, fontStyle, groupId, true, ' '); // regular

						cursor = lastWordBreak + 1;
					}

					segmentStartOffset = cursor;

					availableWidth = maxWidth;
					lastWordBreak = -1;

				} else {
					if (spaceEncountered) {
						// Records the latest space as the fallback break point.
						lastWordBreak = cursor;
					}
					cursor++;
				}
			} else { // final segment
				// The text fits. A newline ends the row with '\n'; text at the very end stays open
				// on the current row for later appends.
				appendSegment(currentSegment, color, fontStyle, groupId, lineBreakEncountered, (lineBreakEncountered) ? '\n' : ' ');

				availableWidth = maxWidth;
				// Skips the newline. At the end of text the cursor has already passed the last
				// character, so this exits the loop.
				segmentStartOffset = ++cursor;
				lastWordBreak = -1;
			}
		}
	}

	public final TextLayout appendText(String text, int color, int fontStyle, int groupId) {
		appendWrapped(text, color, fontStyle, groupId, getWrapWidth());
		repaint();

		return this;
	}

	/**
	 * Lays the text out in a detached layout with the small font and returns the number of rows,
	 * not pixels.
	 */
	public static int measureHeight(String text, int width, int color, int fontStyle) {
		TextLayout layout = new TextLayout(null);
		layout.setFontSize(Font.SIZE_SMALL);
		layout.appendWrapped(text, 0, fontStyle, -1, width);

		 return layout.getRowCount();
	}

	public static void drawText(Graphics g, String text, int x, int y, int width, int height, int fontStyle, int color) {
		TextLayout layout = new TextLayout(null);
		layout.setFontSize(Font.SIZE_SMALL);
		layout.appendWrapped(text, color, fontStyle, -1, width);

		int lineCount = layout.getRowCount();
		for (int i = 0; i < lineCount; i++) {
			layout.getLine(i).getHeight(Font.SIZE_SMALL); // caches the line's height
		}

		for (int i = 0; i<lineCount; i++) {
			// Rows stack downward, each by its own height.
			layout.getLine(i).drawSegments(x, y, g, Font.SIZE_SMALL, layout);
			y += layout.getLine(i).getHeight(Font.SIZE_SMALL);
		}
	}

	static {
		CalraRel.classLoaded("gk");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gk");
	}

	public static void staticSuperCleaningRoutine() {}
}
