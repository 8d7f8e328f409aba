/*
 * The cloud settings: uploading reports to Google Drive, only over Wi-Fi, deleting what was sent,
 * and the Google account used. Upload is premium: while unpaid, turning it on leaves it off and
 * opens the subscription plans. Turned on, the periodic upload is scheduled (without an account,
 * it asks for Drive access); turned off, it is cancelled.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.core.sync.SyncWorker;
import com.dalrilix.svdsoftware.R;

import sync.MonitoringService;

public final class CloudSettingsViewModel extends BaseViewModel {

    public final AppComponent component;
    public final SharedPreferences preferences;
    public final PreferencesLiveData settings;
    /** One-time events, each holding a message (a string resource). */
    public final LiveData<Event> events = new LiveData<>();

    public CloudSettingsViewModel(AppComponent component) {
        this.component = component;
        preferences = component.sharedPreferencesProvider.get();
        settings = new PreferencesLiveData(preferences);
    }

    public final boolean upload() {
        return preferences.getBoolean("sync_enabled", false);
    }

    public final boolean wifiOnly() {
        return preferences.getBoolean("sync_wifi_only", true);
    }

    public final boolean deleteAfterUpload() {
        return preferences.getBoolean("delete_sent", false);
    }

    /** The Google account reports go to, or null. */
    public final String account() {
        return preferences.getString(SyncWorker.KEY_ACCOUNT, null);
    }

    public final void setUpload(boolean on) {
        if (on == upload()) {
            return;
        }
        if (on && !component.premiumState.isPremium()) {
            // Shows the switch off again.
            settings.setValue(preferences);
            events.setValue(new Event(R.string.settings_upload_premium));
            navigate(new ActionOnlyNavDirections(R.id.to_subscription_plans_fragment));
            return;
        }
        preferences.edit().putBoolean("sync_enabled", on).apply();
        MonitoringService sync = new MonitoringService(component.contextProvider.get());
        if (on) {
            sync.start();
        } else {
            sync.stop();
        }
        if (on && account() == null) {
            onAccountClick();
        }
    }

    public final void setWifiOnly(boolean on) {
        preferences.edit().putBoolean("sync_wifi_only", on).apply();
    }

    public final void setDeleteAfterUpload(boolean on) {
        preferences.edit().putBoolean("delete_sent", on).apply();
    }

    public final void onAccountClick() {
        navigate(new ActionOnlyNavDirections(R.id.to_drive_access_dialog));
    }
}
