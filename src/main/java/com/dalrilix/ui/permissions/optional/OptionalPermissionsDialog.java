/*
 * Shows a dialog with two permission switches and a button, backed by an
 * OptionalPermissionsViewModel that the al delegate resolves lazily. G reads both permission
 * grants from the view model's checker and publishes a new state. It also writes a preference and
 * may stop monitoring, closing the dialog once both are granted. K wires the switches and
 * button to listeners and subscribes to the view model's event stream. The rest keeps one r64
 * context wrapper and one bc component manager per instance, shared by k, D and the attach
 * callbacks x and y.
 */
package com.dalrilix.ui.permissions.optional;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.al;
import unnamed.b64;
import unnamed.bc;
import unnamed.bd;
import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.dp4;
import unnamed.FactoryProducerLambda;
import unnamed.g42;
import unnamed.h74;
import unnamed.ManageMonitorUseCase;
import unnamed.mb2;
import unnamed.ObserverAdapter;
import unnamed.OptionalPermissionsBinding;
import unnamed.OptionalPermissionsBindingInflater;
import unnamed.OptionalPermissionsDialogInjector;
import unnamed.OptionalPermissionsState;
import unnamed.OptionalPermissionsViewModel;
import unnamed.OwnerProducerLambda;
import unnamed.PermissionSwitchListener;
import unnamed.pl1;
import unnamed.PreferencesUtil;
import unnamed.r42;
import unnamed.r64;
import unnamed.StateObserverLambda;
import unnamed.StoreProducerLambda;
import unnamed.ul3;
import unnamed.w95;
import unnamed.y13;

public final class OptionalPermissionsDialog extends BaseDialog implements pl1 {

    /**
     * Written at most once, under componentManagerLock; volatile so the unlocked first check in b
     * sees a fully built instance.
     */
    public volatile bc componentManager;
    public r64 componentContext;
    /**
     * Set from bd.g of the host context when the wrapper is first built; while true, k returns the
     * wrapper even when the host context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the block in x and y run only once per instance, whichever attach callback arrives
     * first.
     */
    public boolean injected = false;
    public final al viewModel;

    public OptionalPermissionsDialog() {
        super(OptionalPermissionsBindingInflater.INSTANCE);
        // The same g42 instance feeds both store producers and the factory producer, so all of
        // them resolve one owner.
        g42 viewModels = mb2.r(r42.NONE, new OwnerProducerLambda(new OwnerProducerLambda(this, (byte) 2), (byte) 3));
        this.viewModel = new al(y13.a(OptionalPermissionsViewModel.class), new StoreProducerLambda(viewModels, (byte) 2), new FactoryProducerLambda(this, viewModels, (byte) 16), new StoreProducerLambda(viewModels, (byte) 3));
    }

    @Override
    public final LayoutInflater D(Bundle bundle) {
        LayoutInflater inflater = super.D(bundle);
        // Views inflated from the clone see an r64 built around this dialog, not the bare inflater
        // context.
        return inflater.cloneInContext(new r64(inflater, this));
    }

    @Override
    public final void G() {
        super.G();
        OptionalPermissionsViewModel viewModel = getViewModel();
        ManageMonitorUseCase manageMonitorUseCase = viewModel.manageMonitorUseCase;
        // Both grants are read once, so the new state, the preference and both branches below use
        // the same snapshot.
        boolean usageGranted = viewModel.permissionChecker.usagePermission.isGranted();
        boolean additionalGranted = viewModel.permissionChecker.isAdditionalGranted();
        ul3 stateFlow = viewModel.state;
        // Loops until h accepts the new state against the value just read; if the value changed in
        // between, h fails and the loop reads again.
        while (true) {
            Object value = stateFlow.getValue();
            OptionalPermissionsState state = (OptionalPermissionsState) value;
            state.getClass();
            // Each pair holds a grant's negation, then the grant itself: usage denied and
            // additional granted gives (true, false, false, true).
            if (stateFlow.h(value, new OptionalPermissionsState(!usageGranted, usageGranted, !additionalGranted, additionalGranted))) {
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
    public final void K(View view, Bundle bundle) {
        view.getClass();
        super.K(view, bundle);
        b64 viewBinding = this.binding;
        viewBinding.getClass();
        OptionalPermissionsBinding binding = (OptionalPermissionsBinding) viewBinding;
        binding.firstSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this, (byte) 0));
        binding.secondSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this, (byte) 1));
        binding.button.setOnClickListener(new DialogClickListener(this, (byte) 5));
        // The StateObserverLambda reaches the event stream through ObserverAdapter, registered
        // with p() as the owner.
        getViewModel().event.e(p(), new ObserverAdapter(new StateObserverLambda(this, (byte) 2), (byte) 14));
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
        // A second null check inside the lock stops two threads from both building a manager.
        return componentManager.b();
    }

    @Override
    public final OptionalPermissionsViewModel getViewModel() {
        return (OptionalPermissionsViewModel) this.viewModel.getValue();
    }

    // Wraps the host context once so dependencies resolve against this fragment.
    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls reuse it even if the host context
        // has since changed.
        if (componentContext == null) {
            componentContext = new r64(super.k(), this);
            disableGetContextFix = bd.g(super.k());
        }
    }

    @Override
    public final h74 d() {
        return w95.z(this, super.d());
    }

    @Override
    public final Context k() {
        // Returns null only when there is no host context and the flag is off; otherwise it builds
        // or reuses the wrapper.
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
        // The condition passed to dp4.c holds on first attach, or when the existing wrapper's
        // underlying context from bc.c is this same activity.
        dp4.c(context == null || bc.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OptionalPermissionsDialogInjector) b()).getClass();
        }
    }

    @Override
    public final void y(Context context) {
        // This runs the same one-time setup as x, for the Context-based attach path.
        super.y(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OptionalPermissionsDialogInjector) b()).getClass();
        }
    }
}
