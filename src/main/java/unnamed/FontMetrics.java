/*
 * Text style node: bold, italic, underline and shadow as 0/1 bytes, a two-bit size and alignment,
 * text and background colours, and top and bottom margins. It serializes to one packed flag byte
 * plus the colours and margins. It compares and hashes by all of these fields. It resolves as its
 * own style, with no link and no focus.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

	public final class FontMetrics extends Node {

	public byte size;

	public int colorText;

	/**
	 * Constructors that take no background colour leave it at 1.
	 */
	public int colorBackground = 1;

	public byte align;

	public byte bold = 0;

	public byte italic = 0;

	public byte underline = 0;

	public byte shadow = 0;

	/**
	 * Constructors without margin arguments keep the top margin at 1 and the bottom margin at 0.
	 */
	public byte marginTop = 1;

	public byte marginBottom = 0;

	static {
		CalraRel.classLoaded("bv");
	}

	/**
	 * Default style: all flags off, size 3, align 0, text colour 0, background 1, margins 1 and 0.
	 */
	public FontMetrics() {

		align = 0;
		size = 3;
		colorText = 0;
		underline = 0;
		italic = 0;
		bold = 0;
	}

	/**
	 * Copies all ten style fields from other.
	 */
	public FontMetrics(FontMetrics other) {
		this.bold = other.bold;
		this.italic = other.italic;
		this.underline = other.underline;
		this.shadow = other.shadow;
		this.colorText = other.colorText;
		this.colorBackground = other.colorBackground;
		this.align = other.align;
		this.size = other.size;
		this.marginTop = other.marginTop;
		this.marginBottom = other.marginBottom;
	}

	public FontMetrics(boolean bold, boolean italic, boolean underline, boolean shadow, int colorText,
			int colorBackground, byte align, byte size) {
		this.bold = bold ? (byte) 1 : (byte) 0;
		this.italic = italic ? (byte) 1 : (byte) 0;
		this.underline = underline ? (byte) 1 : (byte) 0;
		this.shadow = shadow ? (byte) 1 : (byte) 0;
		this.colorText = colorText;
		this.colorBackground = colorBackground;
		this.align = align;
		this.size = size;
	}

	public FontMetrics(boolean bold, boolean italic, boolean underline, boolean shadow, int colorText, byte align,
			byte size) {

		this.bold = bold ? (byte) 1 : (byte) 0;
		this.italic = italic ? (byte) 1 : (byte) 0;
		this.underline = underline ? (byte) 1 : (byte) 0;
		this.shadow = shadow ? (byte) 1 : (byte) 0;
		this.colorText = colorText;
		this.align = align;
		this.size = size;
	}

	public FontMetrics(boolean bold, boolean italic, boolean underline, boolean shadow, int colorText, byte align,
			byte size, byte marginTop, byte marginBottom) {
		this.bold = bold ? (byte) 1 : (byte) 0;
		this.italic = italic ? (byte) 1 : (byte) 0;
		this.underline = underline ? (byte) 1 : (byte) 0;
		this.shadow = shadow ? (byte) 1 : (byte) 0;
		this.colorText = colorText;
		this.align = align;
		this.size = size;
		this.marginTop = marginTop;
		this.marginBottom = marginBottom;

	}

	private FontMetrics(boolean bold, boolean italic, boolean underline, boolean shadow, int colorText,
			int colorBackground, byte align, byte size, byte marginTop, byte marginBottom) {

		this.bold = bold ? (byte) 1 : (byte) 0;
		this.italic = italic ? (byte) 1 : (byte) 0;
		this.underline = underline ? (byte) 1 : (byte) 0;
		this.shadow = shadow ? (byte) 1 : (byte) 0;

		this.colorText = colorText;
		this.colorBackground = colorBackground;
		this.align = align;
		this.size = size;
		this.marginTop = marginTop;
		this.marginBottom = marginBottom;
	}

	public final void readBody(DataInput input) throws IOException {

		// low nibble holds the style flags, then two bits size and two bits alignment
		byte flagBits;
		if (((flagBits = input.readSignedByte()) & 1) > 0) {
			this.bold = 1;
		} else {
			this.bold = 0;
		}
		if ((flagBits & 2) > 0) {
			this.italic = 1;
		} else {
			this.italic = 0;
		}
		if ((flagBits & 4) > 0) {
			this.underline = 1;
		} else {
			this.underline = 0;
		}
		if ((flagBits & 8) > 0) {
			this.shadow = 1;
		} else {
			this.shadow = 0;
		}
		// flagBits is signed, so a byte with bit 7 set sign-extends. The & 3 masks still keep
		// exactly two bits: 0xC0 (-64) gives size 0 and align 3.
		this.size = (byte) (flagBits >>> 4 & 3);
		this.align = (byte) (flagBits >>> 6 & 3);
		this.colorText = input.readIntValue();
		this.colorBackground = input.readIntValue();
		this.marginTop = input.readByte();
		this.marginBottom = input.readByte();
	}

	public final void writeBody(ObjectWriter out) throws IOException {
		byte flags = 0;
		if (bold > 0) {
			flags = 1;
		}
		if (italic > 0) {
			flags = (byte) (flags | 2);
		}
		if (underline > 0) {
			flags = (byte) (flags | 4);
		}
		if (shadow > 0) {
			flags = (byte) (flags | 8);
		}
		// size and align must each be 0 to 3, or they spill into neighbouring bits. Example: bold
		// and underline with size 2 and align 1 pack to 1 | 4 | 32 | 64 = 101.
		flags = (byte) (flags | size << 4);
		flags = (byte) (flags | align << 6);
		out.writeByte(flags);
		out.writeInt(colorText);
		out.writeInt(colorBackground);
		out.writeByte(marginTop);
		out.writeByte(marginBottom);
	}

	/**
	 * A style node resolves to itself. It never supplies a link and never takes focus.
	 */
	public final FontMetrics resolveStyle(LayoutContext context) {
		return this;
	}

	public final LinkText resolveLink(LayoutContext context) {
		return null;
	}

	public final boolean isActiveLink() {
		return false;
	}

	public final void follow(GameCommand event) {

	}

	public final boolean acceptsFocus(boolean evenIfActive) {
		return false;
	}

	/**
	 * Requires exactly the same class, then compares every style field, including background
	 * colour and margins.
	 */
	public final boolean equals(Object o) {
		if (o == null)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		FontMetrics other = (FontMetrics) o;
		if (this.size != other.size)
			return false;
		if (this.colorText != other.colorText)
			return false;
		if (this.colorBackground != other.colorBackground)
			return false;
		if (this.align != other.align)
			return false;
		if (this.bold != other.bold)
			return false;
		if (this.italic != other.italic)
			return false;
		if (this.underline != other.underline)
			return false;
		if (this.shadow != other.shadow)
			return false;
		if (this.marginTop != other.marginTop)
			return false;
		if (this.marginBottom != other.marginBottom)
			return false;
		return true;
	}

	/**
	 * Uses only the fields equals compares, so equal styles hash equally. The four style flags
	 * fill the low bits, and the packed size, align and margins and both colours are XORed over
	 * them.
	 */
	public final int hashCode() {
		int hash = 0;
		if (bold > 0) {
			hash = 1;
		}
		if (italic > 0) {
			hash = hash | 2;
		}
		if (underline > 0) {
			hash = hash | 4;
		}
		if (shadow > 0) {
			hash = hash | 8;
		}
		hash = hash
				^ (marginTop << 24 | marginBottom << 16 | align << 7 | size << 4);
		hash = hash ^ colorText;
		hash = hash ^ colorBackground;
		return hash;
	}

	public final String toString() {
		String text = "F_Simple[";
		if (bold != 0) {
			text += "B";
		}
		if (italic != 0) {
			text += "I";
		}
		if (underline != 0) {
			text += "U";
		}
		if (shadow != 0) {
			text += "P";
		}
		text += " Size=" + size;
		text += " ColorText=" + colorText;
		text += " ColorBackground=" + colorBackground;
		text += " Align=" + align;
		text += " Top=" + marginTop;
		text += " Bottom=" + marginBottom;
		text += "]";
		return text;
	}

	/**
	 * Goes through the private all-fields constructor, so background colour and margins are
	 * carried over along with the flags.
	 */
	public final Node copy() {
		return new FontMetrics(bold != 0, italic != 0, underline != 0, shadow != 0, colorText, colorBackground, align,
				size, marginTop, marginBottom);
	}

	public static void staticSuperCleaningRoutine() {

	}

	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("bv");
	}

}
