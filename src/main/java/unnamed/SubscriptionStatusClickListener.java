/*
 * Click handler of the subscription status screen: tag 0 manage, 1 cancel.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SubscriptionStatusClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final byte tag;

    public SubscriptionStatusClickListener(Fragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        SubscriptionStatusViewModel viewModel = (SubscriptionStatusViewModel) ((BaseFragment) fragment).getViewModel();
        if (tag == 0) {
            viewModel.manage();
        } else {
            viewModel.cancel();
        }
    }
}
