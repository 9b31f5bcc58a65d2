package unnamed;

/**
 * Content that tells its scroll window how to place it: a visible one keeps the window scrolled to
 * its end, a printable one is shown centred when it is shorter than the window. An item may report
 * both.
 */
public interface Playable {

    boolean isVisible();

    boolean isPrintable();
}
