package unnamed;

import calrarel.CalraRel;

/**
 * A cell of a lane: its index in the lane's cells, and its column and row in the sector.
 */
final class KeyMapping
{

    public char index;
    public byte row;
    public byte column;

    static
    {
        CalraRel.classLoaded("aq");
    }

    KeyMapping(byte column, byte row, char index)
    {
        this.column = column;
        this.row = row;
        this.index = index;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("aq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
