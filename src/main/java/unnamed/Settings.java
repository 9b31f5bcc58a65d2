package unnamed;

import java.util.Hashtable;

/** What the messenger keeps of each user's info reply: the day and month of birth, by user. */
public final class Settings {
    static final Hashtable birthdays = new Hashtable();

    private Settings() {
    }

    static void storeBirthday(String user, int day, int month) {
        birthdays.put(user, new int[] {day, month});
    }
}
