/*
 * Where the old screens lead to support the app (the purchase dialog).
 */
package com.dalrilix.svdsoftware;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class DonationLinks {

    private DonationLinks() {
    }

    public static NavDirections toDonation() {
        return new ActionOnlyNavDirections(R.id.to_donation);
    }
}
