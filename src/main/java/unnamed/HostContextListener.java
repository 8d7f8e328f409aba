/*
 * The host activity's context listener: asks its component once for what it injects (nothing).
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalrilix.ui.HostActivity;

public final class HostContextListener implements OnContextAvailableListener {

    public final HostActivity activity;

    public HostContextListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ViewModelEntryPointImpl) activity.generatedComponent()).getClass();
        }
    }
}
