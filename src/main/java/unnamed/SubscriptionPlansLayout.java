/*
 * Inflates fragment_subscription_plans into its view binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalrilix.svdsoftware.R;

import kotlin.jvm.functions.Function3;

public final class SubscriptionPlansLayout implements Function3<LayoutInflater, ViewGroup, Boolean, SubscriptionPlansBinding> {

    public static final SubscriptionPlansLayout INSTANCE = new SubscriptionPlansLayout();

    @Override
    public SubscriptionPlansBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return new SubscriptionPlansBinding(inflater.inflate(R.layout.fragment_subscription_plans, parent, attach));
    }
}
