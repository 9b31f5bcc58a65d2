/*
 * Holds one row of a TextLayout: its segments, the group id, and the end character that
 * collectText appends, where 0 means none. Width is summed from the segments on every call. Height
 * is computed once and then kept. drawSegments lays the segments left to right, centring each
 * vertically.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TextLine {
	public Vector segments = new Vector();
	/**
	 * Stays -1 until getHeight first runs. After that, the stored height is returned even if
	 * segments are added or the font size changes.
	 */
	private int cachedHeight = -1;
	public int groupId = -1;
	char endChar;

	final void appendTo(StringBuffer sb) {
		for (int i = 0; i < segments.size(); i++) {
			TextLabel segment = this.getSegment(i);
			sb.append(segment.text);
		}
	}

	public final TextLabel getSegment(int index) {
		return (TextLabel)segments.elementAt(index);
	}

	public final void addSegment(TextLabel segment) {
		this.segments.addElement(segment);
	}

	final int getHeight(int fontSize) {
		if (cachedHeight == -1) {
			// The height is at least the font size and grows to fit the tallest segment.
			cachedHeight = fontSize;

			for (int i = this.segments.size() - 1; i >= 0; --i) {
				int height = this.getSegment(i).getHeight(fontSize);
				if (height > cachedHeight) {
					cachedHeight = height;
				}

			}
		}
		return cachedHeight;
	}

	final int getWidth(int fontSize) {
		int width = 0;
		for (int i = this.segments.size() - 1; i >= 0; --i) {
			width += this.getSegment(i).getWidth(fontSize);
		}
		return width;
	}

	final void drawSegments(int x, int y, Graphics g, int fontSize, BaseScreen screen) {
		int count = this.segments.size();

		int lineHeight = getHeight(fontSize);

		for (int i = 0; i < count; i++) {
			// draw text and image
			TextLabel segment = this.getSegment(i);
			// Centres each segment vertically. For example, a 14-pixel row with an 8-pixel segment
			// draws it 3 pixels down.
			int segmentY = y + ((lineHeight - segment.getHeight(fontSize))) / 2;

			if (segment.image != null) {
				// Images are drawn one pixel right of the running x, which then still advances by
				// the full segment width.
				x++;
				segment.image.paint(g, x, segmentY);
			} else if (segment.text != null) {
				// The style comes from the top byte and the colour from the low 24 bits, the
				// packing that TextLayout.appendSegment uses.
				g.setFont(screen.getFont(segment.color >> 24));
				BaseScreen.drawString(g, segment.text, x, segmentY, Graphics.LEFT | Graphics.TOP, segment.color & 0xFFFFFF);
			}

			x += segment.getWidth(fontSize);
		}
	}

	static {
		CalraRel.classLoaded("go");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("go");
	}

	public static void staticSuperCleaningRoutine() {}
}
