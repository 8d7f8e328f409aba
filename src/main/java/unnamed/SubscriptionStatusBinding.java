/*
 * View binding of fragment_subscription_status: the status text and the manage and cancel buttons;
 * setStatus shows the owned plans (none: no subscription, manage leads to the plans).
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import billing.PlayBilling;

import com.dalrilix.svdsoftware.R;

import java.util.List;

public final class SubscriptionStatusBinding implements ViewBinding {

    public final View root;
    public final TextView statusText;
    public final Button manageButton;
    public final Button cancelButton;

    public SubscriptionStatusBinding(View root) {
        this.root = root;
        statusText = root.findViewById(R.id.status_text);
        manageButton = root.findViewById(R.id.manage_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    public void setStatus(List<PlayBilling.Product> owned) {
        boolean active = !owned.isEmpty();
        statusText.setText(active ? root.getContext().getString(R.string.status_active, owned.get(0).title)
                : root.getContext().getString(R.string.status_none));
        manageButton.setText(active ? R.string.status_manage : R.string.status_see_plans);
        cancelButton.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
