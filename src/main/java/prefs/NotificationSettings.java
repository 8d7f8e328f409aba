/*
 * The notification of the running monitoring service is built when the service starts, so a
 * change of what it shows needs a restart while it is on screen.
 */
package prefs;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

public class NotificationSettings {

    private final Context context;

    public NotificationSettings(Context context) {
        this.context = context;
    }

    /** When changed and the service's notification is shown, runs restartNeeded. */
    public void update(boolean changed, Runnable restartNeeded) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (changed && "foreground_service_channel".equals(shown.getNotification().getChannelId())) {
                restartNeeded.run();
                return;
            }
        }
    }
}
