/*
 * Hosts a tutorial screen made of a pager with previous, next and finish buttons. The constructor
 * sets up a lazy view model, and the base class's hooks (initViews, observeViewModel) wire the
 * views and subscribe to its state. Each attach creates one wrapped context, and the first attach
 * requests the injection component once. getContext, onGetLayoutInflater and the default view
 * model factory all go through that wrapper and component, so attach must happen before views are
 * inflated or the view model is read.
 */
package com.dalrilix.ui.tutor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.BaseFragment;
import unnamed.ConsumeInsetsListener;
import unnamed.DefaultViewModelFactories;
import unnamed.FactoryProducer;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentGetContextFix;
import unnamed.FragmentTutorialBinding;
import unnamed.GeneratedComponentManager;
import unnamed.InsetsListener;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObserverWrapper;
import unnamed.OwnerProducer;
import unnamed.PageChangeCallback;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.StateHandler;
import unnamed.StoreProducer;
import unnamed.TutorialBindingInflater;
import unnamed.TutorialClickListener;
import unnamed.TutorialEntryPoint;
import unnamed.TutorialPagerAdapter;
import unnamed.TutorialViewModel;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProviderFactory;

public final class TutorialFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so a manager published inside the synchronized block is seen fully built by threads
     * that read it without taking componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set once, when the wrapper is created, and read by getContext to decide whether a missing
     * base context yields null.
     */
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the entry point lookup so it runs once, even when both onAttach overloads are invoked
     * for one attach.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;

    public TutorialFragment() {
        super(TutorialBindingInflater.INSTANCE);
        OwnerProducer ownerProducer = new OwnerProducer(this, (byte) 16);
        OwnerProducer storeOwnerProducer = new OwnerProducer(ownerProducer, (byte) 17);
        // NONE mode takes no lock, so the owner must be resolved from one thread, as lifecycle
        // callbacks normally are.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TutorialViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 16);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 17);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 23);
        // Nothing is created here: the view model is looked up from the store, factory and extras
        // producers on the first getValue call.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper makes every view inflated by this fragment see the wrapped
        // context instead of the plain host context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void observeViewModel() {
        // Bound to the view lifecycle rather than the fragment, so the observer is dropped when
        // the view is destroyed and is not added twice when the view is rebuilt.
        this.getViewModel().state.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new StateHandler(this, (byte) 20), (byte) 21));
    }

    @Override
    public final boolean applyWindowInsets() {
        // Returning false declines the base class's insets handling; initViews installs listeners
        // on each view instead.
        return false;
    }

    @Override
    public final TutorialViewModel getViewModel() {
        return (TutorialViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void initViews() {
        FragmentTutorialBinding tutorialBinding = (FragmentTutorialBinding) binding;
        ViewPager2 viewPager = tutorialBinding.pager;
        // A new adapter is made on every initViews call, so pages are rebuilt whenever the view is
        // recreated.
        viewPager.setAdapter(new TutorialPagerAdapter());
        PageChangeCallback callback = new PageChangeCallback(this, (byte) 1);
        viewPager.registerOnPageChangeCallback(callback);

        viewPager.setOnApplyWindowInsetsListener(new InsetsListener(false, false));

        View btn_prev = tutorialBinding.buttonPrev;
        // The three buttons share one listener type, told apart only by the byte argument 0, 1 or
        // 2.
        btn_prev.setOnClickListener(new TutorialClickListener(this, (byte) 0));
        btn_prev.setOnApplyWindowInsetsListener(new ConsumeInsetsListener());

        View btn_next = tutorialBinding.buttonNext;
        btn_next.setOnClickListener(new TutorialClickListener(this, (byte) 1));
        btn_next.setOnApplyWindowInsetsListener(new ConsumeInsetsListener());

        View btn_finish = tutorialBinding.buttonFinish;
        btn_finish.setOnClickListener(new TutorialClickListener(this, (byte) 2));
        btn_finish.setOnApplyWindowInsetsListener(new ConsumeInsetsListener());

        tutorialBinding.bottomPanel.setOnApplyWindowInsetsListener(new ConsumeInsetsListener());
    }

    public final void initContextWrapper() {
        // Lazy, single creation: later calls keep the first wrapper even if the base context has
        // changed since.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless getContextFixDisabled is set; in that case
        // the wrapper is created or reused and returned anyway.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity, otherwise
        // checkState fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before the lookup, so a failing cast still leaves injected true and is
        // not retried on a later attach.
        if (!injected) {
            injected = true;
            // The cast verifies that the component provides this fragment's entry point
            ((TutorialEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TutorialEntryPoint) generatedComponent()).getClass();
        }
    }
}
