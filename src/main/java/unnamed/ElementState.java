package unnamed;

import javax.microedition.lcdui.Font;

/** How a BaseScreen draws one row: its text, colour, font style and indent. */
public final class ElementState {
    String label;
    int color;
    int fontStyle;
    int indent;

    final void reset() {
        label = null;
        color = 0;
        fontStyle = Font.STYLE_PLAIN;
        indent = 0;
    }
}
