/*
 * Shows the essential permissions dialog and reacts on every resume. When the permission status
 * reports everything granted, it turns on the app_enabled preference and enables monitoring if
 * needed, then either finishes or navigates to the optional permissions dialog. Otherwise it
 * pushes the current permission items into the view model's state flow. A permission launcher and
 * a list adapter are created once in the constructor; onViewCreated attaches the adapter and two
 * button listeners and observes view model events. The Hilt section shares one context wrapper and
 * one lazily created component manager per instance.
 */
package com.dalrilix.ui.permissions.essential;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrilix.svdsoftware.R;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.AppPreferences;
import unnamed.BaseDialogFragment;
import unnamed.ClickListener;
import unnamed.CompareAndReverseAppEnabledUseCase;
import unnamed.ComponentManager;
import unnamed.EssentialPermissionsBinding;
import unnamed.EssentialPermissionsEntryPoint;
import unnamed.EssentialPermissionsLayout;
import unnamed.EssentialPermissionsViewModel;
import unnamed.FactoryProducer;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContexts;
import unnamed.HiltContextWrapper;
import unnamed.HiltViewModelFactory;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveData;
import unnamed.ManageMonitorUseCase;
import unnamed.MutableStateFlow;
import unnamed.NavigateAction;
import unnamed.Observer;
import unnamed.ObserverFactory;
import unnamed.OwnerLazyProducer;
import unnamed.OwnerProducer;
import unnamed.PermissionItemFactory;
import unnamed.PermissionResultCallback;
import unnamed.PermissionsAdapter;
import unnamed.PermissionsState;
import unnamed.PermissionsStatus;
import unnamed.Preconditions;
import unnamed.PreferencesUtil;
import unnamed.Reflection;
import unnamed.RequestMultiplePermissionsContract;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class EssentialPermissionsDialog extends BaseDialogFragment implements ComponentManager {

    /**
     * Created in the constructor so the launcher exists before any lifecycle callback or button
     * handler can use it.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Kept across view recreation; each new view's list is given this same instance in
     * onViewCreated.
     */
    public final PermissionsAdapter adapter;

    /**
     * Resolves the EssentialPermissionsViewModel on first read and returns the cached instance
     * afterwards.
     */
    public final ViewModelLazy vm$delegate;

    public EssentialPermissionsDialog() {
        super(EssentialPermissionsLayout.INSTANCE);
        final RequestMultiplePermissionsContract contract = new RequestMultiplePermissionsContract((byte) 0);
        // Results come back through PermissionResultCallback bound to this dialog.
        this.permissionLauncher = this.registerForActivityResult(
                contract, new PermissionResultCallback( this, (byte) 21 )
        );
        this.adapter = new PermissionsAdapter(
            new PermissionItemFactory((byte) 1), (byte) 0
        );
        final OwnerProducer fragmentProducer = new OwnerProducer(this, (byte) 16);
        final OwnerProducer ownerProducer = new OwnerProducer(fragmentProducer, (byte) 17);
        // No locking on the owner lazy, so it must be read first from a single thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(EssentialPermissionsViewModel.class);
        final OwnerLazyProducer storeProducer = new OwnerLazyProducer(owner, (byte) 16);
        final OwnerLazyProducer extrasProducer = new OwnerLazyProducer(owner, (byte) 17);
        final FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 8);
        // All three producers share the owner lazy; nothing is resolved until getViewModel is
        // first called.
        this.vm$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater( final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater( savedInstanceState );
        // Views inflated for the dialog receive the Hilt wrapper as their context.
        return layoutInflater.cloneInContext ( new HiltContextWrapper( layoutInflater, this) );
    }

    @Override
    public final void onResume() {
        // Lets the superclass mark the callback as handled
        super.onResume();
        // Runs on every resume, so returning from the system permission screens re-evaluates the
        // status each time.
        EssentialPermissionsViewModel viewModel = this.getViewModel();
        final PermissionsStatus status = viewModel.permissionsStatus;
        // Granted status enables the app and leaves this dialog; any missing permission keeps it
        // open and refreshes the list state.
        if ( status.isGranted()) {
            CompareAndReverseAppEnabledUseCase useCase = viewModel.appEnabledUseCase;
            // Reaches the shared preferences through the use case's holder.
            final AppPreferences preferences = useCase.preferencesHolder.preferences;
            // Only a false or missing app_enabled flag leads to the write and the monitor start,
            // so later resumes with the flag already true do neither.
            if ( !preferences.sharedPreferences.getBoolean( "app_enabled", false ) ) {
                PreferencesUtil.putBoolean ( preferences.sharedPreferences, "app_enabled", true );
                // The flag is written before ManageMonitorUseCase.enable runs, so it is already
                // true when monitoring starts.
                ManageMonitorUseCase.enable( useCase.manageMonitorUseCase );
            }

            // Finishes only when the permissions list is non-empty and no optional permission is
            // left; otherwise it navigates to the optional permissions dialog instead.
            if ( !status.permissions.isEmpty() && status.isOptionalEmpty() ) {
                viewModel.finish();
            } else {
                viewModel.navigate(new NavigateAction( R.id.to_optional_permissions_dialog ) );
            }
        } else {
            // Updated with a compare-and-set loop instead of a plain assignment, so concurrent
            // writers to the flow are not overwritten.
            final MutableStateFlow state = viewModel.state;
            Object value;
            // Each pass rereads the current value and copies it with fresh items; if another
            // writer changed it in between, compareAndSet fails and the pass repeats.
            do {
                value = state.getValue();
            } while (!state.compareAndSet( value, PermissionsState.copy( (PermissionsState) value, status.items(), null, 2) ) );
        }
    }

    @Override
    public final void onViewCreated( View view, final Bundle savedInstanceState) {
        // Fails with NullPointerException on a null view before any setup is done.
        view.getClass();
        super.onViewCreated( view, savedInstanceState );
        EssentialPermissionsBinding binding = (EssentialPermissionsBinding) this.binding;
        // Throws NullPointerException if binding was not set by the superclass setup.
        binding.getClass();
        // The adapter is reused rather than rebuilt, so a recreated view is attached to the same
        // instance.
        binding.permissionsList.setAdapter( this.adapter );
        binding.firstButton.setOnClickListener( new ClickListener( this, (byte) 0 ) );
        binding.secondButton.setOnClickListener( new ClickListener( this, (byte) 1 ) );
        // Observation is tied to the view lifecycle, so events stop reaching this view once it is
        // destroyed and a recreated view observes again.
        LiveData events = this.getViewModel().events;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        final ObserverFactory callback = new ObserverFactory(this, (byte) 15);
        events.observe(lifecycleOwner, new Observer(callback, (byte) 5));
    }

    @Override
    public final EssentialPermissionsViewModel getViewModel() {
        // Cached by the delegate; only the first call creates or fetches the instance.
        return ( (EssentialPermissionsViewModel) this.vm$delegate.getValue() );
    }

    /**---------------------------------------------------------------------------------------------
     |                                                                                             |
     |                                      Hilt injection                                         |
     |                                                                                             |
     *--------------------------------------------------------------------------------------------*/

    public final Object componentLock;
    /**
     * Volatile so another thread's unlocked read sees the manager only after it is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Set by whichever attach overload runs first, so the entry point lookup runs once.
     */
    public boolean injected;
    public boolean usesHiltContext;

    {
        // Until initContextWrapper runs, getContext returns null whenever the base context is
        // null.
        this.usesHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        // After the first build the wrapper is never replaced; mismatched reattaches are rejected
        // in onAttach(Activity).
        if ( this.contextWrapper == null ) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper( context, this );
            this.usesHiltContext = FragmentContexts.isUsingHilt( super.getContext() );
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is null, and the inner
        // check allows one creator.
        if ( this.componentManager == null ) {
            Object lock = this.componentLock;
            synchronized ( lock ) {
                if ( this.componentManager == null ) {
                    this.componentManager = new FragmentComponentManager( this );
                }
            }
        }

        // Always delegates to the single manager stored above.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory instead of discarding it.
        ViewModelFactory delegateFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactory.getFragmentFactory( this, delegateFactory );
    }

    @Override
    public final Context getContext() {
        // Null comes back only while detached with no recorded Hilt context; otherwise the wrapper
        // is built if needed and returned.
        if ( super.getContext() == null && !this.usesHiltContext ) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach( Activity activity) {
        // Lets the superclass mark the callback as handled
        super.onAttach(activity);
        // Holds the previous attach's wrapper, if any, before a new one could be built.
        final HiltContextWrapper contextWrapper = this.contextWrapper;

        // First attach passes with a null wrapper; attaching again to an activity other than the
        // one inside the old wrapper throws.
        Preconditions.checkState( contextWrapper == null || FragmentComponentManager.unwrapActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        this.initContextWrapper();
        if ( !this.injected ) {
            // Set before the lookup, so the cast to EssentialPermissionsEntryPoint below is tried
            // only once even if it throws.
            this.injected = true;
            ( (EssentialPermissionsEntryPoint) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach( Context context) {
        // Superclass attach runs first so the base context is ready for the wrapper.
        super.onAttach( context );
        this.initContextWrapper();
        if ( !this.injected ) {
            this.injected = true;
            ( (EssentialPermissionsEntryPoint) this.generatedComponent()).getClass();
        }
    }
}
