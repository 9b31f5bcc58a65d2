package unnamed;

/** The messenger's smileys (a sheet, names, texts) and the one chosen, filled by the absent module: none until then. */
public final class ItemSource {
    static Drawable catalog;
    static String[] entries = new String[0];
    static String[] names = new String[0];
    static String[] values = new String[0];
    static String selected;

    private ItemSource() {
    }
}
