/*
 * The Drive access dialog's buttons: tag 0 asks Google for Drive access on an account the user picks, tag 1 closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dalrilix.ui.GoogleSignInActivity;
import com.dalrilix.ui.sync.DriveAccessDialog;

public final class DriveAccessClickListener implements View.OnClickListener {

    public final DriveAccessDialog dialog;
    public final byte tag;

    public DriveAccessClickListener(DriveAccessDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View view) {
        if (tag == 0) {
            dialog.launcher.launch(new Intent(dialog.requireContext(), GoogleSignInActivity.class));
        } else {
            dialog.getViewModel().close();
        }
    }
}
