/*
 * Opens the system settings of the monitoring service's notification channel.
 */
package intents;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NotificationService {

    private final Context context;

    public NotificationService(Context context) {
        this.context = context;
    }

    public Intent settingsIntent() {
        return new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, "foreground_service_channel");
    }
}
