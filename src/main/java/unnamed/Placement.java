package unnamed;

import calrarel.CalraRel;

/**
 * Holds an ImageBox together with an index and a count.
 */
final class Placement
{
    ImageBox owner;
    int index;
    int count;

    static
    {
        CalraRel.classLoaded("ao");
    }

    public Placement(ImageBox owner, int index, int count)
    {
        this.owner = owner;
        this.index = index;
        this.count = count;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ao");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
