/*
 * The products of the coffee dialog over item_coffee: title and price, or thanks for an owned
 * one; a tap buys the product and tells when the purchase did not go through.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import billing.PlayBilling;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.coffee.CoffeeDialog;

import databinding.ItemCoffeeBinding;

import java.util.ArrayList;
import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemCoffeeBinding binding;

        public Holder(ItemCoffeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final CoffeeDialog dialog;
    private List<PlayBilling.Product> products = new ArrayList<>();

    public ProductAdapter(CoffeeDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public void submitList(List<?> list) {
        products = (List<PlayBilling.Product>) list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coffee, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CoffeeViewModel viewModel = (CoffeeViewModel) dialog.getViewModel();
        PlayBilling.Product product = products.get(position);
        holder.binding.coffeeTitle.setText(product.title);
        if (viewModel.owned.contains(product.id)) {
            holder.binding.coffeePrice.setText(R.string.coffee_owned);
        } else {
            holder.binding.coffeePrice.setText(product.price);
        }
        holder.itemView.setOnClickListener(v -> {
            if (!viewModel.purchase(dialog.requireActivity(), product)) {
                Toast.makeText(dialog.requireContext(), R.string.purchase_unavailable, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
