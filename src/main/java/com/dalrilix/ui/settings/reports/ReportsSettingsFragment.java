/*
 * Shows the reports settings screen and connects it to a ReportsSettingsViewModel that is created
 * on first use. The constructor only assembles providers, so no view model exists until
 * observeViewModel or getViewModel first reads viewModelLazy. Context lookups, inflation and
 * attachment all share one ComponentContextWrapper that initializeComponentContext builds. The
 * injection component is built once under lock, and the injected flag stops the two onAttach
 * overloads from repeating that step.
 */
package com.dalrilix.ui.settings.reports;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.BaseFragment;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentManager;
import unnamed.ContextUtils;
import unnamed.FragmentComponentManager;
import unnamed.HiltFactories;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObserverAdapter;
import unnamed.ObserverFunction;
import unnamed.OwnerProvider;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.ReportsCheckedListener;
import unnamed.ReportsClickListener;
import unnamed.ReportsSettingsBinding;
import unnamed.ReportsSettingsInjector;
import unnamed.ReportsSettingsLayout;
import unnamed.ReportsSettingsViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;

public final class ReportsSettingsFragment extends BaseFragment implements ComponentManager {

    public final ViewModelLazy viewModelLazy;

    public ReportsSettingsFragment() {
        super(ReportsSettingsLayout.INSTANCE);
        // The store owner is resolved lazily with no synchronization, so its first read must
        // happen on a single thread. The store, extras and factory producers share that one lazy,
        // so all three see the same owner.
        OwnerProvider ownerProvider = new OwnerProvider(this, (byte) 10);
        OwnerProvider storeOwnerProvider = new OwnerProvider(ownerProvider, (byte) 11);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReportsSettingsViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(storeOwner, (byte) 10);
        ViewModelProducer extrasProducer = new ViewModelProducer(storeOwner, (byte) 11);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, storeOwner, (byte) 20);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater means views inflated from this fragment's layout get a context
        // wrapped around this fragment, not the plain host context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void observeViewModel() {
        // Observing with the view lifecycle owner ties updates to the current view: they stop when
        // the view is destroyed, and each new view adds a new observer.
        getViewModel().reports.observe(getViewLifecycleOwner(), new ObserverAdapter(new ObserverFunction(this, (byte) 12), (byte) 17));
    }

    @Override
    public final void bindListeners() {
        // Several views share one listener class, and the byte tag picks the action, so changing a
        // tag changes what that view triggers.
        ReportsSettingsBinding reportsSettingsBinding = (ReportsSettingsBinding) this.binding;
        reportsSettingsBinding.sendSwitch.setOnCheckedChangeListener(new ReportsCheckedListener(this, (byte) 0));
        reportsSettingsBinding.sendButton.setOnClickListener(new ReportsClickListener(this, (byte) 0));
        reportsSettingsBinding.deleteButton.setOnClickListener(new ReportsClickListener(this, (byte) 1));
        reportsSettingsBinding.notifySwitch.setOnCheckedChangeListener(new ReportsCheckedListener(this, (byte) 1));
        reportsSettingsBinding.cleanupSwitch.setOnCheckedChangeListener(new ReportsCheckedListener(this, (byte) 2));
        reportsSettingsBinding.archiveSwitch.setOnCheckedChangeListener(new ReportsCheckedListener(this, (byte) 3));
        reportsSettingsBinding.shareButton.setOnClickListener(new ReportsClickListener(this, (byte) 2));
    }

    @Override
    public final ReportsSettingsViewModel getViewModel() {
        return (ReportsSettingsViewModel) this.viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        // Runs only once, because later calls see a non-null wrapper. The flag keeps the value
        // ContextUtils.isHiltContext gave for the base context at that moment.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public boolean disableGetContextFix = false;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public ComponentContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one. The volatile field makes
        // the published manager visible to threads that skip the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag is false, so null is returned.
        // Otherwise the shared wrapper is returned, and it is built here if needed.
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
        // A wrapper left from an earlier attach must resolve to this same activity. Attaching to a
        // different activity fails with the message below rather than reusing the old wrapper.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ReportsSettingsInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so that the base context exists before it is wrapped.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ReportsSettingsInjector) generatedComponent()).getClass();
        }
    }
}
