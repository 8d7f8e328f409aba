/*
 * The cloud settings' account button (tag 2): leads to Drive access for an account.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.settings.cloud.CloudSettingsFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final CloudSettingsFragment fragment;
    public final byte tag;

    public FragmentClickListener(CloudSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().onAccountClick();
    }
}
