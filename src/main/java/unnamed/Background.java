/*
 * Reads and writes backgrounds as a one-byte type code followed by the subclass's own body, with
 * codes 1 to 6 for the listed subclasses and 7 for none. readBackground builds the matching
 * subclass, lets it read its body, then looks it up in a ten-slot recency cache so that equal
 * backgrounds read from a stream are shared. writeBackground is the mirror, and
 * staticClinitSuperClone repeats the static initializer to reset the cache.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class Background implements StreamableValue {
	/**
	 * Ordered by recency with index 0 the most recent; slots stay null until filled.
	 */
	private static HashedRef[] cache;

	static {
		CalraRel.classLoaded("ak");
		cache = new HashedRef[10];
	}

	public static Background readBackground(DataInput in) {
		Background bg = null;
		try {
			byte type = in.readByte();
			switch (type) {
				case 1: bg = new LayerId(); break;
				case 2: bg = new ColorValue(); break;		
				case 3: bg = new IntPair(); break;		
				case 4: bg = new ImageKey(); break;		
				case 5: bg = new AnimatedImage(); break;
				case 6: bg = new TileSprite(); break;		
				// Code 7 reads no body and gives null; writeBackground writes 7 for any subclass
				// it does not list.
				case 7: return null;
				default: {
					ErrorLog.log("BA_Main", "Неопознанный номер фона("+type+")");
					return null;
				}
			}
			bg.readBody(in);
			int hash = bg.hashCode();
			// reuse an equal cached background and move it to the front
			for (int i = 0; i < cache.length; i++) {
				HashedRef e = cache[i];
				if (e!=null && hash==e.hash && bg.equals(e.background)) {
					// On a hit the entries before it move down one slot; a hit at index 3 moves
					// 0..2 to 1..3 and puts the hit at 0.
					for (int j = i; j > 0; j--) {
						cache[j] = cache[j-1];
					}
					cache[0] = e;
					return e.background;
				}				
			}			
			// On a miss every entry moves down one slot, dropping the one at index 9, the least
			// recently used.
			for (int i = cache.length-1; i > 0; i--) {
				cache[i] = cache[i-1];
			}
			cache[0] = new HashedRef(bg);
		} catch (Exception ex) {
			// bg is still returned after the log: null if the type byte failed, otherwise the
			// object whose body read failed.
			ErrorLog.log("BA_Main", ex, "Ошибка ввода.");
		}
		return bg;
	}

	public final void writeBackground(ObjectWriter out) {
		try {
			// Stays 7 for unlisted subclasses, so no body is written and the reader gets null.
			byte type = 7;
			if (this instanceof LayerId) type = 1;
			else if (this instanceof ColorValue) type = 2;
			else if (this instanceof IntPair) type = 3;
			else if (this instanceof ImageKey) type = 4;
			else if (this instanceof AnimatedImage) type = 5;
			else if (this instanceof TileSprite) type = 6;
			out.writeByte(type);
			if (type!=7) {
				writeBody(out);
			}
		} catch (Exception ex) {
			ErrorLog.log(this, ex, "Ошибка вывода.");
		}
	}
		
	public abstract void readBody(DataInput in) throws IOException;
	
	public abstract void writeBody(ObjectWriter out) throws IOException;
	
	/**
	 * Reads only the body with no type byte, so the caller must already know the concrete type.
	 */
	public final void readValue(DataInput in) throws IOException {
		readBody(in);
	}
	
	public final void writeValue(ObjectWriter out) throws IOException {
		writeBody(out);
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ak");
		cache = new HashedRef[10];
	}

	public static void staticSuperCleaningRoutine() {
	}
}
