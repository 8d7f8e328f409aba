/*
 * The about-sync dialog's view model: a feedback mail or the website, opened in the apps that handle them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalrilix.svdsoftware.R;

public final class AboutSyncViewModel extends BaseDialogViewModel {

    private final Context context;

    public AboutSyncViewModel(Context context) {
        this.context = context;
    }

    public final void sendFeedback() {
        startActivity(InfoViewModel.feedback(context));
    }

    public final void openWebsite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.sync_website_url))));
    }
}
