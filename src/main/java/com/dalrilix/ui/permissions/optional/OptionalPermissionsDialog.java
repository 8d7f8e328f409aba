/*
 * Shows a dialog with two permission switches and a button, backed by an
 * OptionalPermissionsViewModel that the ViewModelLazy resolves lazily. onResume reads both
 * permission grants from the view model's checker and publishes a new state. It also writes a
 * preference and may stop monitoring, closing the dialog once both are granted. onViewCreated
 * wires the switches and button to listeners and subscribes to the view model's event stream. The
 * rest keeps one FragmentContextWrapper and one FragmentComponentManager per instance, shared by
 * getContext, onGetLayoutInflater and the two onAttach callbacks.
 */
package com.dalrilix.ui.permissions.optional;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import unnamed.BaseDialog;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.DialogClickListener;
import unnamed.FactoryProducerLambda;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentGetContextFix;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.ManageMonitorUseCase;
import unnamed.MutableStateFlow;
import unnamed.ObserverAdapter;
import unnamed.OptionalPermissionsBinding;
import unnamed.OptionalPermissionsBindingInflater;
import unnamed.OptionalPermissionsDialogInjector;
import unnamed.OptionalPermissionsState;
import unnamed.OptionalPermissionsViewModel;
import unnamed.OwnerProducerLambda;
import unnamed.PermissionSwitchListener;
import unnamed.Preconditions;
import unnamed.PreferencesUtil;
import unnamed.Reflection;
import unnamed.StateObserverLambda;
import unnamed.StoreProducerLambda;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class OptionalPermissionsDialog extends BaseDialog implements ComponentManager {

    /**
     * Written at most once, under componentManagerLock; volatile so the unlocked first check in
     * generatedComponent sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix of the host context when the wrapper is first built; while
     * true, getContext returns the
     * wrapper even when the host context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the block in each onAttach run only once per instance, whichever callback arrives
     * first.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelLazy;

    public OptionalPermissionsDialog() {
        super(OptionalPermissionsBindingInflater.INSTANCE);
        // The same Lazy instance feeds both store producers and the factory producer, so all of
        // them resolve one owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducerLambda(new OwnerProducerLambda(this, (byte) 2), (byte) 3));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OptionalPermissionsViewModel.class), new StoreProducerLambda(owner, (byte) 2), new FactoryProducerLambda(this, owner, (byte) 16), new StoreProducerLambda(owner, (byte) 3));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a FragmentContextWrapper around this dialog, not the bare inflater
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionalPermissionsViewModel viewModel = getViewModel();
        ManageMonitorUseCase manageMonitorUseCase = viewModel.manageMonitorUseCase;
        // Both grants are read once, so the new state, the preference and both branches below use
        // the same snapshot.
        boolean usageGranted = viewModel.permissionChecker.usagePermission.isGranted();
        boolean additionalGranted = viewModel.permissionChecker.isAdditionalGranted();
        MutableStateFlow stateFlow = viewModel.state;
        // Loops until compareAndSet accepts the new state against the value just read; if the value
        // changed in between, compareAndSet fails and the loop reads again.
        while (true) {
            Object value = stateFlow.getValue();
            OptionalPermissionsState state = (OptionalPermissionsState) value;
            state.getClass();
            // Each pair holds a grant's negation, then the grant itself: usage denied and
            // additional granted gives (true, false, false, true).
            if (stateFlow.compareAndSet(value, new OptionalPermissionsState(!usageGranted, usageGranted, !additionalGranted, additionalGranted))) {
                break;
            }
        }
        // Stores the usage grant, so launched apps are monitored only while usage access is given.
        PreferencesUtil.putBoolean(viewModel.settings.preferences, "launched_apps_monitoring", usageGranted);
        // Both granted: nothing is left to ask, so the view model closes and the return skips the
        // next check. With either one missing, execution falls through instead.
        if (usageGranted && additionalGranted) {
            manageMonitorUseCase.setEnabled(false);
            viewModel.close();
            return;
        }
        // Only the usage grant is checked here; with usage granted, nothing else happens and the
        // dialog stays open.
        if (!usageGranted) {
            manageMonitorUseCase.setEnabled(false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        ViewBinding viewBinding = this.binding;
        viewBinding.getClass();
        OptionalPermissionsBinding binding = (OptionalPermissionsBinding) viewBinding;
        binding.firstSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this, (byte) 0));
        binding.secondSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this, (byte) 1));
        binding.button.setOnClickListener(new DialogClickListener(this, (byte) 5));
        // The StateObserverLambda reaches the event stream through ObserverAdapter, registered
        // with getViewLifecycleOwner() as the owner.
        getViewModel().event.observe(getViewLifecycleOwner(), new ObserverAdapter(new StateObserverLambda(this, (byte) 2), (byte) 14));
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
        // A second null check inside the lock stops two threads from both building a manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final OptionalPermissionsViewModel getViewModel() {
        return (OptionalPermissionsViewModel) this.viewModelLazy.getValue();
    }

    // Wraps the host context once so dependencies resolve against this fragment.
    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls reuse it even if the host context
        // has since changed.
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
        // Returns null only when there is no host context and the flag is off; otherwise it builds
        // or reuses the wrapper.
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
        // The condition passed to checkState holds on first attach, or when the existing wrapper's
        // underlying context from findActivity is this same activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OptionalPermissionsDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The same one-time setup as onAttach(Activity), for the Context-based attach path.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OptionalPermissionsDialogInjector) generatedComponent()).getClass();
        }
    }
}
