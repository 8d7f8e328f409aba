/*
 * Posts the app's notifications: a title and a text on a channel, opening the app when tapped.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

public final class Notifier {

    public final Context context;
    public final NotificationHelper notificationHelper;

    public Notifier(Context context, NotificationHelper notificationHelper) {
        this.context = context;
        this.notificationHelper = notificationHelper;
    }

    public final void showNotification(int id, int titleRes, int textRes, String channelId) {
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, HostActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
        notificationHelper.notificationManager.notify(id, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_locked)
                .setContentTitle(context.getString(titleRes))
                .setContentText(context.getString(textRes))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
