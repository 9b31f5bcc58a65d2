package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * A tile sprite with an origin, a cell size and a tint.
 */
public final class AnimatedImage extends TileSprite {
    public int originX;
    public int originY;
    public int cellWidth;
    public int cellHeight;
    private int tint;

    static {
        CalraRel.classLoaded("dq");
    }

    public AnimatedImage() {
    }

    public AnimatedImage(String path, int tint, int originX, int originY, int cellWidth, int cellHeight) {
        super(path);
        this.tint = tint;
        this.originX = originX;
        this.originY = originY;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    /**
     * Fields are read in the same order writeBody writes them; any change must be made in both
     * places.
     */
    public final void readBody(DataInput input) throws IOException {
        super.readBody(input);
        this.originX = input.readIntValue();
        this.originY = input.readIntValue();
        this.cellWidth = input.readIntValue();
        this.cellHeight = input.readIntValue();
        this.tint = input.readIntValue();
    }

    public final void writeBody(ObjectWriter output) throws IOException {
        super.writeBody(output);
        output.writeInt(this.originX);
        output.writeInt(this.originY);
        output.writeInt(this.cellWidth);
        output.writeInt(this.cellHeight);
        output.writeInt(this.tint);
    }

    public final int hashCode() {
        // Keyed only on the path, so two images from the same file share a hash whatever their
        // cell or tint values.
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
