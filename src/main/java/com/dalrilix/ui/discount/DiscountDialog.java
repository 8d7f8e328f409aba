/*
 * Shows a dialog with two buttons, each handled by its own DiscountClickListener, and updates from
 * the view model's UI state. The constructor sets up a view-model delegate whose store owner is
 * computed once, on first use. The first attach builds a context wrapper and requests the
 * generated component, and neither step repeats. getContext and the layout inflater then hand out
 * that wrapper. The component manager is built on its first request under a lock and is reused
 * after that.
 */
package com.dalrilix.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.BaseDialogFragment;
import unnamed.BaseViewModel;
import unnamed.ClassReferences;
import unnamed.FragmentComponentManager;
import unnamed.DiscountClickListener;
import unnamed.DiscountDialogEntryPoint;
import unnamed.DiscountDialogLayout;
import unnamed.DiscountViewModel;
import unnamed.FactoryProducer;
import unnamed.FragmentDiscountBinding;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltContextWrapper;
import unnamed.HiltUtils;
import unnamed.KotlinClassRef;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.LiveDataObserver;
import unnamed.ObservableData;
import unnamed.ObserverWrapper;
import unnamed.OwnerProducer;
import unnamed.StateChecks;
import unnamed.StoreProducer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryHelper;

public final class DiscountDialog extends BaseDialogFragment implements GeneratedComponentHolder {
    /**
     * Written at most once, under componentManagerLock. It is volatile so that a thread seeing it
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Read by getContext. While it is false and the base context is missing, getContext returns
     * null instead of a wrapper around null.
     */
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach, so the entry-point cast runs once even when both onAttach overloads
     * are called.
     */
    public boolean injected = false;
    public final ViewModelDelegate viewModelLazy;

    public DiscountDialog() {
        super(DiscountDialogLayout.INSTANCE);
        // The owner producer feeds a store owner that is computed once, on first read. The store,
        // extras and factory producers all read that one owner, and viewModelLazy resolves the
        // view model through them.
        OwnerProducer ownerProducer = new OwnerProducer(this, (byte) 12);
        OwnerProducer storeOwnerProducer = new OwnerProducer(ownerProducer, (byte) 13);
        LazyValue storeOwner = LazyFactory.create(LazyMode.NONE, storeOwnerProducer);
        KotlinClassRef viewModelClass = ClassReferences.classOf(DiscountViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner, (byte) 12);
        StoreProducer extrasProducer = new StoreProducer(storeOwner, (byte) 13);
        FactoryProducer factoryProducer = new FactoryProducer(this, storeOwner, (byte) 6);
        viewModelLazy = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper bound to this dialog gives every inflated view
        // that wrapper as its context, not the bare activity context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The base class's binding is cast to this layout's type. The cast throws if the base
        // inflated a different layout.
        FragmentDiscountBinding binding = (FragmentDiscountBinding) this.binding;
        binding.primaryButton.setOnClickListener(new DiscountClickListener(this, (byte) 0));
        binding.secondaryButton.setOnClickListener(new DiscountClickListener(this, (byte) 1));
        ObservableData uiState = ((DiscountViewModel) viewModelLazy.getValue()).uiState;
        LifecycleOwner owner = getViewLifecycleOwner();
        ObserverWrapper observer = new ObserverWrapper(this, (byte) 14);
        // Observation is scoped to the view's lifecycle owner, not the dialog's. The observer is
        // dropped with the view, and a recreated view registers a new one.
        uiState.observe(owner, new LiveDataObserver(observer, (byte) 4));
    }

    @Override
    public final BaseViewModel getViewModel() {
        // Returns the same instance onViewCreated observes, typed as the base view model.
        return (DiscountViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs its body only while no wrapper exists. Later calls keep the first base context and
        // the first flag value.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            getContextFixDisabled = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // For example, before attach the base context is null. With the flag false this returns
        // null; with it true, a wrapper around null is built and returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // fails with the message below.
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast that follows throws ClassCastException if the component is not this dialog's
        // entry point. getClass() only lets the cast stand as a statement.
        if (!injected) {
            injected = true;
            // The generated component must be this dialog's entry point
            ((DiscountDialogEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one runs the superclass body before building the
        // wrapper.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((DiscountDialogEntryPoint) generatedComponent()).getClass();
        }
    }
}
