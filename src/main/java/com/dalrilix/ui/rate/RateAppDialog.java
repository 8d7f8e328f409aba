/*
 * Dialog that inflates the rating layout and exposes a RateViewModel scoped to the dialog fragment
 * itself.
 */
package com.dalrilix.ui.rate;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.dalrilix.svdsoftware.R;

import databinding.DialogRateAppBinding;

import dialog.BaseDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class RateAppDialog extends BaseDialog<DialogRateAppBinding> {

    private final Lazy viewModel$delegate;
    private final int layoutResId;

    public RateAppDialog() {
        layoutResId = R.layout.dialog_rate_app;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Resolves the owner once, on first read, without locking. The store, extras and factory
        // providers share this delegate, so all of them see the same owner.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The view model is not created until getViewModel first reads this delegate.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RateViewModel.class), new ViewModelStoreProvider(owner$delegate), new CreationExtrasProvider(null, owner$delegate), new FactoryProvider(this, owner$delegate));
    }

    @Override
    public RateViewModel getViewModel() {
        return (RateViewModel) viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }
}
