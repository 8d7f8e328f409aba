/*
 * The views of the notification settings: two switches and the two channel buttons.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class NotificationsSettingsBinding extends DataBindingBase {

    public final CompoundButton serviceNotificationSwitch;
    public final CompoundButton failedUnlockSwitch;
    public final Button serviceChannelButton;
    public final Button unlockChannelButton;

    public NotificationsSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        serviceNotificationSwitch = root.findViewById(R.id.service_notification_switch);
        failedUnlockSwitch = root.findViewById(R.id.failed_unlock_switch);
        serviceChannelButton = root.findViewById(R.id.service_channel_button);
        unlockChannelButton = root.findViewById(R.id.unlock_channel_button);
    }
}
