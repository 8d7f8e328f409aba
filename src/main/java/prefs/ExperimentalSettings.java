/*
 * The experimental and photography options as the monitor reads them: a copy taken from the
 * preferences on each update, which can first put the options back to their defaults.
 */
package prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.dalrilix.svdsoftware.R;

public class ExperimentalSettings {

    private final SharedPreferences preferences;
    private final String cameraApiKey;
    /** The camera API the photos are taken with. */
    public String cameraApi;

    public ExperimentalSettings(SharedPreferences preferences, Resources resources) {
        this.preferences = preferences;
        this.cameraApiKey = resources.getString(R.string.pref_camera_api);
    }

    public void update(boolean toDefaults) {
        if (toDefaults) {
            preferences.edit().remove(cameraApiKey).apply();
        }
        cameraApi = preferences.getString(cameraApiKey, "2");
    }
}
