/*
 * Holds an integer pair that serialises as x then y, and doubles as a size, with x as width and y
 * as height.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class Point
	extends BaseValue
	implements Dimensioned
{  
	static {
		CalraRel.classLoaded("p");
	}

	public int x = 0;
	public int y = 0;
public String toString() { return "CLASS{27}"; }  

	public Point() {
		super();
		x = y = 0;
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Reads x before y, the order in which writeValue writes them.
	 */
	public void readValue(final DataInput in) {
		x = in.readIntValue();
		y = in.readIntValue();
	}

	public void writeValue(ObjectWriter out)
		throws IOException
	{
		out.writeInt(x);
		out.writeInt(y);
	}

	public final int getWidth() { return x; }

	public final int getHeight() { return y; }
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("p");
	}
public static void staticSuperCleaningRoutine(){}
}
