/*
 * Binding of dialog_rate_app, written as the data-binding compiler would: the rating bar shows
 * and edits viewModel.ratingObservable; "later" calls dismissRatePrompt() and "rate" calls
 * submitRating() with the rating shown.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import com.dalrilix.svdsoftware.BR;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.rate.RateViewModel;

public class DialogRateAppBinding extends ViewDataBinding {
    public final RatingBar ratingBar;
    public final Button laterButton;
    public final Button rateButton;
    protected RateViewModel mViewModel;
    private boolean dirty;

    public DialogRateAppBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        ratingBar = root.findViewById(R.id.rating_bar);
        laterButton = root.findViewById(R.id.later_button);
        rateButton = root.findViewById(R.id.rate_button);
        setRootTag(root);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (mViewModel != null) {
                mViewModel.getRatingObservable().set(rating);
            }
        });
        laterButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.dismissRatePrompt();
            }
        });
        rateButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.submitRating(mViewModel.getRatingObservable().get());
            }
        });
        invalidateAll();
    }

    public void setViewModel(RateViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((RateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            dirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ObservableFloat rating = mViewModel != null ? mViewModel.getRatingObservable() : null;
        updateRegistration(0, rating);
        if (rating != null) {
            RatingBarBindingAdapter.setRating(ratingBar, rating.get());
        }
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
