/*
 * Wraps one byte whose low four bits are tested by hasFlag1, hasFlag2, hasFlag4 and hasFlag8
 * (masks 0x1, 0x2, 0x4, 0x8).
 */
package unnamed;

import calrarel.CalraRel;

public final class ByteFlags
{
	public byte bits=0;
	static {
		CalraRel.classLoaded("bb");
	}
	public final String toString() {
		// bits is a signed byte, so a value with the top bit set prints as negative.
		return "CLASS{19}"+bits;
	}
	
	public ByteFlags() {
		bits=0;
	}
	
	public ByteFlags(byte value) {
		bits=value;
	}
	
	public ByteFlags(
		boolean hasFlag1,
		boolean hasFlag2,
		boolean hasFlag4,
		boolean hasFlag8,
		boolean reserved5,
		boolean reserved6,
		boolean reserved7,
		boolean reserved8)
	{
		// Only the first four arguments set bits; the reserved ones are ignored. Example:
		// (true,false,true,false,...) gives 0x1|0x4 = 5.
		bits=0;
		if (hasFlag1)
			bits|=0x1;
		if (hasFlag2)
			bits|=0x2;
		if (hasFlag4)
			bits|=0x4;
		if (hasFlag8)
			bits|=0x8;
	}
	
	public final boolean hasFlag1() {
		if ((bits&0x1)!=0)
			return true;
		else
			return false;
	}
	
	public final boolean hasFlag2() {
		if ((bits&0x2)!=0)
			return true;
		else
			return false;
	}
	
	public final boolean hasFlag4() {
		if ((bits&0x4)!=0)
			return true;
		else
			return false;
	}
	
	public final boolean hasFlag8() {
		if ((bits&0x8)!=0)
			return true;
		else
			return false;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bb");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
