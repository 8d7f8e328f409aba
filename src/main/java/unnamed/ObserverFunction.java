/*
 * Handles the data a screen observes: tag 12 the report settings' reports, 17 the subscription plans, 18 the subscription status.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverFunction implements Function1<Object, Unit> {

    public final Object owner;
    public final byte tag;

    public ObserverFunction(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (tag) {
            case 12:
                // ReportsSettingsFragment: reports
                com.dalrilix.ui.settings.reports.ReportsSettingsFragment fragment =
                        (com.dalrilix.ui.settings.reports.ReportsSettingsFragment) owner;
                ((ReportsSettingsBinding) fragment.binding).show(fragment.getViewModel());
                break;
            case 17:
                // SubscriptionPlansFragment: plans
                ((com.dalrilix.ui.subscription.plans.SubscriptionPlansFragment) owner).adapter.submitList((java.util.List<?>) value);
                break;
            case 18:
                // SubscriptionStatusFragment: status
                ((SubscriptionStatusBinding) ((BaseFragment) owner).binding).setStatus((java.util.List<billing.PlayBilling.Product>) value);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
