package unnamed;

/** The messenger's texts by key; no text table is here, so a key gives itself back. */
public final class Localization {
    private Localization() {
    }

    static String text(String key) {
        return key;
    }

    /** The keys of a list's count texts, its indices. */
    static String[] keys(int count) {
        String[] keys = new String[count];
        for (int i = 0; i < count; i++) {
            keys[i] = Integer.toString(i);
        }
        return keys;
    }
}
