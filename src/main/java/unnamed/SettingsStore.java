/*
 * The app's settings, kept in its shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SettingsStore {

    public final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
