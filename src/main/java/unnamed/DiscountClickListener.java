/*
 * Click handler of the discount dialog: tag 0 buys the offer (telling when that did not go
 * through), 1 declines and closes.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.discount.DiscountDialog;

public final class DiscountClickListener implements View.OnClickListener {

    public final DiscountDialog dialog;
    public final byte tag;

    public DiscountClickListener(DiscountDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        DiscountViewModel viewModel = (DiscountViewModel) dialog.getViewModel();
        if (tag == 0) {
            if (!viewModel.buyOffer(dialog.requireActivity())) {
                Toast.makeText(dialog.requireContext(), R.string.purchase_unavailable, Toast.LENGTH_LONG).show();
            }
        } else {
            viewModel.close();
        }
    }
}
