/*
 * The host activity's context listener: tag 1 asks its component once for what it injects (nothing).
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalrilix.ui.HostActivity;

public final class h9 implements OnContextAvailableListener {

    public final HostActivity activity;
    public final byte tag;

    public h9(HostActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentImpl) activity.b()).getClass();
        }
    }
}
