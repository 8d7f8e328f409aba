/*
 * The host activity's state: when the app left the screen, the one-time lock skip, the PIN and settings stores, the navigation stream and the Play services helpers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class HostViewModel extends BaseViewModel {

    public long pausedAt;
    public boolean skipNextLock;
    public final SettingsStore pinStore;
    public final SettingsStore settingsStore;
    public final SharedPreferences preferences;
    /** Applies the theme chosen in the settings ("theme", a night mode of AppCompatDelegate). */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (preferences, key) -> {
        if ("theme".equals(key)) {
            AppCompatDelegate.setDefaultNightMode(preferences.getInt(key, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
        }
    };
    public final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    public final PlayServicesHelper playServicesHelper;
    public final AppUpdateHelper appUpdateHelper;

    public HostViewModel(AppComponent component) {
        Context context = component.contextProvider.get();
        preferences = component.sharedPreferencesProvider.get();
        pinStore = new SettingsStore(preferences);
        settingsStore = new SettingsStore(preferences);
        playServicesHelper = new PlayServicesHelper(context);
        appUpdateHelper = new AppUpdateHelper(AppUpdateManagerFactory.create(context));
    }
}
