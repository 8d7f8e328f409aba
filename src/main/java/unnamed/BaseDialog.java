/*
 * The base of the app's dialogs, shown as bottom sheets: it inflates the dialog's binding and carries out its view model's navigation events.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.dalrilix.svdsoftware.BR;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function3;

public abstract class BaseDialog extends BottomSheetDialogFragment {

    public final Function3<LayoutInflater, ViewGroup, Boolean, ?> bindingInflater;
    public ViewBinding binding;

    @SuppressWarnings("unchecked")
    public BaseDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ?> bindingInflater) {
        this.bindingInflater = (Function3<LayoutInflater, ViewGroup, Boolean, ?>) bindingInflater;
    }

    public abstract BaseViewModel getViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseFragment.inflateBinding(this, bindingInflater, inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // a data-bound layout gets the view model as its viewModel variable
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setVariable(BR.viewModel, getViewModel());
        }
        BaseFragment.observeNavigation(this, getViewModel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.of(super.getDefaultViewModelProviderFactory());
    }
}
