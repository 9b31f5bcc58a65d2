/*
 * Fixed-size table of styles looked up by number. The constructor puts font metrics, images, tile
 * sprites and plain numbers at set slots, and the typed lookups return an entry only when it has
 * the requested type. The table is streamed as one object per slot, so a loaded table replaces
 * every default in place.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class StyleTable extends LayoutContext {

	/**
	 * Slots 14, 15, 29, 30 and 35 to 51 are never filled, so like slot 0 they stay null, and typed
	 * lookups on them log and return null.
	 */
	private StreamableValue[] styles;

	static {
		CalraRel.classLoaded("dt");
	}

	private void initDefaults() {
		// Slots 1..74 are used and slot 0 stays null, so the array has one extra entry; readValue
		// and writeValue walk indexes 1..length-1 and so cover exactly these 74 entries.
		styles = new StreamableValue[74 + 1];

		// Each text entry is a FontMetrics built from four flags, an int and two bytes; FrameType
		// instances point here by index, for example STYLE_1 at slot 1.
		styles[1] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 0, (byte) 0);
		styles[2] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 2);
		styles[3] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 2);
		styles[4] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 1);
		styles[5] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 1);
		styles[6] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0);
		styles[7] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0);
		styles[8] = new FontMetrics(true, false, false, false, 0xFFFFFF, (byte) 0, (byte) 0);
		styles[9] = new FontMetrics(false, false, false, false, 0x11BF04, (byte) 0, (byte) 0);
		styles[10] = new FontMetrics(false, false, false, false, 0xBC34BA, (byte) 0, (byte) 0);
		styles[11] = new FontMetrics(false, false, false, false, 0xFF0000, (byte) 0, (byte) 0);
		styles[12] = new FontMetrics(false, false, true, false, 0xFFFFFF, (byte) 0, (byte) 0);
		// Slot 13 passes one more int than slot 12 before its two bytes.
		styles[13] = new FontMetrics(false, false, true, false, 0xFFFFFF, 0x999966, (byte) 0, (byte) 0);
		styles[55] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0);
		// Slots 57, 62 to 68 and 71 pass two extra bytes after the usual two.
		styles[62] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0, (byte) 4, (byte) 4);
		styles[56] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 0, (byte) 0);
		styles[63] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 0, (byte) 0, (byte) 4, (byte) 4);
		styles[64] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 0, (byte) 0, (byte) 2, (byte) 1);
		styles[57] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 0, (byte) 0, (byte) 4, (byte) 4);
		styles[58] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0);
		styles[65] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0, (byte) 4, (byte) 4);
		styles[66] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0, (byte) 4, (byte) 4);
		styles[67] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0, (byte) 4, (byte) 4);
		styles[68] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0, (byte) 3, (byte) 3);
		styles[71] = new FontMetrics(false, false, false, false, 0xFFFFFF, (byte) 2, (byte) 0, (byte) 3, (byte) 3);

		// Image entries take a path, an int and four more ints, whose meaning is defined by
		// AnimatedImage.
		styles[54] = new AnimatedImage("!Style/delim.png", 0x999966, 2, 2, 8, 3);

		//
		// Button
		//
		styles[16] = new AnimatedImage("!Style/Button/a1.png", 0x999966, 14, 14, 10, 9);
		styles[17] = new AnimatedImage("!Style/Button/a2.png", 0xCCCC99, 14, 14, 10, 9);
		styles[18] = new AnimatedImage("!Style/Button/a3.png", 0x666633, 14, 14, 10, 9);

		//
		// ButtonMenu
		//
		styles[72] = new AnimatedImage("!Style/ButtonMenu/a1.png", 0x999966, 2, 2, 9, 10);
		styles[73] = new AnimatedImage("!Style/ButtonMenu/a2.png", 0xCCCC99, 2, 2, 9, 10);
		styles[74] = new AnimatedImage("!Style/ButtonMenu/a3.png", 0x666633, 2, 2, 9, 10);

		//
		// TextBox
		//
		styles[19] = new AnimatedImage("!Style/TextBox/a1.png", 0xF4F4F4, 2, 2, 2, 2);
		styles[20] = new AnimatedImage("!Style/TextBox/a2.png", 0xE6F6F5, 2, 2, 2, 2);

		//
		// ComboBox
		//
		styles[21] = new AnimatedImage("!Style/ComboBox/a1.png", 0xEDEAE8, 2, 18, 2, 12);
		styles[22] = new AnimatedImage("!Style/ComboBox/a2.png", 0xDFECEA, 2, 18, 2, 12);
		// Slot 23 holds the same object as slot 16, not a second image, so both slots refer to one
		// instance.
		styles[23] = styles[16];

		//
		// CheckBox
		//
		styles[24] = new AnimatedImage("!Style/CheckBox/a1.png", 0xEDEAE8, 18, 8, 8, 8);
		styles[25] = new AnimatedImage("!Style/CheckBox/a2.png", 0xDFECEA, 18, 8, 8, 8);
		styles[26] = new AnimatedImage("!Style/CheckBox/a3.png", 0xEEEBE9, 18, 8, 8, 8);
		// Slots 27 and 28 are TileSprite entries built from a path alone.
		styles[27] = new TileSprite("!Style/CheckBox/a4.png");
		styles[28] = new TileSprite("!Style/CheckBox/a5.png");

		//
		// ProgressBar
		//
		styles[69] = new AnimatedImage("!Style/ProgressBar/a0.png", 0x000000, 3, 3, 3, 3);
		styles[70] = new AnimatedImage("!Style/ProgressBar/a1.png", 0x000000, 1, 1, 1, 1);

		//
		// ListBox
		//
		styles[59] = new AnimatedImage("!Style/ListBox/a1.png", 0xEEEBE9, 2, 2, 2, 2);
		styles[60] = new AnimatedImage("!Style/ListBox/a2.png", 0xEEEBE9, 2, 2, 2, 2);
		styles[61] = new AnimatedImage("!Style/ListBox/a3.png", 0xEEEBE9, 2, 2, 2, 2);

		//
		// Menu
		//
		styles[31] = new AnimatedImage("!Style/Menu/Top.png", 0x999966, 2, 2, 7, 10);
		styles[32] = new AnimatedImage("!Style/Menu/TopX.png", 0x999966, 5, 5, 9, 7);
		styles[33] = new AnimatedImage("!Style/Menu/Bottom.png", 0x999966, 3, 3, 9, 9);
		styles[34] = new AnimatedImage("!Style/Menu/BottomX.png", 0x999966, 5, 5, 9, 7);

		// Entries 52 and 53 hold plain numbers, not styles, so getTextStyle and getBackground log
		// and return null for them.
		styles[52] = new IntValue(0xB1A57F);
		styles[53] = new IntValue(3);
	}

	public final String toString() {
		return "CLASS{80}";
	}

	public StyleTable() {
		initDefaults();
	}


	/**
	 * Returns the slot only if it is a Node; any other object, or null, is logged with a
	 * description and gives null. An index outside 0..74 throws ArrayIndexOutOfBoundsException
	 * instead.
	 */
	public final Node getTextStyle(int index) {
		if (styles[index] instanceof Node) {
			return (Node) styles[index];
		} else {
			ErrorLog.log(this, "Неправельный стиль. Вместо FA_Main передан "+ErrorLog.describe(styles[index]));
			return null;
		}
	}

	/**
	 * Same check as getTextStyle, but for Background entries.
	 */
	public final Background getBackground(int index) {
		if (styles[index] instanceof Background) {
			return (Background) styles[index];
		} else {
			ErrorLog.log(this, "Неправельный стиль. Вместо BA_Main передан "+ErrorLog.describe(styles[index]));
			return null;
		}
	}

	/**
	 * Returns the raw slot with no type check, so it can return IntValue entries, nulls and
	 * anything readValue loaded.
	 */
	public final StreamableValue getStyleEntry(int index) {
		return styles[index];
	}

	/**
	 * Replaces every entry from index 1 up in order; the stream must hold exactly 74 objects in
	 * the order writeValue wrote them.
	 */
	public final void readValue(DataInput in) throws IOException {
		// The loop length comes from the array built in initDefaults, so the constructor must have
		// run; slot 0 is never read.
		for (int i=1; i<styles.length; i++) {
			styles[i] = ObjectCodec.readObject(in);
		}
	}

	/**
	 * Writes entries 1..74 in index order, empty slots included, so that readValue can restore
	 * them position by position.
	 */
	public final void writeValue(ObjectWriter out) throws IOException {
		// Slot 0 is skipped, so its value never reaches the stream.
		for (int i=1; i<styles.length; i++) {
			ObjectCodec.writeObject(out, styles[i]);
		}
	}
	/**
	 * Only repeats the class-load call; it does not rebuild the table, which is built by each
	 * constructor call.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dt");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
