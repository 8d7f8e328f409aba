/*
 * The about-sync dialog's buttons: tag 0 sends feedback, tag 1 opens the website.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.sync.AboutSyncDialog;

public final class AboutSyncClickListener implements View.OnClickListener {

    public final AboutSyncDialog dialog;
    public final byte tag;

    public AboutSyncClickListener(AboutSyncDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        AboutSyncViewModel viewModel = (AboutSyncViewModel) dialog.getViewModel();
        if (tag == 0) {
            viewModel.sendFeedback();
        } else {
            viewModel.openWebsite();
        }
    }
}
