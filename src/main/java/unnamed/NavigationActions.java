package unnamed;

/** The go-to action of the messenger's message dialog, absent with its module: it does nothing. */
public final class NavigationActions {
    private NavigationActions() {
    }

    static void execute() {
    }
}
