/*
 * Binding of fragment_settings_notifications: the switches show whether each channel reaches the
 * user, the buttons name the channels.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.BR;

import unnamed.NotificationsSettingsBinding;
import unnamed.NotificationsSettingsUiState;
import unnamed.NotificationsSettingsViewModel;

public class FragmentSettingsNotificationsBinding extends NotificationsSettingsBinding {

    public FragmentSettingsNotificationsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        ((NotificationsSettingsViewModel) variable).uiState.observe(getLifecycleOwner(), this::show);
        return true;
    }

    private void show(NotificationsSettingsUiState state) {
        serviceNotificationSwitch.setChecked(state.serviceEnabled);
        failedUnlockSwitch.setChecked(state.unlockEnabled);
        serviceChannelButton.setText(state.serviceChannelName);
        unlockChannelButton.setText(state.unlockChannelName);
    }
}
