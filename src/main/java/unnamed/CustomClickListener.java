/*
 * The custom permissions dialog's buttons: 0 opens the app's settings, 1 closes the dialog.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.permissions.custom.CustomPermissionsDialog;

public final class CustomClickListener implements View.OnClickListener {

    public final CustomPermissionsDialog dialog;
    public final byte tag;

    public CustomClickListener(CustomPermissionsDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        CustomPermissionsViewModel viewModel = (CustomPermissionsViewModel) dialog.getViewModel();
        if (tag == 0) {
            viewModel.openSettings();
        } else {
            viewModel.close();
        }
    }
}
