/*
 * Shows the custom permissions dialog and wires its two buttons to CustomClickListener instances,
 * which differ only by byte. The CustomPermissionsViewModel behind it is resolved lazily through a
 * ViewModelLazy whose producers share one lazily computed owner. Hilt support keeps a single
 * context wrapper and component manager per dialog. The wrapper is created on the first attach and
 * is then returned by getContext and used to inflate views.
 */
package com.dalrilix.ui.permissions.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.BaseDialogFragment;
import unnamed.BaseViewModel;
import unnamed.ComponentManager;
import unnamed.CustomClickListener;
import unnamed.CustomPermissionsBinding;
import unnamed.CustomPermissionsEntryPoint;
import unnamed.CustomPermissionsLayout;
import unnamed.CustomPermissionsViewModel;
import unnamed.FactoryProducer;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContexts;
import unnamed.HiltContextWrapper;
import unnamed.HiltViewModelFactory;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.OwnerLazyProducer;
import unnamed.OwnerProducer;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class CustomPermissionsDialog extends BaseDialogFragment implements ComponentManager {

    /**
     * Builds nothing at construction; the CustomPermissionsViewModel is created or fetched on the
     * first getValue and reused afterwards.
     */
    public final ViewModelLazy vm$delegate;

    public CustomPermissionsDialog() {
        super(CustomPermissionsLayout.INSTANCE);
        final OwnerProducer fragmentProducer = new OwnerProducer(this, (byte) 10);
        final OwnerProducer ownerProducer = new OwnerProducer(fragmentProducer, (byte) 11);
        // The owner lazy uses no locking, so its first read must come from one thread; later reads
        // return the cached owner.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(CustomPermissionsViewModel.class);
        final OwnerLazyProducer storeProducer = new OwnerLazyProducer(owner, (byte) 10);
        final OwnerLazyProducer extrasProducer = new OwnerLazyProducer(owner, (byte) 11);
        final FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 5);
        // Store, extras and factory producers all close over the same owner lazy, keeping them
        // tied to one owner.
        this.vm$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater( final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater( savedInstanceState );
        // Views inflated for this dialog receive the Hilt wrapper as their context rather than the
        // raw parent context.
        return layoutInflater.cloneInContext ( new HiltContextWrapper( layoutInflater, this) );
    }

    @Override
    public final void onViewCreated( View view, final Bundle savedInstanceState) {
        // Dereferencing view makes a null argument fail immediately with NullPointerException,
        // before any setup runs.
        view.getClass();
        // Superclass setup runs before binding is read below.
        super.onViewCreated( view, savedInstanceState );
        CustomPermissionsBinding binding = (CustomPermissionsBinding) this.binding;
        // Throws NullPointerException if binding is still null, instead of failing later inside a
        // listener call.
        binding.getClass();
        // Both buttons share CustomClickListener bound to this dialog, told apart only by the byte
        // 0 or 1.
        binding.firstButton.setOnClickListener( new CustomClickListener( this, (byte) 0 ) );
        binding.secondButton.setOnClickListener( new CustomClickListener( this, (byte) 1 ) );
    }

    @Override
    public final BaseViewModel getViewModel() {
        // Declared as BaseViewModel, but it always returns the CustomPermissionsViewModel cached
        // by the delegate.
        return ( (CustomPermissionsViewModel) this.vm$delegate.getValue() );
    }

    /**---------------------------------------------------------------------------------------------
     |                                                                                             |
     |                                      Hilt injection                                         |
     |                                                                                             |
     *--------------------------------------------------------------------------------------------*/

    public final Object componentLock;
    /**
     * Volatile publication lets the first, unlocked null check in generatedComponent see a
     * completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Ensures the entry point lookup in onAttach happens only once per dialog instance.
     */
    public boolean injected;
    public boolean usesHiltContext;

    {
        this.usesHiltContext = false;
        // Fresh object used only as the monitor for creating componentManager.
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        // No-op after the first call, so the dialog keeps the first wrapper it built even if the
        // base context later changes.
        if ( this.contextWrapper == null ) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper( context, this );
            // Taken when the wrapper is first built; getContext uses it to keep returning the
            // wrapper once the base context is gone.
            this.usesHiltContext = FragmentContexts.isUsingHilt( super.getContext() );
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lock is taken only while the manager is still null; the inner check prevents two
        // managers when threads race here.
        if ( this.componentManager == null ) {
            Object lock = this.componentLock;
            synchronized ( lock ) {
                if ( this.componentManager == null ) {
                    this.componentManager = new FragmentComponentManager( this );
                }
            }
        }

        // Every call delegates to the one manager created above.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass becomes the delegate of the Hilt fragment
        // factory returned here.
        ViewModelFactory delegateFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactory.getFragmentFactory( this, delegateFactory );
    }

    @Override
    public final Context getContext() {
        // Detached with no recorded Hilt context gives null; in every other case the wrapper is
        // created if needed and returned.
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
        // Snapshot of a wrapper from a previous attach, taken before initContextWrapper might
        // create one.
        final HiltContextWrapper contextWrapper = this.contextWrapper;

        // A reattach is allowed only to the same activity the old wrapper unwraps to; a first
        // attach has no wrapper and always passes.
        Preconditions.checkState( contextWrapper == null || FragmentComponentManager.unwrapActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        this.initContextWrapper();
        // Flag goes true before the lookup, so the cast to CustomPermissionsEntryPoint that
        // follows is attempted once even if it throws.
        if ( !this.injected ) {
            this.injected = true;
            ( (CustomPermissionsEntryPoint) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach( Context context) {
        // The superclass attach must finish first so the base context exists when the wrapper is
        // built.
        super.onAttach( context );
        this.initContextWrapper();
        if ( !this.injected ) {
            this.injected = true;
            ( (CustomPermissionsEntryPoint) this.generatedComponent()).getClass();
        }
    }
}
