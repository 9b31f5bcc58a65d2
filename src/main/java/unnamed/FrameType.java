/*
 * Style handle that stores only an index into a LayoutContext's style table and resolves its font
 * and link data through that entry each time it is asked. Instances are compared and hashed by
 * index alone, copied by index and streamed as a single int. The static initializer builds a fixed
 * set of instances; some are kept in STYLE_ fields and the others are created and not kept.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
	Стиль, ссылающийся по номеру на запись таблицы стилей.
*/

public final class FrameType extends Node {

	/**
	 * Index into the style table; for instance STYLE_55 holds 55 and so resolves through table
	 * entry 55.
	 */
	private int styleIndex;

	/**
	 * Leaves styleIndex at 0 until readBody fills it.
	 */
	protected FrameType() {
	}

	private FrameType(int styleIndex) {
		this.styleIndex = styleIndex;
	}

	public final void readBody(DataInput in) {
		styleIndex = in.readIntValue();
	}

	public final void writeBody(ObjectWriter out) throws IOException {
		out.writeInt(styleIndex);
	}

	public final FontMetrics resolveStyle(LayoutContext styles) {
		// getTextStyle can return null for an index that is not a Node, and that would throw here.
		return styles.getTextStyle(styleIndex).resolveStyle(styles);
	}

	/**
	 * Looks up the same entry as resolveStyle and asks it for link data instead.
	 */
	public final LinkText resolveLink(LayoutContext styles) {
		return styles.getTextStyle(styleIndex).resolveLink(styles);
	}

	/**
	 * A style is never a link, does nothing when followed and never accepts focus, whatever the
	 * argument.
	 */
	public final boolean isActiveLink() { return false; }

	public final void follow(GameCommand event) {
	}

	public final boolean acceptsFocus(boolean evenIfActive) { return false; }

	/**
	 * Two objects are equal when they have the same exact class and the same styleIndex; hashCode
	 * uses the same styleIndex.
	 */
	public final boolean equals(Object other) {
		if (other == null) return false;
		else if (getClass() != other.getClass()) return false;
		else if (styleIndex != ((FrameType)other).styleIndex) return false;

		return true;
	}

	public final int hashCode() { return styleIndex; }

	/**
	 * For example, an index of 12 prints as F_Standard[12].
	 */
	public final String toString() {
		return "F_Standard[" + styleIndex + "]";
	}

	/**
	 * Makes a new object with the same styleIndex, so the copy equals the original.
	 */
	public final Node copy() {
		// Возвращает новый стиль с инициализацией
		return new FrameType(styleIndex);
	}
	/**
	 * Shared styles named by their index; each is assigned in the static block and again by
	 * staticClinitSuperClone.
	 */
	public static Node STYLE_1;
	public static Node STYLE_55;
	public static Node STYLE_62;
	public static Node STYLE_56;
	public static Node STYLE_63;
	public static Node STYLE_64;
	public static Node STYLE_57;
	public static Node STYLE_58;
	public static Node STYLE_66;
	public static Node STYLE_67;
	public static Node STYLE_68;
	public static Node STYLE_71;
	public static Node STYLE_12;
	public static Node STYLE_13;

	static {
		CalraRel.classLoaded("ed");
		STYLE_1 = new FrameType(1);
		new FrameType(2);
		new FrameType(3);
		new FrameType(4);
		new FrameType(5);
		new FrameType(6);
		new FrameType(7);
		new FrameType(8);
		new FrameType(9);
		new FrameType(10);
		new FrameType(11);
		STYLE_55 = new FrameType(55);
		STYLE_62 = new FrameType(62);
		STYLE_56 = new FrameType(56);
		STYLE_63 = new FrameType(63);
		STYLE_64 = new FrameType(64);
		STYLE_57 = new FrameType(57);
		STYLE_58 = new FrameType(58);
		new FrameType(65);
		STYLE_66 = new FrameType(66);
		STYLE_67 = new FrameType(67);
		STYLE_68 = new FrameType(68);
		STYLE_71 = new FrameType(71);
		STYLE_12 = new FrameType(12);
		STYLE_13 = new FrameType(13);
	}

	/**
	 * Repeats the static initializer and replaces every STYLE_ field with a new object; equality
	 * is by index, so the new objects still equal the old ones.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ed");
		STYLE_1 = new FrameType(1);
		new FrameType(2);
		new FrameType(3);
		new FrameType(4);
		new FrameType(5);
		new FrameType(6);
		new FrameType(7);
		new FrameType(8);
		new FrameType(9);
		new FrameType(10);
		new FrameType(11);
		STYLE_55 = new FrameType(55);
		STYLE_62 = new FrameType(62);
		STYLE_56 = new FrameType(56);
		STYLE_63 = new FrameType(63);
		STYLE_64 = new FrameType(64);
		STYLE_57 = new FrameType(57);
		STYLE_58 = new FrameType(58);
		new FrameType(65);
		STYLE_66 = new FrameType(66);
		STYLE_67 = new FrameType(67);
		STYLE_68 = new FrameType(68);
		STYLE_71 = new FrameType(71);
		STYLE_12 = new FrameType(12);
		STYLE_13 = new FrameType(13);
	}
	public static void staticSuperCleaningRoutine() {

	}
}
