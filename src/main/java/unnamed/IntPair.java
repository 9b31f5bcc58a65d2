package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Two ints that are stored and read as a unit. readBody and writeBody must keep the same order,
 * first then second, or stored data will load swapped.
 */
public final class IntPair extends Background {
    public int first;
    public int second;

    static {
        CalraRel.classLoaded("r");
    }

    public final String toString() {
        return "CLASS{22}";
    }
    public final void readBody(DataInput input) {
        first = input.readIntValue();
        second = input.readIntValue();
    }
    public final void writeBody(ObjectWriter output) throws IOException {
        output.writeInt(first);
        output.writeInt(second);
    }
    public final boolean equals(Object other) {
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        IntPair otherPair = (IntPair)other;
        if (first != otherPair.first)
            return false;
        if (second != otherPair.second)
            return false;
        return true;
    }
    /**
     * XOR keeps equal pairs at equal hashes, but swapped pairs collide: (3,5) and (5,3) both hash
     * to 6.
     */
    public final int hashCode() {
        return first ^ second;
    }
	public static void staticClinitSuperClone() {CalraRel.classLoaded("r");}
	public static void staticSuperCleaningRoutine() {}

}
