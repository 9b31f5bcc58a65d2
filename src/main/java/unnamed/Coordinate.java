package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Coordinate extends Point implements Dimensioned
{
public int x2 = 0;
public int y2 = 0;

static
{
CalraRel.classLoaded("cv");
}

public final String toString() { return "CLASS{24}[(" + x2 + "," + y2 + ")" + x + "," + y + "]"; }

public Coordinate() { super(); x2=y2=0; }

/**
 * Note the argument order: the second corner comes first and the base point last.
 */
public Coordinate(int x2, int y2, int x, int y)
{
super(x, y);
this.x2 = x2;
this.y2 = y2;
}

public final void readValue(DataInput in)
{
// The corner fields come before the base point's fields; writeValue must keep this order.
x2 = in.readIntValue();
y2 = in.readIntValue();
super.readValue(in);
}

public final void writeValue(ObjectWriter out) throws IOException
{
out.writeInt(x2);
out.writeInt(y2);
super.writeValue(out);
}

public static void staticClinitSuperClone()
{
CalraRel.classLoaded("cv");
}

public static void staticSuperCleaningRoutine() {}
}
