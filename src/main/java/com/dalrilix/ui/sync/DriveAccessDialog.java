/*
 * Shows the drive access dialog, with grant and later buttons, backed by a DriveAccessViewModel
 * created on first use. Besides wiring viewModelLazy, the constructor registers an activity-result
 * launcher whose callback receives results for this dialog. Context, inflation and attach share
 * one ComponentContextWrapper built by initializeComponentContext. The injection component is
 * created once under lock, and the injected flag keeps both onAttach overloads from repeating the
 * component step.
 */
package com.dalrilix.ui.sync;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.BaseDialog;
import unnamed.BaseDialogViewModel;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentManager;
import unnamed.ContextUtils;
import unnamed.DialogProducer;
import unnamed.DialogProvider;
import unnamed.DriveAccessBinding;
import unnamed.DriveAccessClickListener;
import unnamed.DriveAccessInjector;
import unnamed.DriveAccessLayout;
import unnamed.DriveAccessViewModel;
import unnamed.FragmentComponentManager;
import unnamed.HiltFactories;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.ResultCallback;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelLazy;

public final class DriveAccessDialog extends BaseDialog implements ComponentManager {

    public DriveAccessDialog() {
        super(DriveAccessLayout.INSTANCE);
        // One lazy, unsynchronized store-owner instance is shared by the store, extras and factory
        // producers so that all three agree on the owner.
        DialogProvider ownerProvider = new DialogProvider(this, (byte) 14);
        DialogProvider storeOwnerProvider = new DialogProvider(ownerProvider, (byte) 15);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DriveAccessViewModel.class);
        DialogProducer storeProducer = new DialogProducer(storeOwner, (byte) 14);
        DialogProducer extrasProducer = new DialogProducer(storeOwner, (byte) 15);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, storeOwner, (byte) 7);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ActivityResultContract contract = new ActivityResultContract((byte) 1);
        // Registration happens in the constructor because AndroidX requires a fragment to register
        // for activity results before it reaches the created state. Registering later fails at
        // runtime.
        this.launcher = registerForActivityResult(contract, new ResultCallback(this, (byte) 20));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated dialog views get a context wrapped around this dialog rather than the host's.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class sets up the view first, and then the binding is cast and its buttons get
        // listeners.
        super.onViewCreated(view, savedInstanceState);
        DriveAccessBinding driveAccessBinding = (DriveAccessBinding) this.binding;
        // Both buttons use one listener class, and the byte tag selects which action runs.
        driveAccessBinding.grantButton.setOnClickListener(new DriveAccessClickListener(this, (byte) 0));
        driveAccessBinding.laterButton.setOnClickListener(new DriveAccessClickListener(this, (byte) 1));
    }

    @Override
    public final BaseDialogViewModel getViewModel() {
        return (DriveAccessViewModel) this.viewModelLazy.getValue();
    }

    public final ViewModelLazy viewModelLazy;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public ComponentContextWrapper componentContext;

    public boolean injected = false;

    /**
     * Assigned once, in the constructor, so it already exists whenever a listener or callback
     * needs it.
     */
    public final ActivityResultLauncher launcher;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops a second one from being created. Volatile publishes it to threads that
        // skip the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean disableGetContextFix = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs only while the wrapper is missing. The flag keeps the result
            // ContextUtils.isHiltContext gave for the base context at that time.
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned before attach, when the base context is null and the flag is false.
        // Otherwise the shared wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper context = this.componentContext;
        // A wrapper left from an earlier attach must resolve to this activity, otherwise the check
        // fails with the message below.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((DriveAccessInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // The injected flag, shared with the Activity overload, limits the component step to a
            // single run.
            injected = true;
            ((DriveAccessInjector) generatedComponent()).getClass();
        }
    }

}
