/*
 * Hands the answers to the essential permissions request to the dialog's view model.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.dalrilix.ui.permissions.essential.EssentialPermissionsDialog;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {

    public final EssentialPermissionsDialog dialog;
    public final byte tag;

    public PermissionResultCallback(EssentialPermissionsDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        dialog.getViewModel().onPermissionsResult(result);
    }
}
