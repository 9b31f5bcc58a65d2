package unnamed;

/**
 * Content that tells its scroll window how to place it: one that keeps to its end keeps the window
 * scrolled to its end, a centred one is shown centred when it is shorter than the window. An item
 * may report both.
 */
public interface Playable {

    boolean keepsToEnd();

    boolean isCentred();
}
