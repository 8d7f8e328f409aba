/*
 * The notification settings' switches: 0 the monitoring service's notification, 1 the
 * failed-unlock notifications.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalrilix.ui.settings.notifications.NotificationsSettingsFragment;

public final class NotificationsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationsSettingsFragment fragment;
    public final byte tag;

    public NotificationsCheckedChangeListener(NotificationsSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.getViewModel().onSwitchChanged(tag == 0 ? NotificationsSettingsViewModel.SERVICE_CHANNEL
                : NotificationsSettingsViewModel.UNLOCK_CHANNEL, checked);
    }
}
