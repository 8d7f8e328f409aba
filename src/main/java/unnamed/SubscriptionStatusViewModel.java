/*
 * The subscription status screen's view model: the subscription plans billing reports owned, and
 * the way to manage or cancel them in the store (to the plans while there is none).
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.ActionOnlyNavDirections;

import billing.PlayBilling;

import com.dalrilix.svdsoftware.R;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionStatusViewModel extends BaseViewModel {

    private static final String STORE_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions";

    public final PremiumState premiumState;
    public final String packageName;
    /** The owned plans; empty when there is no subscription. */
    public final LiveData<List<PlayBilling.Product>> status = new LiveData<>();

    public SubscriptionStatusViewModel(AppComponent component) {
        premiumState = component.premiumState;
        packageName = component.contextProvider.get().getPackageName();
        List<String> owned = premiumState.billing.queryPurchases(PlayBilling.SUBS);
        List<PlayBilling.Product> plans = new ArrayList<>();
        for (PlayBilling.Product plan : premiumState.billing.queryProducts(PlayBilling.SUBS)) {
            if (owned.contains(plan.id)) {
                plans.add(plan);
            }
        }
        status.setValue(plans);
    }

    public void manage() {
        if (status.getValue().isEmpty()) {
            navigate(new ActionOnlyNavDirections(R.id.to_subscription_plans_fragment));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_SUBSCRIPTIONS)));
        }
    }

    /** Opens the store's page of the owned plan, where it is cancelled. */
    public void cancel() {
        if (status.getValue().isEmpty()) {
            finish();
        } else {
            String sku = status.getValue().get(0).id;
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(STORE_SUBSCRIPTIONS + "?sku=" + sku + "&package=" + packageName)));
        }
    }
}
