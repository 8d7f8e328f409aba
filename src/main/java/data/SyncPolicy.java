/*
 * The premium gate of the old settings: Drive sync and more reports and photos are open only
 * with premium, as the app's premium state tells.
 */
package data;

import unnamed.PremiumState;

public class SyncPolicy {

    private final PremiumState premiumState;

    public SyncPolicy(PremiumState premiumState) {
        this.premiumState = premiumState;
    }

    /** True when premium lets the user sync and lifts the limits. */
    public boolean isLocked() {
        return premiumState.isPremium();
    }
}
