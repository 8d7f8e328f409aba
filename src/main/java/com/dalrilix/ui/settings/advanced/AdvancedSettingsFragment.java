/*
 * Backs the advanced settings screen: two switches and four buttons, each bound to a listener in
 * setupViews, with an AdvancedSettingsViewModel resolved lazily through the al delegate.
 * setupObservers subscribes to the view model's event stream. k, D and the attach callbacks x and
 * y share one r64 context wrapper and one lazily built bc component manager.
 */
package com.dalrilix.ui.settings.advanced;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.AdvancedSettingsBinding;
import unnamed.AdvancedSettingsBindingInflater;
import unnamed.AdvancedSettingsFragmentInjector;
import unnamed.AdvancedSettingsViewModel;
import unnamed.al;
import unnamed.b64;
import unnamed.BaseFragment;
import unnamed.bc;
import unnamed.bd;
import unnamed.dp4;
import unnamed.FactoryProducerLambda;
import unnamed.g42;
import unnamed.h74;
import unnamed.mb2;
import unnamed.ObserverAdapter;
import unnamed.pl1;
import unnamed.r42;
import unnamed.r64;
import unnamed.SettingsClickListener;
import unnamed.SettingsObserverLambda;
import unnamed.SettingsOwnerProducerLambda;
import unnamed.SettingsStoreProducerLambda;
import unnamed.SettingsSwitchListener;
import unnamed.w95;
import unnamed.y13;

public final class AdvancedSettingsFragment extends BaseFragment implements pl1 {

    public r64 componentContext;
    /**
     * Written at most once, under componentManagerLock; volatile so the first unlocked read in b
     * sees a fully built instance.
     */
    public volatile bc componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the block in x and y run at most once, whichever attach callback arrives first.
     */
    public boolean injected = false;
    public final al viewModel$delegate;

    public AdvancedSettingsFragment() {
        super(AdvancedSettingsBindingInflater.INSTANCE);

        SettingsOwnerProducerLambda ownerProducer = new SettingsOwnerProducerLambda(new SettingsOwnerProducerLambda(this, (byte) 2), (byte) 3);
        // The same owner instance is passed to the factory and to both store producers, so they
        // all resolve one owner.
        g42 owner = mb2.r(r42.NONE, ownerProducer);

        FactoryProducerLambda factory = new FactoryProducerLambda(this, owner, (byte) 1);

        this.viewModel$delegate = new al(y13.a(AdvancedSettingsViewModel.class), new SettingsStoreProducerLambda(owner, (byte) 2), factory, new SettingsStoreProducerLambda(owner, (byte) 3));
    }

    @Override
    public final LayoutInflater D(Bundle bundle) {
        LayoutInflater inflater = super.D(bundle);
        // Views inflated from this clone see an r64 tied to this fragment.
        return inflater.cloneInContext(new r64(inflater, this));
    }

    @Override
    public final void setupObservers() {
        getViewModel().event.e(p(), new ObserverAdapter(new SettingsObserverLambda(this, (byte) 1), (byte) 0));
    }

    @Override
    public final void setupViews() {
        b64 viewBinding = this.binding;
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
            componentContext = new r64(super.k(), this);
            disableGetContextFix = bd.g(super.k());
        }
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new bc(this);
                }
            }
        }
        // A second null check under the lock means at most one manager is created, even with
        // concurrent first calls.
        return componentManager.b();
    }

    @Override
    public final h74 d() {
        return w95.z(this, super.d());
    }

    @Override
    public final Context k() {
        // Null only when the host context is null and the flag is false; otherwise the wrapper is
        // built if needed and returned.
        if (super.k() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);
        r64 context = this.componentContext;
        // The check holds on first attach, or when bc.c of the existing wrapper is this same
        // activity.
        dp4.c(context == null || bc.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AdvancedSettingsFragmentInjector) b()).getClass();
        }
    }

    @Override
    public final void y(Context context) {
        // This runs the same one-time setup as x, for callers attaching with a plain Context.
        super.y(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AdvancedSettingsFragmentInjector) b()).getClass();
        }
    }
}
