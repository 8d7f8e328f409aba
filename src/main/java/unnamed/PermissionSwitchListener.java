/*
 * The optional permissions dialog's switches: 0 usage access, 1 the additional permission.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.dalrilix.ui.permissions.optional.OptionalPermissionsDialog;

public final class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final Fragment fragment;
    public final byte tag;

    public PermissionSwitchListener(Fragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        OptionalPermissionsViewModel viewModel = ((OptionalPermissionsDialog) fragment).getViewModel();
        if (tag == 0) {
            viewModel.onUsageChecked(checked);
        } else {
            viewModel.onAdditionalChecked(checked);
        }
    }
}
