/*
 * Notification channel calls of API 26 and above.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationApi {

    /** The foreground channel of an older version, replaced by "foreground_service_channel". */
    private static final String OLD_FOREGROUND_CHANNEL = "foreground_channel";

    private NotificationApi() {}

    public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }

    public static void deleteObsoleteChannels(NotificationManager manager) {
        if (manager.getNotificationChannel(OLD_FOREGROUND_CHANNEL) != null) {
            manager.deleteNotificationChannel(OLD_FOREGROUND_CHANNEL);
        }
    }
}
