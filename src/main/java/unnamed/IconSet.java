package unnamed;

/** The messenger's status icons (a sheet) and their names, filled by the absent module: none until then. */
public final class IconSet {
    static Drawable sheet;
    static String[] names = new String[0];

    static Drawable getSheet() {
        return sheet;
    }

    static Drawable getIcon(int index) {
        return sheet.get(index);
    }

    static String getName(int index) {
        return names[index];
    }

    static int getCount() {
        return names.length;
    }

    static int getMaxIndex() {
        return names.length - 1;
    }
}
