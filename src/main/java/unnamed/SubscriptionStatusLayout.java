/*
 * Inflates fragment_subscription_status into its view binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalrilix.svdsoftware.R;

import kotlin.jvm.functions.Function3;

public final class SubscriptionStatusLayout implements Function3<LayoutInflater, ViewGroup, Boolean, SubscriptionStatusBinding> {

    public static final SubscriptionStatusLayout INSTANCE = new SubscriptionStatusLayout();

    @Override
    public SubscriptionStatusBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return new SubscriptionStatusBinding(inflater.inflate(R.layout.fragment_subscription_status, parent, attach));
    }
}
