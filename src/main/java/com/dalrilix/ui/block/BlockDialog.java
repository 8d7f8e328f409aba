/*
 * Shows the block dialog, whose only control is a button wired to a BlockClickListener, backed by
 * a BlockViewModel made on first use. Its getContext gives one FragmentContextWrapper, made once,
 * and the same wrapper backs the layout inflater. Both attach paths create that wrapper and inject
 * dependencies, and the injected flag stops injection from running twice.
 */
package com.dalrilix.ui.block;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.BaseDialog;
import unnamed.BaseViewModel;
import unnamed.BlockBindingInflater;
import unnamed.BlockClickListener;
import unnamed.BlockDialogBinding;
import unnamed.BlockDialogInjector;
import unnamed.BlockViewModel;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.FactoryProducer;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentGetContextFix;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.OwnerProducer;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.StoreProducer;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class BlockDialog extends BaseDialog implements ComponentManager {

    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelLazy;

    public BlockDialog() {
        super(BlockBindingInflater.INSTANCE);
        // The owner lazy is built with LazyThreadSafetyMode.NONE, without locking. All three view
        // model callbacks share it.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(new OwnerProducer(this, (byte) 4), (byte) 5));
        viewModelLazy =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(BlockViewModel.class),
                        new StoreProducer(ownerLazy, (byte) 4),
                        new FactoryProducer(this, ownerLazy, (byte) 2),
                        new StoreProducer(ownerLazy, (byte) 5));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a FragmentContextWrapper so that views inflated here get the
        // wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call comes first, so the binding exists before the button is wired.
        super.onViewCreated(view, savedInstanceState);

        ((BlockDialogBinding) binding).button.setOnClickListener(
                new BlockClickListener(this, (byte) 0));
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (BlockViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // The manager is made once under a double-checked lock; generatedComponent() delegates to
        // that one instance.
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
        // Runs only once: the wrapper and the disableGetContextFix decision are fixed from the
        // first super.getContext() value seen.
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
        // Returns null while detached unless disableGetContextFix was set; otherwise it always
        // returns the same wrapper.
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
        // Fails if an earlier wrapper belongs to a different activity. It passes when no wrapper
        // exists yet.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast fails unless the component is a BlockDialogInjector, and getClass() throws if
        // it returns null.
        if (!injected) {
            injected = true;
            ((BlockDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // As onAttach(Activity): superclass attach first, then the wrapper, then injection at most
        // once.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BlockDialogInjector) generatedComponent()).getClass();
        }
    }
}
