/*
 * The plans of the subscription plans screen, one choice row each; the checked row is the
 * selected plan and a tap selects another.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.PlayBilling;

import com.dalrilix.ui.subscription.plans.SubscriptionPlansFragment;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionPlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SubscriptionPlansFragment fragment;
    private List<PlayBilling.Product> plans = new ArrayList<>();

    public SubscriptionPlansAdapter(SubscriptionPlansFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    public void submitList(List<?> list) {
        plans = (List<PlayBilling.Product>) list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionPlansViewModel viewModel = (SubscriptionPlansViewModel) fragment.getViewModel();
        PlayBilling.Product plan = plans.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(plan.title + "  " + plan.price);
        row.setChecked(plan == viewModel.selectedPlan);
        row.setOnClickListener(v -> viewModel.select(plan));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
