/*
 * Schedules the log cleanup (LogCleanerWorker) every chosen number of days while logging is on,
 * and cancels it while logging is off.
 */
package logs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dalrilix.core.log.LogCleanerWorker;
import com.dalrilix.svdsoftware.R;

import java.util.concurrent.TimeUnit;

public class LogCleaner {

    private static final String WORK_NAME = "log_cleaner";

    private final Context context;
    private final SharedPreferences preferences;

    public LogCleaner(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public void reschedule() {
        WorkManager workManager = WorkManager.getInstance(context);
        if (!preferences.getBoolean(context.getString(R.string.pref_log_enabled), false)) {
            workManager.cancelUniqueWork(WORK_NAME);
            return;
        }
        long days = Long.parseLong(preferences.getString(context.getString(R.string.pref_log_cleanup_period),
                context.getString(R.string.val_log_cleanup_period_default)));
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE,
                new PeriodicWorkRequest.Builder(LogCleanerWorker.class, days, TimeUnit.DAYS).build());
    }
}
