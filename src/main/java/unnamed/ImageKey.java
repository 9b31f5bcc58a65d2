/*
 * A TileSprite whose hash is its name's hash plus one; calling hashCode on one with a null name
 * throws NullPointerException.
 */
package unnamed;

public final class ImageKey extends TileSprite {

    public ImageKey() {
    }

    public ImageKey(String name) {
        super(name);
    }

    public final int hashCode() {
        return this.name.hashCode() + 1;
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ey");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("ey");
    }

    public final String toString() {
        return "CLASS{18}";
    }
}
