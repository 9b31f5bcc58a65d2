package unnamed;

/**
 * Content that tells its scroll window how to place it: one that keepsAtEnd keeps the window
 * scrolled to its end, a centered one is shown centred when it is shorter than the window. An
 * item may report both.
 */
public interface Playable {

    boolean keepsAtEnd();

    boolean isCentered();
}
