/*
 * Shows the subscription status screen, which has manage and cancel buttons and observes the
 * status data of a lazily created SubscriptionStatusViewModel. The constructor wires the store
 * owner, extras and factory producers; the view model itself is made on the first read of
 * viewModelLazy. One ComponentContextWrapper, built on demand by initializeComponentContext, is
 * shared by getContext, inflation and attach. A component manager created once under lock backs
 * injection, and the injected flag lets only the first onAttach overload use it.
 */
package com.dalrilix.ui.subscription.status;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.BaseFragment;
import unnamed.BaseViewModel;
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
import unnamed.SubscriptionStatusBinding;
import unnamed.SubscriptionStatusClickListener;
import unnamed.SubscriptionStatusInjector;
import unnamed.SubscriptionStatusLayout;
import unnamed.SubscriptionStatusViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;

public final class SubscriptionStatusFragment extends BaseFragment implements ComponentManager {

    public final ViewModelLazy viewModelLazy;

    public SubscriptionStatusFragment() {
        super(SubscriptionStatusLayout.INSTANCE);
        // The store owner is resolved lazily without synchronization, and one lazy instance feeds
        // all three producers so they agree on the owner.
        OwnerProvider ownerProvider = new OwnerProvider(this, (byte) 14);
        OwnerProvider storeOwnerProvider = new OwnerProvider(ownerProvider, (byte) 15);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionStatusViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(storeOwner, (byte) 14);
        ViewModelProducer extrasProducer = new ViewModelProducer(storeOwner, (byte) 15);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, storeOwner, (byte) 22);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped around this fragment rather than
        // the host's.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    /**
     * The subscription follows the view lifecycle, not the fragment's, so a destroyed view
     * receives no more status updates.
     */
    @Override
    public final void observeViewModel() {
        ((SubscriptionStatusViewModel) viewModelLazy.getValue()).status.observe(getViewLifecycleOwner(), new ObserverAdapter(new ObserverFunction(this, (byte) 18), (byte) 20));
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (SubscriptionStatusViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void bindListeners() {
        SubscriptionStatusBinding subscriptionStatusBinding = (SubscriptionStatusBinding) this.binding;
        // The two buttons share one listener class, and the byte tag decides which action each
        // runs.
        subscriptionStatusBinding.manageButton.setOnClickListener(new SubscriptionStatusClickListener(this, (byte) 0));
        subscriptionStatusBinding.cancelButton.setOnClickListener(new SubscriptionStatusClickListener(this, (byte) 1));
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper and captures the flag from
        // ContextUtils.isHiltContext. After that, the values stay as they are.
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
        // Double-checked locking on lock keeps creation to a single manager. The volatile field
        // lets threads that skip the lock see it fully built.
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
        // Example: before attach, the base context is null and the flag is false, so null comes
        // back. After attach, the wrapper comes back, created here if needed.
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
        // If a wrapper already exists it must resolve to the same activity, otherwise the check
        // fails with the message below.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SubscriptionStatusInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attaches first so that the base context is available to wrap. The
        // injected flag then keeps the component step to one run.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SubscriptionStatusInjector) generatedComponent()).getClass();
        }
    }

}
