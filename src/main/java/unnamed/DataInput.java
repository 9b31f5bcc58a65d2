package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataInput {
	
	public String toString() {
		return "CLASS{83}";
	}
	
	// 
	// Instance state
	// 
	private final DataInputStream input;
	private Node[] fonts;
	private Background[] backgrounds;
	private boolean pushback = false;
	private char lastChar = '\n';
	private char[] lineBuffer = new char[200];
	private int count = 0;
	public final byte version;
	
	// 
	// Methods
	// 
	public final Node getFont(int idx) {
		if (idx == 0)
			return null;
		try {
			return this.fonts[idx - 1];
		} catch (Exception e) {
			System.err.println("ReadFont");
			e.printStackTrace();
			return null;
		}
	}
	
	public final Background getBackground(int idx) {
		if (idx == 0)
			return null;
		try {
			return this.backgrounds[idx - 1];
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public final void readTable() throws IOException {
		if (this.version < 17)
			return;
		this.fonts = new Node[readVarInt()];
		for (int i = 0; i < this.fonts.length; i++) {
			this.fonts[i] = Node.read(this);
		}
		this.backgrounds = new Background[readVarInt()];
		for (int i = 0; i < this.backgrounds.length; i++) {
			this.backgrounds[i] = Background.readBackground(this);
		}
	}
	
	// 
	// Constructor
	// 
	protected DataInput(InputStream in) {
		this.input = new DataInputStream(in);
		this.version = (byte) -1;
	}
	
	public DataInput(InputStream in, byte version) {
		this.input = new DataInputStream(in);
		this.version = version;
	}
	
	// 
	// Methods
	// 
	public final byte readByte() throws IOException {
		if (this.pushback) {
			this.pushback = false;
			return (byte) this.lastChar;
		}
		byte b = this.input.readByte();
		this.lastChar = (char) b;
		return b;
	}
	
	// Decodes one Windows-1251 byte to a Unicode character
	public final char readChar() throws IOException {
		if (this.pushback) {
			this.pushback = false;
			return this.lastChar;
		}
		int b = this.input.readUnsignedByte();
		switch (b) {
			case 0xa5:
				b = 'Ґ';
				break;
			case 0xb4:
				b = 'ґ';
				break;
			case 0xa8:
				b = 'Ё';
				break;
			case 0xb8:
				b = 'ё';
				break;
			case 0xaa:
				b = 'Є';
				break;
			case 0xba:
				b = 'є';
				break;
			case 0xaf:
				b = 'Ї';
				break;
			case 0xbf:
				b = 'ї';
				break;
			case 0xb2:
				b = 'І';
				break;
			case 0xb3:
				b = 'і';
		}
		if (0xc0 <= b && b <= 0xff)
			this.lastChar = (char) (1040 + b - 192);
		else
			this.lastChar = (char) b;
		return this.lastChar;
	}
	
	public final void skipWhitespace() throws IOException {
		do {
			this.readChar();
		} while (this.lastChar == ' ' || this.lastChar == '\t' || this.lastChar == '\n' || this.lastChar == '\r' || this.lastChar == '=');
		this.pushback = true;
	}
	
	public final String readString() throws IOException {
		int len;
		if ((len = this.readVarInt()) == 0)
			return null;
		char[] buf = new char[len];
		for (int i = 0; i < len; i++) {
			buf[i] = this.readChar();
		}
		return new String(buf);
	}
	
	public final String readUntil(char stopAt) throws IOException {
		int i = 0;
		do {
			this.lineBuffer[i] = this.readChar();
			i++;
		} while (this.lastChar != stopAt && i < this.lineBuffer.length);
		this.pushback = true;
		if (i == 1)
			return null;
		return new String(this.lineBuffer, 0, i - 1);
	}
	
	public final String readWord() throws IOException {
		int i = 0;
		do {
			this.lineBuffer[i] = this.readChar();
			i++;
		} while (this.lastChar != ' ' && this.lastChar != '\t' && this.lastChar != '\n' && this.lastChar != '\r' && this.lastChar != '\u0000' && this.lastChar != '<' && this.lastChar != '>' && this.lastChar != '=' && i < this.lineBuffer.length);
		this.pushback = true;
		if (i == 1)
			return null;
		return new String(this.lineBuffer, 0, i - 1);
	}
	
	public final String readWordUntil(char stopWith) throws IOException {
		int i = 0;
		do {
			this.lineBuffer[i] = this.readChar();
			i++;
		} while (this.lastChar != ' ' && this.lastChar != '\t' && this.lastChar != '\n' && this.lastChar != '\r' && this.lastChar != '\u0000' && this.lastChar != '<' && this.lastChar != '>' && this.lastChar != stopWith && i < this.lineBuffer.length);
		this.pushback = true;
		if (i == 1)
			return null;
		return new String(this.lineBuffer, 0, i - 1);
	}
	
	public final String readQuoted() throws IOException {
		this.readChar();
		if (this.lastChar != '"') {
			this.pushback = true;
			return null;
		}
		int i = 0;
		do {
			this.lineBuffer[i] = this.readChar();
			i++;
		} while (this.lastChar != '"' && i < this.lineBuffer.length);
		if (i == 1)
			return null;
		return new String(this.lineBuffer, 0, i - 1);
	}
	
	public final void unread() {
		this.pushback = true;
	}
	
	public final byte[] readBytes(int len) throws IOException {
		byte[] data = new byte[len];
		for (int i = 0; i < len; i++) {
			data[i] = this.input.readByte();
		}
		return data;
	}
	
	// A prefix byte of 126 or 127 announces a 16-bit or 32-bit value
	public final int readVarInt() throws IOException {
		byte b = this.input.readByte();
		if (b == (byte) 126)
			return this.input.readShort() - Short.MIN_VALUE;
		if (b == (byte) 127)
			return this.input.readInt();
		return b - Byte.MIN_VALUE;
	}
	
	public final boolean readBool() throws IOException {
		return this.input.readBoolean();
	}
	
	public final byte readSignedByte() {
		try {
			return this.input.readByte();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	public final char readCharValue() throws IOException {
		return this.input.readChar();
	}
	
	public final int readIntValue() {
		try {
			return this.input.readInt();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	public final long readLong() throws IOException {
		return this.input.readLong();
	}
	
	public final short readShort() throws IOException {
		return this.input.readShort();
	}
	
	public final int readInto(byte[] data, int offset, int count) throws IOException {
		return this.input.read(data, offset, count);
	}
	
	public final int available() throws IOException {
		return this.input.available();
	}
	
	public final void close() throws IOException {
		this.input.close();
	}
	
	static {
		calrarel.CalraRel.classLoaded("ei");
	}
	
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("ei");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
	
}
