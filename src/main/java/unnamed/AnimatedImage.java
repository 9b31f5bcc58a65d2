package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * A tile sprite drawn as a nine-slice image: its border widths stay and its middle is tiled.
 */
public final class AnimatedImage extends TileSprite {
    public int leftBorder;
    public int rightBorder;
    public int topBorder;
    public int bottomBorder;
    private int tint;

    static {
        CalraRel.classLoaded("dq");
    }

    public AnimatedImage() {
    }

    public AnimatedImage(String path, int tint, int leftBorder, int rightBorder, int topBorder, int bottomBorder) {
        super(path);
        this.tint = tint;
        this.leftBorder = leftBorder;
        this.rightBorder = rightBorder;
        this.topBorder = topBorder;
        this.bottomBorder = bottomBorder;
    }

    /**
     * Fields are read in the same order writeBody writes them; any change must be made in both
     * places.
     */
    public final void readBody(DataInput input) throws IOException {
        super.readBody(input);
        this.leftBorder = input.readIntValue();
        this.rightBorder = input.readIntValue();
        this.topBorder = input.readIntValue();
        this.bottomBorder = input.readIntValue();
        this.tint = input.readIntValue();
    }

    public final void writeBody(ObjectWriter output) throws IOException {
        super.writeBody(output);
        output.writeInt(this.leftBorder);
        output.writeInt(this.rightBorder);
        output.writeInt(this.topBorder);
        output.writeInt(this.bottomBorder);
        output.writeInt(this.tint);
    }

    public final int hashCode() {
        // Keyed only on the path, so two images from the same file share a hash whatever their
        // border or tint values.
        return this.name.hashCode() + 2;
    }

    public final String toString() {
        return "CLASS{10}";
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dq");
    }

    public static void staticSuperCleaningRoutine() {}
}
