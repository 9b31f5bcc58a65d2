package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A screen whose items are wrapped text rows (TextLine) held in lines. Each row carries a group
 * id, and rows that share an id move and select as one unit.
 */
public final class TextLayout extends BaseScreen {
	public Vector lines = new Vector();
	public Hashtable lineIndex = new Hashtable();

	public TextLayout(String layoutClosure) {
		super(layoutClosure);
	}

	/**
	 * Every line ending made by appendSegment opens a new empty row, so the last row is often
	 * empty. It is left out of the count, so "ab" ending in a newline counts as 1, not 2.
	 */
	public final int getRowCount() {
		if (lines.isEmpty()) {
			return 0;
		}
		int n = lines.size();
		if (this.getLine((int)(lines.size() - 1)).segments.size() == 0) {
			--n;
		}
		return n;
	}

	protected final TextLine getLine(int layoutLineIndex) {
		return (TextLine)lines.elementAt(layoutLineIndex);
	}

	protected final boolean isSameGroupAsCursor(int i) {
		int l = getSelectedRow();
		// A selection past the last row has no group, so nothing is treated as sharing the
		// cursor's group.
		int targetGroup = l >= lines.size() ? -1 : this.getLine((int)l).groupId;
		if (targetGroup == -1) {
			return false;
		}
		if (this.getLine((int)i).groupId == targetGroup) {
			return true;
		}
		return false;
	}

	/**
	 * Only the first segment styles the whole row. An empty row leaves the state just reset.
	 */
	protected final void prepareRow(int layoutLineIndex, ElementState state) {
		TextLine line = this.getLine((int)layoutLineIndex);
		state.reset();

		if (line.segments.size() == 0) {
			return;
		}

		TextLabel label = line.getSegment((int)0);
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
		seg.color = seg.color & 0xFF000000 | rgb & 0xFFFFFF;
		seg.color = seg.color & 0xFFFFFF | (fontStyle & 255) << 24;

		if (this.lines.isEmpty()) {
			this.lines.addElement(new TextLine());
		}

		TextLine currentLine;

		currentLine = (TextLine)this.lines.lastElement();


		currentLine.addSegment(seg);
		// The group of the last segment added wins for the whole row.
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
		// Per-row heights apply only in display mode 3. Other modes use the base layout.
		if (getDisplayMode() != 3) {
			return super.getItemHeight(itemIndex);
		}

		// Indexes past the last row report a height of 1.
		if (itemIndex >= lines.size()) {
			return 1;
		}

		int fontSize = getFontSize();

		TextLine line = getLine(itemIndex);
		return line.getHeight(fontSize);
	}

	@Override
	protected final void paintItem(Graphics graphics, int itemIndex, int x, int y, int itemWidth, int vBound, int itemHeight) {
		if (getDisplayMode() != 3) {
			super.paintItem(graphics, itemIndex, x, y, itemWidth, vBound, itemHeight);
			return;
		}

		TextLine line = getLine(itemIndex);
		int fontSize = getFontSize();
		// Rows are drawn from the margin, not from x.
		line.drawSegments(margin, y, graphics, fontSize, this);
	}

