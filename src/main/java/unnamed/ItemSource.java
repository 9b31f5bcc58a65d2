package unnamed;

/** The messenger's smileys (a sheet of blank placeholders, names, texts; keys in place of texts) and the one chosen. */
public final class ItemSource {
    static Drawable sheet = Drawable.load("/smileys.png");
    static String[] entries = Localization.keys(sheet.getCount());
    static String[] names = entries;
    static String[] values = entries;
    static String selected;

    private ItemSource() {
    }
}
