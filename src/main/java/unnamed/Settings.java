package unnamed;

import java.util.Hashtable;

/** What the messenger keeps of each user's info reply: its major and minor numbers, by user. */
public final class Settings {
    static final Hashtable versions = new Hashtable();

    private Settings() {
    }

    static void storeVersion(String user, int major, int minor) {
        versions.put(user, new int[] {major, minor});
    }
}
