/*
 * The subscription plans screen's view model: the plans billing offers, the plan the user picked,
 * and subscribing to it; a purchase that leaves the app premium leads to the subscription status.
 */
package unnamed;

import android.app.Activity;

import androidx.navigation.ActionOnlyNavDirections;

import billing.PlayBilling;

import com.dalrilix.svdsoftware.R;

import java.util.List;

public final class SubscriptionPlansViewModel extends BaseViewModel {

    public final PremiumState premiumState;
    public final LiveData<List<PlayBilling.Product>> plans = new LiveData<>();
    public PlayBilling.Product selectedPlan;

    public SubscriptionPlansViewModel(AppComponent component) {
        premiumState = component.premiumState;
        List<PlayBilling.Product> list = premiumState.billing.queryProducts(PlayBilling.SUBS);
        selectedPlan = list.isEmpty() ? null : list.get(0);
        plans.setValue(list);
    }

    public void select(PlayBilling.Product plan) {
        selectedPlan = plan;
        plans.setValue(plans.getValue());
    }

    /** Buys the selected plan; false when the purchase did not make the app premium. */
    public boolean subscribe(Activity activity) {
        if (selectedPlan == null) {
            return false;
        }
        premiumState.billing.launchBillingFlow(activity, selectedPlan.id);
        if (!premiumState.isPremium()) {
            return false;
        }
        navigate(new ActionOnlyNavDirections(R.id.to_subscription_status_fragment));
        return true;
    }
}
