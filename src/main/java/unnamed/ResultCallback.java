/*
 * Handles activity results: tag 20 gives the Drive access dialog the account that was granted; tag 25 gives the
 * sign-in activity the answer of Google's consent screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalrilix.ui.GoogleSignInActivity;
import com.dalrilix.ui.sync.DriveAccessDialog;
import com.google.android.gms.common.api.ApiException;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {

    public final Object owner;
    public final byte tag;

    public ResultCallback(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        boolean ok = result.getResultCode() == Activity.RESULT_OK && data != null;
        switch (tag) {
            case 20:
                if (ok) {
                    ((DriveAccessViewModel) ((DriveAccessDialog) owner).getViewModel())
                            .onAccountGranted(data.getStringExtra("account_name"));
                }
                break;
            case 25: {
                GoogleSignInActivity activity = (GoogleSignInActivity) owner;
                try {
                    if (ok) {
                        activity.handleAuthorizationResult(activity.getAuthorizationClient().getAuthorizationResultFromIntent(data));
                        break;
                    }
                } catch (ApiException e) {
                    // consent refused or failed: no result
                }
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
