package unnamed;

/** The messenger's status icons (a sheet of blank placeholders) and their names and labels, keys in place of texts. */
public final class IconSet {
    static Drawable sheet = Drawable.load("/icons.png");
    static String[] names = Localization.keys(sheet.getCount());
    /** One label more than there are icons, as ShortcutEditor lists them. */
    static String[] labels = Localization.keys(names.length + 1);

    static Drawable getSheet() {
        return sheet;
    }

    static Drawable getIcon(int index) {
        return sheet.get(index);
    }

    static String getName(int index) {
        return names[index];
    }

    static String getLabel(int index) {
        return labels[index];
    }

    static int getCount() {
        return names.length;
    }

    static int getMaxIndex() {
        return names.length - 1;
    }
}
