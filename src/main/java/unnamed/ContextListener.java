/*
 * The sign-in activity's context listener (tag 2): once the activity has a context, it gets what it uses, the
 * authorization client and the helper that picks the account.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalrilix.stub.AuthorizationService;
import com.dalrilix.ui.GoogleSignInActivity;

public final class ContextListener implements OnContextAvailableListener {

    public final GoogleSignInActivity activity;
    public final byte tag;

    public ContextListener(GoogleSignInActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.setAuthorizationClient(new AuthorizationService());
        activity.setHelper(new SignInHelper());
    }
}
