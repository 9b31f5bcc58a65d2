/*
 * Builds and reads a small binary attribute packet. The packet has a 6-byte header: two marker
 * bytes, the type as a short, and the payload length as a short. Tagged fields follow the header.
 * Which fields are set decides the kind: kind 1 has a name, value and data; kind 2 has a
 * translated text plus an item reference; kind 3 has no fields. toBytes writes the fields for the
 * current kind. parse walks the tags and picks the matching constructor from the combination of
 * fields it found.
 */
package unnamed;

import calrarel.CalraRel;

public final class Attribute extends Packet {
	/**
	 * Header size. Field data begins at this offset, and the header's length short counts only the
	 * bytes after it.
	 */
	static final int MIN_SIZE = 6;

	private static final int ATTR_NAME = 1;
	static final int ATTR_VALUE = 5;
	static final int ATTR_DATA = 6;
	private static final int ATTR_ITEMID = 8;
	private static final int ATTR_MAP = 9;
	private static final int ATTR_TRANSLATED_NAME = 11;

	// associated data
	private String name;
	String value;
	byte[] data;

	/**
	 * -1 means there is no item reference. getKind reports kind 2 only when this is zero or more
	 * and no name is set.
	 */
	private int refId;
	private String textValue;

	private Attribute(int kind, String name, String value, byte[] data) {
		super.type = kind;
		this.name = name;
		this.value = value;

		// Copies the caller's array, so later changes to that array do not reach this attribute.
		this.data = new byte[data.length];
		System.arraycopy(data, 0, this.data, 0, data.length);

		refId = -1;
		textValue = null;
	}

	private Attribute(int kind, int itemIdRef, String text) {
		super.type = kind;

		name = null;
		value = null;
		data = null;

		refId = itemIdRef;
		textValue = new String(text);
	}

	private Attribute(int kind) {
		super.type = kind;

		name = null;
		value = null;
		data = null;
		refId = -1;
		textValue = null;
	}

	public Attribute() {
		this(-1);
	}

	/**
	 * The kind is derived from which fields are set, not stored. A name gives 1, otherwise a
	 * non-negative reference gives 2, otherwise 3. The public constructor yields 3.
	 */
	public final int getKind() {
		if (name != null) {
			return 1;
		} else if (refId >= 0) {
			return 2;
		} else {
			return 3;
		}
	}

	public final int getRefId() {
		if (getKind() == 2) {
			return refId;
		} else {
			return -1;
		}
	}

	public final byte[] toBytes() {

		// Each field adds a 4-byte tag-and-length header plus its content length. Kind 3 leaves
		// only the header, with a payload length of 0.
		int bufferSize = MIN_SIZE;
		if (this.getKind() == 1) {
			bufferSize += 4 + name.length()
			              + 4 + value.length()
			              + 4 + this.data.length;
		} else if (this.getKind() == 2) {
			// Kind 2 takes 6 header bytes, 4 plus the text for the text field, and 6 for the
			// item-id field. A 5-character text gives 21 bytes.
			bufferSize = 12 + (4 + textValue.length());
		}

		byte out[] = new byte[bufferSize];

		PacketReader.writeByte(out, 0, 42);
		PacketReader.writeByte(out, 1, 4);

		PacketReader.writeShort(out, 2, super.type);
		PacketReader.writeShort(out, 4, out.length - MIN_SIZE); // payload length

		int pos = 0;
		byte encoded[];
		if (this.getKind() == 1) {
			// name
			PacketReader.writeShort(out, MIN_SIZE, ATTR_NAME);
			PacketReader.writeShort(out, 8, name.length());
			System.arraycopy(encoded = PacketReader.encodeString(this.name), 0, out, 8 + 4, encoded.length);
			pos = MIN_SIZE + (4 + encoded.length);

			// value
			PacketReader.writeShort(out, pos, ATTR_VALUE);
			PacketReader.writeShort(out, pos + 2, this.value.length());
			System.arraycopy(encoded = PacketReader.encodeString(this.value), 0, out, pos + 4, encoded.length);
			pos += (4 + encoded.length);

			// data
			PacketReader.writeShort(out, pos, ATTR_DATA);
			PacketReader.writeShort(out, pos + 2, this.data.length);
			System.arraycopy(this.data, 0, out, pos + 4, this.data.length);

		} else if (this.getKind() == 2) {
			// translated name
			pos = MIN_SIZE;
			// The text is written under tag 4, which parse reads into the translated name just as
			// it does tag 11.
			PacketReader.writeShort(out, pos, 4);
			PacketReader.writeShort(out, pos + 2, textValue.length());
			System.arraycopy(encoded = PacketReader.encodeString(this.textValue), 0, out, pos + 4, encoded.length);
			pos += (4 + encoded.length);

			PacketReader.writeShort(out, pos, ATTR_ITEMID);
			// The item-id field declares a length of 2 and carries the reference as one short.
			PacketReader.writeShort(out, pos + 2, 2);
			PacketReader.writeShort(out, pos + 4, this.refId);
		}

		return out;
	}

	public static Packet parse(byte[] in, int offset, int len) {
		try {
			int tag = 0;
			int kind = 0;
			String name = null;
			String value = null;
			byte[] data = null;
			int itemIdRef = -1;
			String translatedName = null;

			byte[] field = null;

			// The type is read at offset 2; parse does not check the two marker bytes.
			kind = PacketReader.readShort(in, offset + 2);

			int pos = offset + MIN_SIZE;
			// Each field is a tag short, a length short, then its content. readField returns the
			// content, so the position moves on by 4 plus its length. Unknown tags are skipped,
			// and tags 8 and 9 both set the reference.
			while (pos < offset + len) {
				field = PacketReader.readField(in, pos);
				if (field == null) {
					throw new CodedException(135, 0);
				}
				tag = PacketReader.readShort(in, pos);

				pos += (4 + field.length);

				switch (tag) {
					case ATTR_NAME:
						name = PacketReader.decodeString(field);
						break;
					case 4:
					case ATTR_TRANSLATED_NAME:
						translatedName = PacketReader.decodeString(field);
						break;
					case ATTR_VALUE:
						value = PacketReader.decodeString(field);
						break;
					case ATTR_DATA:
						data = field;
						break;
					case ATTR_ITEMID:
					case ATTR_MAP:
						itemIdRef = PacketReader.readShort(field, 0);
						break;
				}
			}

			// Three field sets are accepted: none; a name with value and data and no reference; or
			// a reference with a translated name and no value or data. Any other mix raises code
			// 135/2.
			if (name == null && value == null && data == null && itemIdRef == -1 && translatedName == null) {
				return new Attribute(kind);
			} else if (name != null && value != null && data != null && itemIdRef == -1 && translatedName == null) {
				return new Attribute(kind, name, value, data);
			} else if (value == null && data == null && itemIdRef != -1 && translatedName != null) {
				return new Attribute(kind, itemIdRef, translatedName);
			}
			throw new CodedException(135, 2);
		} catch (Throwable thrown) {
			// Rethrows whatever was caught unchanged, including CodedException, without declaring
			// it.
			throw sneakyThrow(thrown);
		}
	}

	static {
		CalraRel.classLoaded("gp");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gp");
	}

	public static void staticSuperCleaningRoutine() {}

	// rethrows any exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
