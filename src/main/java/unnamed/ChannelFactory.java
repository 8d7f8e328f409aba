/*
 * Makes the app's three notification channels.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {

    private ChannelFactory() {}

    /** Nothing is left to set up before a channel is made. */
    public static void prepare() {}

    public static NotificationChannel createServicesChannel(String name) {
        return new NotificationChannel("foreground_service_channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createFailedUnlockChannel(String name) {
        return new NotificationChannel("failed_unlock_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createMessageChannel(String name) {
        return new NotificationChannel("message_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
