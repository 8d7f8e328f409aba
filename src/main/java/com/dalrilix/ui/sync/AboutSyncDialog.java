/*
 * Shows the about-sync dialog with feedback and website buttons, backed by an AboutSyncViewModel
 * created on first use. The constructor builds dialog-specific providers that resolve the store
 * owner, extras and factory for viewModelLazy. Context, inflation and attach share a single
 * ComponentContextWrapper from initializeComponentContext. The injection component is created once
 * under lock, and the injected flag stops both onAttach overloads from repeating the component
 * step.
 */
package com.dalrilix.ui.sync;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.AboutSyncBinding;
import unnamed.AboutSyncClickListener;
import unnamed.AboutSyncInjector;
import unnamed.AboutSyncLayout;
import unnamed.AboutSyncViewModel;
import unnamed.BaseDialog;
import unnamed.BaseDialogViewModel;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentManager;
import unnamed.ContextUtils;
import unnamed.DialogProducer;
import unnamed.DialogProvider;
import unnamed.FragmentComponentManager;
import unnamed.HiltFactories;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelLazy;

public final class AboutSyncDialog extends BaseDialog implements ComponentManager {

    public AboutSyncDialog() {
        super(AboutSyncLayout.INSTANCE);
        // The store owner is resolved lazily with no synchronization and is shared by the store,
        // extras and factory producers, so all see one owner.
        DialogProvider ownerProvider = new DialogProvider(this, (byte) 0);
        DialogProvider storeOwnerProvider = new DialogProvider(ownerProvider, (byte) 1);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AboutSyncViewModel.class);
        DialogProducer storeProducer = new DialogProducer(storeOwner, (byte) 0);
        DialogProducer extrasProducer = new DialogProducer(storeOwner, (byte) 1);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, storeOwner, (byte) 0);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated dialog views a context wrapped around this dialog.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are set only after the superclass has finished its own view setup.
        super.onViewCreated(view, savedInstanceState);
        AboutSyncBinding aboutSyncBinding = (AboutSyncBinding) this.binding;
        // One listener class handles both buttons, and the byte tag chooses the action.
        aboutSyncBinding.feedbackButton.setOnClickListener(new AboutSyncClickListener(this, (byte) 0));
        aboutSyncBinding.websiteButton.setOnClickListener(new AboutSyncClickListener(this, (byte) 1));
    }

    @Override
    public final BaseDialogViewModel getViewModel() {
        // The first call creates or fetches the view model through the providers from the
        // constructor, and later calls return the same instance.
        return (AboutSyncViewModel) this.viewModelLazy.getValue();
    }

    public final ViewModelLazy viewModelLazy;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public ComponentContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with a volatile field yields exactly one manager, which is
        // visible to threads that skip the lock.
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
            // Reached only while the wrapper is null, so the flag records
            // ContextUtils.isHiltContext for the base context on the first call only.
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The superclass default factory goes through HiltFactories, and viewModelLazy uses the
        // result.
        return HiltFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while the base context is null and the flag is false. Otherwise it returns
        // the shared wrapper.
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
        // An existing wrapper must point at this same activity, otherwise the check fails with the
        // message below.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AboutSyncInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // Whichever onAttach overload runs first does the component step, and the flag makes
            // the other skip it.
            injected = true;
            ((AboutSyncInjector) generatedComponent()).getClass();
        }
    }

}
