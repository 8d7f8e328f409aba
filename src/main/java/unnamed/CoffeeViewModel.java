/*
 * The coffee dialog's view model: the one-time products billing offers, which of them are owned,
 * and buying one.
 */
package unnamed;

import android.app.Activity;

import billing.PlayBilling;

import java.util.List;

public final class CoffeeViewModel extends BaseViewModel {

    public final PlayBilling billing;
    public final LiveData<List<PlayBilling.Product>> products = new LiveData<>();
    public List<String> owned;

    public CoffeeViewModel(AppComponent component) {
        billing = component.premiumState.billing;
        owned = billing.queryPurchases(PlayBilling.INAPP);
        products.setValue(billing.queryProducts(PlayBilling.INAPP));
    }

    /** Buys a product; false when it did not end owned. */
    public boolean purchase(Activity activity, PlayBilling.Product product) {
        billing.launchBillingFlow(activity, product.id);
        owned = billing.queryPurchases(PlayBilling.INAPP);
        products.setValue(products.getValue());
        return owned.contains(product.id);
    }
}
