/*
 * The discount dialog's view model: the plan that billing offers at a discount, whether the app is
 * premium already, buying the offer and declining it.
 */
package unnamed;

import android.app.Activity;

import billing.PlayBilling;

public final class DiscountViewModel extends BaseViewModel {

    /** What the dialog shows: the discounted plan (null when none) and whether premium is owned. */
    public static final class UiState {
        public final PlayBilling.Product offer;
        public final boolean premium;

        public UiState(PlayBilling.Product offer, boolean premium) {
            this.offer = offer;
            this.premium = premium;
        }
    }

    public final PremiumState premiumState;
    public final ObservableData<UiState> uiState = new ObservableData<>();

    public DiscountViewModel(AppComponent component) {
        premiumState = component.premiumState;
        PlayBilling.Product offer = null;
        for (PlayBilling.Product plan : premiumState.billing.queryProducts(PlayBilling.SUBS)) {
            if (plan.offerPrice != null && offer == null) {
                offer = plan;
            }
        }
        uiState.setValue(new UiState(offer, premiumState.isPremium()));
    }

    /** Buys the discounted plan; false when the purchase did not make the app premium. */
    public boolean buyOffer(Activity activity) {
        UiState state = uiState.getValue();
        if (state.offer != null) {
            premiumState.billing.launchBillingFlow(activity, state.offer.id);
        }
        uiState.setValue(new UiState(state.offer, premiumState.isPremium()));
        return uiState.getValue().premium;
    }
}
