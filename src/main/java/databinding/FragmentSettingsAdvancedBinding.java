/*
 * Binding of fragment_settings_advanced: shows the stored advanced settings in the switches and
 * on the buttons.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.BR;
import com.dalrilix.svdsoftware.R;

import unnamed.AdvancedSettingsBinding;
import unnamed.AdvancedSettingsViewModel;

public class FragmentSettingsAdvancedBinding extends AdvancedSettingsBinding {

    public FragmentSettingsAdvancedBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        AdvancedSettingsViewModel viewModel = (AdvancedSettingsViewModel) variable;
        viewModel.settings.observe(getLifecycleOwner(), preferences -> {
            firstSwitch.setChecked(viewModel.logEnabled());
            secondSwitch.setChecked(viewModel.showTutorial());
            firstButton.setText(getRoot().getContext().getString(R.string.settings_photo_delay, viewModel.photoDelay()));
            secondButton.setText(getRoot().getContext().getString(R.string.settings_log_period, viewModel.logPeriod()));
        });
        return true;
    }
}
