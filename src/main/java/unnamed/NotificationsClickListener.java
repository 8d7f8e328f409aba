/*
 * The notification settings' channel buttons: 0 the monitoring service's channel, 1 the
 * failed-unlock channel.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.settings.notifications.NotificationsSettingsFragment;

public final class NotificationsClickListener implements View.OnClickListener {

    public final NotificationsSettingsFragment fragment;
    public final byte tag;

    public NotificationsClickListener(NotificationsSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().openChannel(tag == 0 ? NotificationsSettingsViewModel.SERVICE_CHANNEL
                : NotificationsSettingsViewModel.UNLOCK_CHANNEL);
    }
}
