/*
 * The app's settings as observable data: while observed, each change of the shared preferences is
 * handed to the observers, so a settings screen shows what is stored.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesLiveData extends LiveData<SharedPreferences>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences preferences;

    public PreferencesLiveData(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    protected void onActive() {
        preferences.registerOnSharedPreferenceChangeListener(this);
        setValue(preferences);
    }

    @Override
    protected void onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        setValue(preferences);
    }
}
