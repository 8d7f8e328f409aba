/*
 * Runs the info screen. The constructor sets up an InfoViewModel that is only resolved on the
 * first getViewModel call. onCreate observes the view model's events against the view lifecycle,
 * and setupListeners gives each of the seven rows its own click listener. The Hilt half wraps the
 * host context on the first onAttach and looks up the generated component once. From then on
 * getContext and onGetLayoutInflater hand out that wrapper instead of the raw context, while
 * componentManager is built on demand under componentLock.
 */
package com.dalrilix.ui.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.BaseFragment;
import unnamed.ComponentManager;
import unnamed.FactoryProducer;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContexts;
import unnamed.HiltContextWrapper;
import unnamed.HiltViewModelFactory;
import unnamed.InfoBinding;
import unnamed.InfoClickListener;
import unnamed.InfoEntryPoint;
import unnamed.InfoLayout;
import unnamed.InfoViewModel;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveData;
import unnamed.Observer;
import unnamed.ObserverFactory;
import unnamed.OwnerLazyProducer;
import unnamed.OwnerProducer;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class InfoFragment extends BaseFragment implements ComponentManager {

    /**
     * Holds the view model until it is first read; getValue resolves it through the store, factory
     * and extras producers built in the constructor.
     */
    public final ViewModelLazy vm$delegate;

    public InfoFragment() {
        super(InfoLayout.INSTANCE);
        final OwnerProducer fragmentProducer = new OwnerProducer(this, (byte) 24);
        final OwnerProducer ownerProducer = new OwnerProducer(fragmentProducer, (byte) 25);
        // The owner is computed at most once and with no locking (LazyThreadSafetyMode.NONE), so
        // it must first be read from a single thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(InfoViewModel.class);
        final OwnerLazyProducer storeProducer = new OwnerLazyProducer(owner, (byte) 24);
        final OwnerLazyProducer extrasProducer = new OwnerLazyProducer(owner, (byte) 25);
        final FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 12);
        // Nothing is resolved yet; the store, extras and factory producers all read the same lazy
        // owner, so they agree on one owner.
        this.vm$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final InfoViewModel getViewModel() {
        // The first call creates or fetches the InfoViewModel through the delegate, and later
        // calls get that same cached instance.
        return ( (InfoViewModel) this.vm$delegate.getValue() );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater( savedInstanceState );
        // Cloning keeps the inflater's settings but makes the wrapper the context inflated views
        // receive, matching what getContext returns.
        return layoutInflater.cloneInContext ( new HiltContextWrapper( layoutInflater, this) );
    }

    @Override
    public final void onCreate() {
        // Relies on getViewLifecycleOwner, so this must run while the view exists; LiveData drops
        // the observer when that view is destroyed, so events never reach an old binding.
        LiveData events = this.getViewModel().events;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        final ObserverFactory callback = new ObserverFactory(this, (byte) 23);
        events.observe(lifecycleOwner, new Observer(callback, (byte) 10));
    }

    @Override public final void setupListeners() {
        // Assumes the base class has already filled binding with an InfoBinding; any other binding
        // type throws ClassCastException here.
        final InfoBinding binding = (InfoBinding) this.binding;
        // All rows share one listener class bound to this fragment; only the byte argument, 0
        // through 6 in row order, tells the taps apart.
        binding.firstItem.setOnClickListener( new InfoClickListener( this, (byte) 0 ) );
        binding.secondItem.setOnClickListener( new InfoClickListener( this, (byte) 1 ) );
        binding.thirdItem.setOnClickListener( new InfoClickListener( this, (byte) 2 ) );
        binding.fourthItem.setOnClickListener( new InfoClickListener( this, (byte) 3 ) );
        binding.fifthItem.setOnClickListener( new InfoClickListener( this, (byte) 4 ) );
        binding.sixthItem.setOnClickListener( new InfoClickListener( this, (byte) 5 ) );
        binding.seventhItem.setOnClickListener( new InfoClickListener( this, (byte) 6 ) );
    }

    /**---------------------------------------------------------------------------------------------
     |                                                                                             |
     |                                      Hilt injection                                         |
     |                                                                                             |
     *--------------------------------------------------------------------------------------------*/

    public final Object componentLock;
    /**
     * Volatile so that the unlocked first read in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Shared by both onAttach overloads, so whichever runs first does the component lookup and the
     * other skips it.
     */
    public boolean injected;
    /**
     * Taken from FragmentContexts.isUsingHilt when the wrapper is first built, and read by
     * getContext once the base context is gone.
     */
    public boolean usesHiltContext;

    {
        this.usesHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only once; later calls do nothing even if the base context changed, which
     * is why onAttach(Activity) checks the activity first.
     */
    public final void initContextWrapper() {
        if ( this.contextWrapper == null ) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper( context, this );
            this.usesHiltContext = FragmentContexts.isUsingHilt( super.getContext() );
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if ( this.componentManager == null ) {
            Object lock = this.componentLock;
            synchronized ( lock ) {
                if ( this.componentManager == null ) {
                    this.componentManager = new FragmentComponentManager( this );
                }
            }
        }

        // The manager is never replaced once set, so every call delegates to the same instance.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The framework default factory is wrapped rather than replaced; the Hilt fragment factory
        // built around it is returned in its place.
        ViewModelFactory delegateFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactory.getFragmentFactory( this, delegateFactory );
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and no Hilt context was ever seen; if usesHiltContext is
        // true, a null base context still yields the earlier wrapper.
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
        // Read before initContextWrapper so the check compares against a wrapper left from an
        // earlier attach, not one built just now.
        final HiltContextWrapper contextWrapper = this.contextWrapper;

        // A first attach always passes because the wrapper is still null; a later attach fails
        // when the activity unwrapped from the old wrapper is not this activity.
        Preconditions.checkState( contextWrapper == null || FragmentComponentManager.unwrapActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        this.initContextWrapper();
        if ( !this.injected ) {
            // The cast after this line throws ClassCastException if the component does not
            // implement InfoEntryPoint, and the flag is already set by then.
            this.injected = true;
            ( (InfoEntryPoint) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach( Context context) {
        super.onAttach( context );
        // The superclass attach runs first so that super.getContext is available when the wrapper
        // is built over it.
        this.initContextWrapper();
        if ( !this.injected ) {
            this.injected = true;
            ( (InfoEntryPoint) this.generatedComponent()).getClass();
        }
    }
}
