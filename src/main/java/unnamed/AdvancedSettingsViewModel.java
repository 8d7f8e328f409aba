/*
 * The advanced settings: keeping a log and how often the log cleaner deletes it, showing the
 * tutorial at the next start, the delay before a photo is taken; deleting the log now and the
 * app's system page. Turning the log off stops the periodic cleaning and deletes the log once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dalrilix.core.log.LogCleanerWorker;
import com.dalrilix.svdsoftware.R;

import java.util.concurrent.TimeUnit;

public final class AdvancedSettingsViewModel extends BaseViewModel {

    public static final int[] PHOTO_DELAYS = {0, 250, 500, 1000, 2000};
    public static final int[] LOG_PERIODS = {1, 7, 30};
    public static final String LOG_CLEANER = "log_cleaner";

    public final Context context;
    public final SharedPreferences preferences;
    public final PreferencesLiveData settings;
    /** One-time events, each holding a message (a string resource). */
    public final LiveData<Event> event = new LiveData<>();

    public AdvancedSettingsViewModel(AppComponent component) {
        context = component.contextProvider.get();
        preferences = component.sharedPreferencesProvider.get();
        settings = new PreferencesLiveData(preferences);
    }

    public final boolean logEnabled() {
        return preferences.getBoolean("log_enabled", false);
    }

    public final boolean showTutorial() {
        return preferences.getBoolean("show_tutor", true);
    }

    public final int photoDelay() {
        return preferences.getInt("photo_delay", 500);
    }

    public final int logPeriod() {
        // a String, as the old settings' list and LogCleaner keep it
        return Integer.parseInt(preferences.getString("log_cleanup_period", "7"));
    }

    public final void setLogEnabled(boolean enabled) {
        if (enabled != logEnabled()) {
            preferences.edit().putBoolean("log_enabled", enabled).apply();
            scheduleLogCleaner();
        }
    }

    public final void setShowTutorial(boolean show) {
        preferences.edit().putBoolean("show_tutor", show).apply();
    }

    public final void setPhotoDelay(int delay) {
        preferences.edit().putInt("photo_delay", delay).apply();
    }

    public final void setLogPeriod(int days) {
        preferences.edit().putString("log_cleanup_period", String.valueOf(days)).apply();
        scheduleLogCleaner();
    }

    public final void clearLog() {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(LogCleanerWorker.class));
        event.setValue(new Event(R.string.settings_log_deleted));
    }

    public final void openAppInfo() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private void scheduleLogCleaner() {
        if (logEnabled()) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(LOG_CLEANER, ExistingPeriodicWorkPolicy.UPDATE,
                    new PeriodicWorkRequest.Builder(LogCleanerWorker.class, logPeriod(), TimeUnit.DAYS).build());
        } else {
            WorkManager.getInstance(context).cancelUniqueWork(LOG_CLEANER);
            clearLog();
        }
    }
}
