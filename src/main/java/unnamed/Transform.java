package unnamed;

public final class Transform extends Center {

    /**
     * Moves the origin by the given amounts while keeping centerX + offsetX and centerY + offsetY
     * unchanged.
     */
    public final void inflate(int left, int top) {
        this.centerX -= left;
        this.centerY -= top;
        this.offsetX += left;
        this.offsetY += top;
    }

    /**
     * Copies the four values, so later inflate calls leave the source untouched.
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
