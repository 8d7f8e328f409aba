/*
 * The notification settings' events (tag 1): opens the system settings of the channel an event
 * names.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.dalrilix.ui.settings.notifications.NotificationsSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationsEventLambda implements Function1<Object, Unit> {

    public final NotificationsSettingsFragment fragment;
    public final byte tag;

    public NotificationsEventLambda(NotificationsSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object event) {
        Object channelId = ((Event) event).getContentIfNotHandled();
        if (channelId != null) {
            fragment.startActivity(new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().getPackageName())
                    .putExtra(Settings.EXTRA_CHANNEL_ID, (String) channelId));
        }
        return Unit.INSTANCE;
    }
}
