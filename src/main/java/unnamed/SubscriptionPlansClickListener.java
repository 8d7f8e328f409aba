/*
 * Click handler of the subscription plans screen: tag 7 subscribes to the selected plan and tells
 * when the purchase did not go through.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalrilix.svdsoftware.R;

public final class SubscriptionPlansClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final byte tag;

    public SubscriptionPlansClickListener(Fragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        if (tag == 7) {
            SubscriptionPlansViewModel viewModel = (SubscriptionPlansViewModel) ((BaseFragment) fragment).getViewModel();
            if (!viewModel.subscribe(fragment.requireActivity())) {
                Toast.makeText(fragment.requireContext(), R.string.purchase_unavailable, Toast.LENGTH_LONG).show();
            }
        }
    }
}
