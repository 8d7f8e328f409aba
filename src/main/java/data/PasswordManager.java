/*
 * The app's PIN as the lock screen keeps it: the hash under "pin_hash" in the default preferences.
 */
package data;

import android.content.SharedPreferences;

public class PasswordManager {

    private final SharedPreferences preferences;

    public PasswordManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean hasPassword() {
        return !preferences.getString("pin_hash", "").isEmpty();
    }

    public void clearPassword() {
        preferences.edit().remove("pin_hash").apply();
    }
}
