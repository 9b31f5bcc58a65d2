package unnamed;

/** The messenger's texts by key; no text table is here, so a key gives itself back. */
public final class Localization {
    private Localization() {
    }

    static String text(String key) {
        return key;
    }
}
