/*
 * Binding of dialog_discount as the discount dialog names it: offer texts and the two buttons;
 * setUiState shows the offer, or that premium is owned already.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class FragmentDiscountBinding extends DataBindingBase {

    public final TextView discountTitle;
    public final TextView discountPrice;
    public final Button primaryButton;
    public final Button secondaryButton;

    public FragmentDiscountBinding(DataBindingComponent component, View root) {
        super(component, root);
        discountTitle = root.findViewById(R.id.discount_title);
        discountPrice = root.findViewById(R.id.discount_price);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
    }

    public void setUiState(DiscountViewModel.UiState state) {
        discountTitle.setText(state.premium ? R.string.discount_owned : R.string.discount_title);
        discountPrice.setText(state.offer == null ? getRoot().getContext().getString(R.string.discount_none)
                : getRoot().getContext().getString(R.string.discount_price, state.offer.title, state.offer.offerPrice, state.offer.price));
        primaryButton.setVisibility(state.premium || state.offer == null ? View.GONE : View.VISIBLE);
    }
}
