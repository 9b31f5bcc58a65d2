package unnamed;

/** The messenger's smileys (a sheet of blank placeholders, names, texts; keys in place of texts) and the one chosen. */
public final class ItemSource {
    static Drawable catalog = Drawable.load("/smileys.png");
    static String[] entries = Localization.keys(catalog.getCount());
    static String[] names = entries;
    static String[] values = entries;
    static String selected;

    private ItemSource() {
    }
}
