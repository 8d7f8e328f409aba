/*
 * Shows the subscription plans screen: a list backed by one SubscriptionPlansAdapter, plus a
 * subscribe button. A SubscriptionPlansViewModel is resolved lazily through viewModelLazy, and its
 * plans data is observed for the life of each view. Context access, inflation and attach all go
 * through a single ComponentContextWrapper created by initializeComponentContext. Injection
 * happens at most once, guarded by the injected flag, and uses a component created under lock.
 */
package com.dalrilix.ui.subscription.plans;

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
import unnamed.SubscriptionPlansAdapter;
import unnamed.SubscriptionPlansBinding;
import unnamed.SubscriptionPlansClickListener;
import unnamed.SubscriptionPlansInjector;
import unnamed.SubscriptionPlansLayout;
import unnamed.SubscriptionPlansViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;

public final class SubscriptionPlansFragment extends BaseFragment implements ComponentManager {

    public SubscriptionPlansFragment() {
        super(SubscriptionPlansLayout.INSTANCE);
        // Only providers are built here. The store-owner lazy uses no synchronization and is
        // shared by the store, extras and factory producers, so each resolves against the same
        // owner.
        OwnerProvider ownerProvider = new OwnerProvider(this, (byte) 12);
        OwnerProvider storeOwnerProvider = new OwnerProvider(ownerProvider, (byte) 13);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionPlansViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(storeOwner, (byte) 12);
        ViewModelProducer extrasProducer = new ViewModelProducer(storeOwner, (byte) 13);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, storeOwner, (byte) 21);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper around this fragment, so inflated views see that
        // context instead of the host's.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    /**
     * Reads viewModelLazy directly, which returns the same instance as getViewModel. The view
     * lifecycle owner ends the subscription when the view is destroyed.
     */
    @Override
    public final void observeViewModel() {
        ((SubscriptionPlansViewModel) viewModelLazy.getValue()).plans.observe(getViewLifecycleOwner(), new ObserverAdapter(new ObserverFunction(this, (byte) 17), (byte) 19));
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (SubscriptionPlansViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Field initializers run before the constructor body, so the adapter exists as soon as the
     * fragment does. It is kept across view recreations and attached again to each new list.
     */
    public final SubscriptionPlansAdapter adapter = new SubscriptionPlansAdapter(this);

    @Override
    public final void bindListeners() {
        SubscriptionPlansBinding subscriptionPlansBinding = (SubscriptionPlansBinding) this.binding;
        // The adapter is set on every bind so that a recreated list view gets the same adapter
        // instance.
        subscriptionPlansBinding.plansList.setAdapter(adapter);
        subscriptionPlansBinding.subscribeButton.setOnClickListener(new SubscriptionPlansClickListener(this, (byte) 7));
    }

    public final ViewModelLazy viewModelLazy;

    public final void initializeComponentContext() {
        // The wrapper is created only when missing. The flag is fixed at the value
        // ContextUtils.isHiltContext gave for the base context on that first call.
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
        // The unlocked check avoids locking after creation, and the locked recheck prevents two
        // managers when threads race. Volatile makes the result visible to threads that skip the
        // lock.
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
        // Passes the superclass default factory through HiltFactories, and the result is the
        // factory viewModelLazy ends up using.
        return HiltFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and the flag is false, as before
        // attach. In every other case it returns the wrapper, building it first if needed.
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
        // A leftover wrapper must belong to the same activity, otherwise the check fails with the
        // message below.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Shared by both onAttach overloads, so whichever runs first performs the component step
        // and the other skips it.
        if (!injected) {
            injected = true;
            ((SubscriptionPlansInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SubscriptionPlansInjector) generatedComponent()).getClass();
        }
    }

}
