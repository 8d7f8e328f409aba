/*
 * Binding of fragment_settings_main: shows the hub view model's uiState in the rows' summaries
 * and the warnings.
 */
package databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.BR;
import com.dalrilix.svdsoftware.R;

import unnamed.ChoiceDialog;
import unnamed.MainSettingsBinding;
import unnamed.MainSettingsUiState;
import unnamed.MainSettingsViewModel;

public class FragmentSettingsMainBinding extends MainSettingsBinding {

    public FragmentSettingsMainBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        ((MainSettingsViewModel) variable).uiState.observe(getLifecycleOwner(), this::show);
        return true;
    }

    private void show(MainSettingsUiState state) {
        serviceSummary.setText(state.serviceRunning ? R.string.settings_service_on
                : state.serviceStarting ? R.string.settings_service_starting
                : state.serviceFailed ? R.string.settings_service_failed : R.string.settings_service_off);
        permissionsSummary.setText(state.permissionsGranted ? R.string.settings_permissions_granted
                : R.string.settings_permissions_missing);
        notificationsSummary.setText(state.notificationEnabled ? R.string.settings_service_notification_on
                : R.string.settings_service_notification_off);
        lockSummary.setText(state.pinSet ? R.string.settings_pin_set : R.string.settings_no_pin);
        int theme = ChoiceDialog.indexOf(MainSettingsViewModel.THEMES, state.theme);
        themeSummary.setText(MainSettingsViewModel.THEME_NAMES[Math.max(theme, 0)]);
        Context context = getRoot().getContext();
        StringBuilder text = new StringBuilder();
        for (int warning : state.warnings) {
            text.append(text.length() > 0 ? "\n" : "").append(context.getString(warning));
        }
        warnings.setText(text);
        warnings.setVisibility(state.warnings.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
