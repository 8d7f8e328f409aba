/*
 * Writes single preference values.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesUtil {

    private PreferencesUtil() {}

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
