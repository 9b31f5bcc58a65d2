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
	private int cachedHeight = -1;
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

	final int getHeight(int fontSize) {
		// Computed once, as the largest of the default and each segment's height. Segments added
		// later, or a different default, do not change it.
		if (cachedHeight == -1) {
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
		int ret = 0;
		for (int i = this.segments.size() - 1; i >= 0; --i) {
			ret += this.getSegment(i).getWidth(fontSize);
		}
		return ret;
	}

	final void drawSegments(int offsetX, int offsetY, Graphics g, int fontSize, BaseScreen nonOwner) {
		int c = this.segments.size();

		// Subsets
		int lineHeight = getHeight(fontSize);

		for (int ii = 0; ii < c; ii++) {
			// draw text and image
			TextLabel labelText = this.getSegment(ii);
			// Centres each segment vertically. For example, a row 12 high with a segment 8 high
			// draws at y + 2.
			int finalY = offsetY + ((lineHeight - labelText.getHeight(fontSize))) / 2;

			if (labelText.image != null) {
				// Images start one pixel right, and the shift carries to the following segments.
				offsetX++;
				labelText.image.paint(g, offsetX, finalY);
			} else if (labelText.text != null) {
				g.setFont(nonOwner.getFont(labelText.color >> 24));
				BaseScreen.drawString(g, labelText.text, offsetX, finalY, Graphics.LEFT | Graphics.TOP, labelText.color & 0xFFFFFF);
			}

			offsetX += labelText.getWidth(fontSize);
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
