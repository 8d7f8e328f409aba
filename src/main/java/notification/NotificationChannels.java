/*
 * Whether the user lets the app's notifications, and one of its channels, be shown.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationChannels {

    private final NotificationManagerCompat manager;

    public NotificationChannels(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public boolean isChannelEnabled(String channelId) {
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return manager.areNotificationsEnabled() && channel != null
                && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
