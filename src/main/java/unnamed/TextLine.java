package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * One wrapped row: its segments, a cached height, its group (-1 for none) and the char that ended
 * it (0 for none).
 */
public final class TextLine {
	public Vector segments = new Vector();
	private int cachedWidth = -1;
	public int groupId = -1;
	char endChar;

	final void appendTo(StringBuffer sb) {
		for (int ii = 0; ii < segments.size(); ii++) {
			TextLabel l = this.getSegment(ii);
			sb.append(l.text);
		}
	}

	public final TextLabel getSegment(int index) {
		return (TextLabel)segments.elementAt(index);
	}

	public final void addSegment(TextLabel segment) {
		this.segments.addElement(segment);
	}

	final int getHeight(int defaultWidth) {
		// Computed once, as the largest of the default and each segment's height. Segments added
		// later, or a different default, do not change it.
		if (cachedWidth == -1) {
			cachedWidth = defaultWidth;

			for (int i = this.segments.size() - 1; i >= 0; --i) {
				int height = this.getSegment(i).getHeight(defaultWidth);
				if (height > cachedWidth) {
					cachedWidth = height;
				}

			}
		}
		return cachedWidth;
	}

	final int getWidth(int offset) {
		int ret = 0;
		for (int i = this.segments.size() - 1; i >= 0; --i) {
			ret += this.getSegment(i).getWidth(offset);
		}
		return ret;
	}

	final void drawSegments(int offsetX, int offsetY, Graphics g, int defaultHeight, BaseScreen nonOwner) {
		int c = this.segments.size();

		// Subsets
		int lineHeight = getHeight(defaultHeight);

		for (int ii = 0; ii < c; ii++) {
			// draw text and image
			TextLabel labelText = this.getSegment(ii);
			// Centres each segment vertically. For example, a row 12 high with a segment 8 high
			// draws at y + 2.
			int finalY = offsetY + ((lineHeight - labelText.getHeight(defaultHeight))) / 2;

			if (labelText.image != null) {
				// Images start one pixel right, and the shift carries to the following segments.
				offsetX++;
				labelText.image.paint(g, offsetX, finalY);
			} else if (labelText.text != null) {
				g.setFont(nonOwner.getFont(labelText.color >> 24));
				BaseScreen.drawString(g, labelText.text, offsetX, finalY, Graphics.LEFT | Graphics.TOP, labelText.color & 0xFFFFFF);
			}

			offsetX += labelText.getWidth(defaultHeight);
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
