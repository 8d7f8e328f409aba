/*
 * Whether premium (Drive sync among it) is paid for. Minimal until the purchase work lands: billing is absent here,
 * so it answers unpaid.
 */
package unnamed;

public class PremiumState {

    public boolean isPremium() {
        return false;
    }
}
