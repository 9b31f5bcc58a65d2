package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * A background filled with one colour and outlined with another. readBody and writeBody must
 * keep the same order, fillColor then outlineColor, or stored data will load swapped.
 */
public final class IntPair extends Background {
    public int fillColor;
    public int outlineColor;

    static {
        CalraRel.classLoaded("r");
    }

    public final String toString() {
        return "CLASS{22}";
    }
    public final void readBody(DataInput input) {
        fillColor = input.readIntValue();
        outlineColor = input.readIntValue();
    }
    public final void writeBody(ObjectWriter output) throws IOException {
        output.writeInt(fillColor);
        output.writeInt(outlineColor);
    }
    public final boolean equals(Object other) {
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        IntPair otherPair = (IntPair)other;
        if (fillColor != otherPair.fillColor)
            return false;
        if (outlineColor != otherPair.outlineColor)
            return false;
        return true;
    }
    /**
     * XOR keeps equal pairs at equal hashes, but swapped pairs collide: (3,5) and (5,3) both hash
     * to 6.
     */
    public final int hashCode() {
        return fillColor ^ outlineColor;
    }
	public static void staticClinitSuperClone() {CalraRel.classLoaded("r");}
	public static void staticSuperCleaningRoutine() {}

}