	@Override
	protected final void moveCursor(int amount, boolean unused) {
		int halfScreen = getVisibleLineCount() / 2;

		switch (amount) {
			case -1:
			case 1: {
				int newAmount = 0;

				int lastGroup = getCurrentGroup();
				int totalLines = getRowCount();
				beginMove();

				int lines = 0;
				while (lines < halfScreen) {
					cursorIndex += amount;

					// The cursor steps back into range only once a group boundary has been
					// crossed.
					if ((cursorIndex < 0) || (cursorIndex >= totalLines)) {
						if (newAmount != 0) {
							cursorIndex -= amount;
						}
						break;
					}

					TextLine line = getLine(cursorIndex);
					if (lastGroup != line.groupId) { // hit a new group
						lastGroup = line.groupId;
						++newAmount;

						if ((newAmount == 2) || (isSameGroupAsCursor(cursorIndex) == false && lines > 0)) {
							cursorIndex -= amount;
							break;
						}
					}

					// Highlighted rows in the starting group cost nothing. Once another group is
					// entered, every row counts.
					if ((isSameGroupAsCursor(cursorIndex) == false || (newAmount != 0))) {
						++lines;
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
	 * Joins the text of matching rows, adding each row's endChar (0 adds nothing). For example,
	 * "ab"+' ' and "cd"+'\n' with startIndex 3 gives "cd\n". Returns null when nothing was
	 * collected or startIndex is past the end.
	 */
	public final String collectText(int startIndex, boolean probablyOnlyContent, int contentGroup) {
		StringBuffer result = new StringBuffer();
		int counter = lines.size();

		for (int i = 0; i < counter; i++) {
			TextLine line = getLine(i);
			if (probablyOnlyContent || contentGroup == -1 || line.groupId == contentGroup) {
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

		String cookedResult;
		if (result.length() != 0) {
			cookedResult = result.toString();
			// A startIndex equal to the length yields "", not null.
			if (startIndex > cookedResult.length()) {
				return null;
			}
		} else {
			return null;
		}

		return cookedResult.substring(startIndex);
	}

	/**
	 * Moves the selection to the first row of the group. No rows are removed. A group of -1, or
	 * one not present, changes nothing.
	 */
	public final void removeGroup(int groupId) {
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

	public final String getCurrentText(int startIndex, boolean probablyOnlyContent) {
		return collectText(startIndex, probablyOnlyContent, this.getCurrentGroup());
	}

	public final int getGroupOf(int i) {
		return this.getLine(i).groupId;
	}

	public final int getCurrentGroup() {
		int testShort = getSelectedRow();
		if ((testShort >= 0) && (testShort < lines.size())) {
			TextLine line = this.getLine(testShort);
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

		// The previous row ending in '\n' makes collectText emit a line break between the two
		// rows.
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
		// The group is set before the wrap check, so a wrapped row gets the same group.
		line.groupId = groupId;

		// Wraps before the icon would push the row past the wrap width.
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
		// For example, a screen 176 wide with a scrollbar of 4 and a margin of 2 gives 176 - 4 - 4
		// = 168.
		return getWidth() - BaseScreen.scrollbarWidth - (margin << 1);
	}

	/**
	 * Rescans from the start after each replacement. The needle must be non-empty and must not
	 * occur in the replacement, or the loop never ends.
	 */
	private static String replaceAll(String haystack, String needle, String replacement) {
		String out = haystack;
		int nl = needle.length();
		int indexPos;

		while ((indexPos = out.indexOf(needle)) != -1) {
			out = new StringBuffer().append(out.substring(0, indexPos)).append(replacement).append(out.substring((indexPos + nl), out.length())).toString();
		}

		return out;
	}

	/**
	 * Word-wraps text into segments, starting on the partly filled last row. Breaks fall at
	 * spaces. A word wider than maxWidth is split by characters. Null text adds nothing.
	 */
	protected final void appendWrapped(String remainingText, int color, int fontStyle, int groupId, int maxWidth) {
		String currentSegment = null;

		if (remainingText == null) {
			return;
		}

		// "\r\n" is replaced first so it becomes one line break, not two.
		remainingText = replaceAll(remainingText, "\r\n", "\n");
		remainingText = replaceAll(remainingText, "\r", "\n");

		final Font font = getFont(fontStyle);
		int availableWidth;
		int currentWidth = 0;

		int segmentStartOffset = 0; // Start of segment pointer
		int lastWordBreak = -1;

		int cursor = 0;
		final int textLength = remainingText.length();

		if (lines.isEmpty()) {
			availableWidth = maxWidth;
		} else {
			availableWidth = maxWidth - ((TextLine)lines.lastElement()).getWidth(getFontSize());
		}

		while (cursor < textLength) {
			final char currentChar = remainingText.charAt(cursor);
			boolean characterEncountered = currentChar == ' ';
			boolean lineBreakEncountered = currentChar == '\n';
			boolean endEncountered = cursor == (textLength - 1);
			boolean breakDueToSpace = false;

			// End Of Line
			if (endEncountered && !lineBreakEncountered) {
				// Moving past the last character makes the substring below include it.
				cursor++; // include last char in measure
			}

			// Measure
			if ((lineBreakEncountered || endEncountered || characterEncountered)) {
				// Width is measured only at spaces, line breaks and the end. Between them
				// currentWidth keeps the last measured value.
				currentSegment = remainingText.substring(segmentStartOffset, cursor);
				currentWidth = font.stringWidth(currentSegment);
			}

			// Check width
			if ((!lineBreakEncountered && !endEncountered) || (currentWidth > availableWidth)) {
				// Hit Word Wrap
				if ((lineBreakEncountered || endEncountered || characterEncountered) && currentWidth > availableWidth) {
					if (currentWidth < maxWidth && lastWordBreak != -1) {
						breakDueToSpace = true;

					// no real breaks found yet - word too long
					} else if (maxWidth != availableWidth && lastWordBreak == -1) {
						// continue the segment on a new line
						lastWordBreak = -1;

						// The word does not fit the rest of a partly filled row and no space was
						// seen. The segment restarts on a new row at full width.
						cursor = segmentStartOffset;
						availableWidth = maxWidth;
						this.newLine(groupId);

						continue;
					}
				}

				// check width of remaining text if not already done
				if ((lineBreakEncountered || endEncountered || characterEncountered) && currentWidth > maxWidth
				    && breakDueToSpace == false) {
					// split strings if still too long
					if (lastWordBreak == -1) {
						// backtrack and find first break that happens on line size
						int widthMeasure;

						// Backs off one character at a time until the prefix fits, splitting
						// mid-word.
						while ((cursor >= 1)) {
							currentSegment = remainingText.substring(segmentStartOffset, cursor);
							widthMeasure = font.stringWidth(currentSegment);

							if (widthMeasure <= availableWidth) {
								break;
							}

							--cursor;
						}

						// endChar 0 lets collectText rejoin the pieces with no separator.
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

					boolean useWordSplit = Strings.getBoolean(132);
					if (useWordSplit) {
						int backtrack = cursor;
						// backtrack and find the longest match that fits the available width
						while ((backtrack >= 1)) {
							currentSegment = remainingText.substring(segmentStartOffset, backtrack);
							widthMeasure = font.stringWidth(currentSegment);

							if (widthMeasure <= availableWidth) {
								break;
							}
							--backtrack;
						}

						// check if length of what we found exceeds length since last break
						if ((backtrack - (lastWordBreak + 1)) > 1) {
							appendSegment(remainingText.substring(segmentStartOffset, backtrack), color, fontStyle, groupId, true, (char)0); // word split

							cursor = backtrack;
						} else {
							// The space becomes the row's endChar, so collectText restores it, and
							// the cursor skips it.
							appendSegment(remainingText.substring(segmentStartOffset, lastWordBreak), color, fontStyle, groupId, true, ' '); // regular

							cursor = lastWordBreak + 1;
						}
					} else {
						appendSegment(remainingText.substring(segmentStartOffset, lastWordBreak), color, fontStyle, groupId, true, ' '); // regular

						cursor = lastWordBreak + 1;
					}

					segmentStartOffset = cursor;

					availableWidth = maxWidth;
					lastWordBreak = -1;

				} else {
					if (characterEncountered) {
						// Keeps the most recent space as the candidate break.
						lastWordBreak = cursor;
					}
					cursor++;
				}
			} else { // final segment
				// Only a line break ends the row. At the end of the text the row stays open, so
				// later appends continue on it.
				appendSegment(currentSegment, color, fontStyle, groupId, lineBreakEncountered, (lineBreakEncountered) ? '\n' : ' ');

				availableWidth = maxWidth;
				segmentStartOffset = ++cursor;
				lastWordBreak = -1;
			}
		}
	}

	/***
		Append functions
	 ***/

	public final TextLayout appendText(String text, int color, int fontStyle, int groupId) {
		appendWrapped(text, color, fontStyle, groupId, getWrapWidth());
		repaint();

		return this;
	}

	/**
	 * Returns a count of wrapped rows, not pixels, and excludes a trailing empty row.
	 */
	public static int measureHeight(String text, int devWidth, int color, int fontStyle) {
		TextLayout sizedTxtScreen = new TextLayout(null);
		sizedTxtScreen.setFontSize(Font.SIZE_SMALL);
		sizedTxtScreen.appendWrapped(text, 0, fontStyle, -1, devWidth);

		 return sizedTxtScreen.getRowCount();
	}

	public static void drawText(Graphics g, String text, int x, int y, int width, int height, int fontStyle, int color) {
		TextLayout sizedTxtScreen = new TextLayout(null);
		sizedTxtScreen.setFontSize(Font.SIZE_SMALL);
		sizedTxtScreen.appendWrapped(text, color, fontStyle, -1, width);

		int lineCount = sizedTxtScreen.getRowCount();
		for (int i = 0; i < lineCount; i++) {
			sizedTxtScreen.getLine(i).getHeight(Font.SIZE_SMALL); // set layout height
		}

		for (int i = 0; i<lineCount; i++) {
			sizedTxtScreen.getLine(i).drawSegments(x, y, g, Font.SIZE_SMALL, sizedTxtScreen);
			y += sizedTxtScreen.getLine(i).getHeight(Font.SIZE_SMALL);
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
