/*
 * Starts or stops monitoring: true starts the monitoring service (a session after failed unlocks)
 * while the app is enabled ("app_enabled"), false (or a disabled app) stops it; setEnabled is the
 * name other callers use for the same call. enable switches the app on: failed unlocks start a
 * session from then on, and nothing is captured until one does.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.dalrilix.core.monitor.MonitorService;

public final class ManageMonitorUseCase {

    public final Context context;
    public final AppPreferences appPreferences;

    public ManageMonitorUseCase(Context context, AppPreferences appPreferences) {
        this.context = context;
        this.appPreferences = appPreferences;
    }

    public final void setMonitoringEnabled(boolean enabled) {
        Intent intent = new Intent(context, MonitorService.class);
        if (enabled && appPreferences.prefs.getBoolean("app_enabled", false)) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.stopService(intent);
        }
    }

    public final void setEnabled(boolean enabled) {
        setMonitoringEnabled(enabled);
    }

    public static void enable(ManageMonitorUseCase useCase) {
        PreferencesUtil.putBoolean(useCase.appPreferences.prefs, "app_enabled", true);
    }
}
