/*
 * The camera API the photos are taken with: the old Camera API ("1") or Camera2 ("2"). A device
 * below Android 5.0, which has no Camera2, keeps the old API.
 */
package data;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.dalrilix.svdsoftware.R;

import device.CameraApiSupport;

public class CameraSettings {

    private final SharedPreferences preferences;
    private final String key;

    public CameraSettings(SharedPreferences preferences, Resources resources) {
        this.preferences = preferences;
        this.key = resources.getString(R.string.pref_camera_api);
    }

    /** Stores the API for this device when none is chosen yet. */
    public void initialize() {
        if (!preferences.contains(key)) {
            preferences.edit().putString(key, CameraApiSupport.isLegacyOnly() ? "1" : "2").apply();
        }
    }

    /** A legacy-only device can't use Camera2, so a choice of it goes back to the old API. */
    public void onCameraApiChanged() {
        if (CameraApiSupport.isLegacyOnly() && !"1".equals(preferences.getString(key, "1"))) {
            preferences.edit().putString(key, "1").apply();
        }
    }
}
