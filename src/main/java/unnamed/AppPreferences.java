/*
 * The app's settings file (the default shared preferences), under both names its callers use.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AppPreferences {

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;

    public AppPreferences(SharedPreferences preferences) {
        this.sharedPreferences = preferences;
        this.prefs = preferences;
    }
}
