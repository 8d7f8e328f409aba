/*
 * Stand-in until the billing work lands: the app's premium state. Billing is absent here, so it
 * answers unpaid; only test code may put a paid one in the app component.
 */
package unnamed;

public class PremiumState {

    public boolean isPremium() {
        return false;
    }
}
