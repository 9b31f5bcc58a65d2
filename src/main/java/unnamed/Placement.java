package unnamed;

import calrarel.CalraRel;

/**
 * A progress bar's look: its image, fill colour and frame colour.
 */
final class Placement
{
    ImageBox image;
    int fillColor;
    int frameColor;

    static
    {
        CalraRel.classLoaded("ao");
    }

    public Placement(ImageBox image, int fillColor, int frameColor)
    {
        this.image = image;
        this.fillColor = fillColor;
        this.frameColor = frameColor;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ao");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
