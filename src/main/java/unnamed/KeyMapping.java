package unnamed;

import calrarel.CalraRel;

/**
 * Ties a letter to a group byte and a code byte.
 */
final class KeyMapping
{

    public char letter;
    public byte code;
    public byte group;

    static
    {
        CalraRel.classLoaded("aq");
    }

    KeyMapping(byte b, byte c, char l)
    {
        super();
        group = b;
        code = c;
        letter = l;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("aq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
