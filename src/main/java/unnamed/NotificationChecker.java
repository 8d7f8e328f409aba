/*
 * Tells whether the app's notifications of a channel reach the user.
 */
package unnamed;

public final class NotificationChecker {

    public final NotificationHelper notificationHelper;
    public final byte tag;

    public NotificationChecker(NotificationHelper notificationHelper, byte tag) {
        this.notificationHelper = notificationHelper;
        this.tag = tag;
    }

    /** True when notifications are on for the app and the channel exists and is not muted. */
    public final boolean isChannelEnabled(String channelId) {
        if (!notificationHelper.notificationManager.areNotificationsEnabled()) {
            return false;
        }
        android.app.NotificationChannel channel = notificationHelper.getNotificationChannel(channelId);
        return channel != null && channel.getImportance() != android.app.NotificationManager.IMPORTANCE_NONE;
    }

    public final boolean isChannelAvailable(String channelId) {
        return isChannelEnabled(channelId);
    }
}
