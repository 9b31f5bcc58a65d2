/*
 * A Center whose moveOrigin subtracts the shift from the centre and adds it to the offset, so
 * centre plus offset stays the same on each axis. Example: centerX 10 and offsetX 0 become 7 and 3
 * after moveOrigin(3, 0).
 */
package unnamed;

public final class Transform extends Center {

    public final void moveOrigin(int dx, int dy) {
        this.centerX -= dx;
        this.centerY -= dy;
        this.offsetX += dx;
        this.offsetY += dy;
    }

    /**
     * Copies the four values, so later moveOrigin calls leave the source untouched.
     */
    public Transform(Center source) {
        this.centerX = source.centerX;
        this.centerY = source.centerY;
        this.offsetX = source.offsetX;
        this.offsetY = source.offsetY;
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ex");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        calrarel.CalraRel.classLoaded("ex");
    }

    public final String toString() {
        return "CLASS{16}";
    }
}
