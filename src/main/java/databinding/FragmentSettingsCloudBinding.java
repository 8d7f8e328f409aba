/*
 * Binding of fragment_settings_cloud: shows the stored cloud settings and the account.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.BR;
import com.dalrilix.svdsoftware.R;

import unnamed.CloudSettingsBinding;
import unnamed.CloudSettingsViewModel;

public class FragmentSettingsCloudBinding extends CloudSettingsBinding {

    public FragmentSettingsCloudBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        CloudSettingsViewModel viewModel = (CloudSettingsViewModel) variable;
        viewModel.settings.observe(getLifecycleOwner(), preferences -> {
            uploadSwitch.setChecked(viewModel.upload());
            wifiOnlySwitch.setChecked(viewModel.wifiOnly());
            deleteAfterUploadSwitch.setChecked(viewModel.deleteAfterUpload());
            String account = viewModel.account();
            if (account != null) {
                accountButton.setText(account);
            } else {
                accountButton.setText(R.string.settings_choose_account);
            }
        });
        return true;
    }
}
