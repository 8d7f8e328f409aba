/*
 * View binding of fragment_subscription_plans: the list of plans and the subscribe button.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrilix.svdsoftware.R;

public final class SubscriptionPlansBinding implements ViewBinding {

    public final View root;
    public final RecyclerView plansList;
    public final View subscribeButton;

    public SubscriptionPlansBinding(View root) {
        this.root = root;
        plansList = root.findViewById(R.id.plans_list);
        subscribeButton = root.findViewById(R.id.subscribe_button);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
