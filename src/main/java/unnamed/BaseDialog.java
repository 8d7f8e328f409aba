/*
 * The base of the app's dialogs, shown as bottom sheets: it inflates the dialog's binding and carries out its view model's navigation events. k, D, x, y, d, p, K, G and W are the short names some dialogs use for getContext, onGetLayoutInflater, onAttach, getDefaultViewModelProviderFactory, getViewLifecycleOwner, onViewCreated, onResume and onCreateDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalrilix.svdsoftware.BR;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function3;

public abstract class BaseDialog extends BottomSheetDialogFragment {

    public final Function3<LayoutInflater, ViewGroup, Boolean, ?> bindingInflater;
    public b64 binding;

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
        K(view, savedInstanceState);
    }

    public void K(View view, Bundle savedInstanceState) {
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return W(savedInstanceState);
    }

    public Dialog W(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onResume() {
        G();
    }

    public void G() {
        super.onResume();
    }

    @Override
    public Context getContext() {
        return k();
    }

    public Context k() {
        return super.getContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return D(savedInstanceState);
    }

    public LayoutInflater D(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        x(activity);
    }

    public void x(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        y(context);
    }

    public void y(Context context) {
        super.onAttach(context);
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return d();
    }

    public ViewModelFactory d() {
        return h74.of(super.getDefaultViewModelProviderFactory());
    }

    public final LifecycleOwner p() {
        return getViewLifecycleOwner();
    }
}
