package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Coordinate extends Point implements Dimensioned
{
public int left = 0;
public int top = 0;

static
{
CalraRel.classLoaded("cv");
}

public final String toString() { return "CLASS{24}[(" + left + "," + top + ")" + x + "," + y + "]"; }

public Coordinate() { super(); left=top=0; }

/**
 * Note the argument order: the left and top come first and the size (Point's x and y) last.
 */
public Coordinate(int left, int top, int width, int height)
{
super(width, height);
this.left = left;
this.top = top;
}

public final void readValue(DataInput in)
{
// The corner fields come before the base point's fields; writeValue must keep this order.
left = in.readIntValue();
top = in.readIntValue();
super.readValue(in);
}

public final void writeValue(ObjectWriter out) throws IOException
{
out.writeInt(left);
out.writeInt(top);
super.writeValue(out);
}

public static void staticClinitSuperClone()
{
CalraRel.classLoaded("cv");
}

public static void staticSuperCleaningRoutine() {}
}
