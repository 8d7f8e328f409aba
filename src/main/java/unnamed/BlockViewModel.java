/*
 * The block dialog's view model: its one way out leads to the subscription plans; the block itself
 * stays until the app is premium.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;

public final class BlockViewModel extends BaseViewModel {

    public void showPlans() {
        navigate(new ActionOnlyNavDirections(R.id.to_subscription_plans_fragment));
    }
}
