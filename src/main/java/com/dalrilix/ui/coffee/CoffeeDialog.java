/*
 * Shows a dialog that lists products in a recycler view through a ProductAdapter, fed by observing
 * the products held in a CoffeeViewModel made on first use. Dependencies come through a component
 * manager made once under a lock. Both attach paths create one FragmentContextWrapper, which
 * also backs the layout inflater, and then inject at most once. onCreateDialog's dialog gets a show
 * listener before it is returned.
 */
package com.dalrilix.ui.coffee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.BaseDialog;
import unnamed.BaseViewModel;
import unnamed.CoffeeBindingInflater;
import unnamed.CoffeeDialogBinding;
import unnamed.CoffeeDialogInjector;
import unnamed.CoffeeViewModel;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.DialogShowListener;
import unnamed.FactoryProducer;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentGetContextFix;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.LiveData;
import unnamed.ObserverAdapter;
import unnamed.ObserverCallback;
import unnamed.OwnerProducer;
import unnamed.Preconditions;
import unnamed.ProductAdapter;
import unnamed.Reflection;
import unnamed.StoreProducer;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class CoffeeDialog extends BaseDialog implements ComponentManager {

    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * A single adapter instance is made with the dialog, so it is the same object each time the
     * view is rebuilt.
     */
    public final ProductAdapter adapter = new ProductAdapter(this);

    public final ViewModelLazy viewModelLazy;

    public CoffeeDialog() {
        super(CoffeeBindingInflater.INSTANCE);
        // Made with LazyThreadSafetyMode.NONE (no lock); its value is shared by the three callbacks
        // below.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(new OwnerProducer(this, (byte) 8), (byte) 9));
        viewModelLazy =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(CoffeeViewModel.class),
                        new StoreProducer(ownerLazy, (byte) 8),
                        new FactoryProducer(this, ownerLazy, (byte) 4),
                        new StoreProducer(ownerLazy, (byte) 9));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the FragmentContextWrapper rather than the plain inflater context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is read only after super.onViewCreated, so the recycler view is ready.
        super.onViewCreated(view, savedInstanceState);

        ((CoffeeDialogBinding) binding).recyclerView.setAdapter(adapter);

        LiveData products = ((CoffeeViewModel) viewModelLazy.getValue()).products;
        // The observer lives as long as the view lifecycle owner, so the list updates only while
        // that owner's lifecycle allows it.
        products.observe(getViewLifecycleOwner(), new ObserverAdapter(new ObserverCallback(this, (byte) 5), (byte) 3));
    }

    @Override
    public final BaseViewModel getViewModel() {
        // Shares the lazy value used in onViewCreated, so both get the same view model instance.
        return (CoffeeViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        var dialog = super.onCreateDialog(savedInstanceState);
        // The show listener is attached before the dialog is returned, so it is in place the first
        // time the dialog shows.
        dialog.setOnShowListener(new DialogShowListener((byte) 0));
        return dialog;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentManagerLock. The volatile field lets later calls
        // skip the lock.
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
        // Runs once: disableGetContextFix is set from the first super.getContext() and is never
        // recomputed.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Gives null only while detached and without the fix flag; in every other case it returns
        // the one wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // lets the superclass mark the call as made
        super.onAttach(activity);
        FragmentContextWrapper context = componentContext;
        // When a wrapper already exists, the activity it was made for must match the new one, or
        // the check fails with the message shown.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag makes injection happen once, whichever attach path runs first. The cast throws
        // if generatedComponent() gives another type.
        if (!injected) {
            injected = true;
            ((CoffeeDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Superclass attach first, then the wrapper, then injection only if onAttach(Activity) has
        // not already done so.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CoffeeDialogInjector) generatedComponent()).getClass();
        }
    }
}
