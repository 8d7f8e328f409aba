/*
 * Backs the advanced settings screen: two switches and four buttons, each bound to a listener in
 * setupViews, with an AdvancedSettingsViewModel resolved lazily through the ViewModelLazy.
 * setupObservers subscribes to the view model's event stream. getContext, onGetLayoutInflater and
 * the two onAttach callbacks share one FragmentContextWrapper and one lazily built
 * FragmentComponentManager.
 */
package com.dalrilix.ui.settings.advanced;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import unnamed.AdvancedSettingsBinding;
import unnamed.AdvancedSettingsBindingInflater;
import unnamed.AdvancedSettingsFragmentInjector;
import unnamed.AdvancedSettingsViewModel;
import unnamed.BaseFragment;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.FactoryProducerLambda;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentGetContextFix;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObserverAdapter;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.SettingsClickListener;
import unnamed.SettingsObserverLambda;
import unnamed.SettingsOwnerProducerLambda;
import unnamed.SettingsStoreProducerLambda;
import unnamed.SettingsSwitchListener;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class AdvancedSettingsFragment extends BaseFragment implements ComponentManager {

    public FragmentContextWrapper componentContext;
    /**
     * Written at most once, under componentManagerLock; volatile so the first unlocked read in
     * generatedComponent sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the block in each onAttach run at most once, whichever attach callback arrives first.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;

    public AdvancedSettingsFragment() {
        super(AdvancedSettingsBindingInflater.INSTANCE);

        SettingsOwnerProducerLambda ownerProducer = new SettingsOwnerProducerLambda(new SettingsOwnerProducerLambda(this, (byte) 2), (byte) 3);
        // The same owner instance is passed to the factory and to both store producers, so they
        // all resolve one owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);

        FactoryProducerLambda factory = new FactoryProducerLambda(this, owner, (byte) 1);

        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AdvancedSettingsViewModel.class), new SettingsStoreProducerLambda(owner, (byte) 2), factory, new SettingsStoreProducerLambda(owner, (byte) 3));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this clone see a FragmentContextWrapper tied to this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void setupObservers() {
        getViewModel().event.observe(getViewLifecycleOwner(), new ObserverAdapter(new SettingsObserverLambda(this, (byte) 1), (byte) 0));
    }

    @Override
    public final void setupViews() {
        ViewBinding viewBinding = this.binding;
        viewBinding.getClass();
        AdvancedSettingsBinding binding = (AdvancedSettingsBinding) viewBinding;
        // Switches and buttons are bound in alternating order, but each gets its own listener
        // instance with a distinct byte.
        binding.firstSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 0));
        binding.firstButton.setOnClickListener(new SettingsClickListener(this, (byte) 0));
        binding.secondButton.setOnClickListener(new SettingsClickListener(this, (byte) 1));
        binding.secondSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 1));
        binding.thirdButton.setOnClickListener(new SettingsClickListener(this, (byte) 2));
        binding.fourthButton.setOnClickListener(new SettingsClickListener(this, (byte) 3));
    }

    @Override
    public final AdvancedSettingsViewModel getViewModel() {
        // getValue on the delegate builds the view model on first access and returns it on every
        // call.
        return (AdvancedSettingsViewModel) this.viewModel$delegate.getValue();
    }

    // Wraps the host context once so dependencies resolve against this fragment.
    public final void initializeComponentContext() {
        // The wrapper and the flag are computed together and only once; later calls leave both
        // unchanged.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // A second null check under the lock means at most one manager is created, even with
        // concurrent first calls.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when the host context is null and the flag is false; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // The check holds on first attach, or when findActivity of the old wrapper is this same
        // activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AdvancedSettingsFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The one-time setup of onAttach(Activity), for callers attaching with a plain Context.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AdvancedSettingsFragmentInjector) generatedComponent()).getClass();
        }
    }
}
