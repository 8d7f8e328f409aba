/*
 * The app's premium state that the screens' premium gates read: premium while billing reports an
 * owned subscription plan.
 */
package unnamed;

import billing.PlayBilling;

public final class PremiumState {

    public PlayBilling billing;

    public PremiumState(PlayBilling billing) {
        this.billing = billing;
    }

    public boolean isPremium() {
        return !billing.queryPurchases(PlayBilling.SUBS).isEmpty();
    }
}
