/*
 * The essential permissions dialog's buttons: 0 grants the missing permissions, 1 cancels.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.permissions.essential.EssentialPermissionsDialog;

public final class ClickListener implements View.OnClickListener {

    public final EssentialPermissionsDialog dialog;
    public final byte tag;

    public ClickListener(EssentialPermissionsDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        if (tag == 0) {
            dialog.getViewModel().requestPermissions();
        } else {
            dialog.getViewModel().finish();
        }
    }
}
