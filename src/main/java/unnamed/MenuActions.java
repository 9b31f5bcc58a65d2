package unnamed;

/** The messenger's menus, absent with its module: asking for one leaves the screen as it is. */
public final class MenuActions {
    private MenuActions() {
    }

    static void show(boolean contact, boolean fromMessage) {
    }

    static void showMainMenu() {
    }
}
