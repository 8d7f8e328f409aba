/*
 * Drives the login screen, whose toolbar and twelve buttons each get a click listener tagged with
 * a byte. The LoginViewModel is resolved lazily from producers built in the constructor, and its
 * events are observed for as long as the current view lives. The Hilt section keeps one context
 * wrapper and one component manager per instance. The first attach creates both, and getContext,
 * inflation and the view model factory all go through them afterwards. setEnabledRecursively is a
 * static helper that flips the enabled state of a whole view subtree.
 */
package com.dalrilix.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseFragment;
import unnamed.ComponentManager;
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
import unnamed.LoginBinding;
import unnamed.LoginClickListener;
import unnamed.LoginEntryPoint;
import unnamed.LoginLayout;
import unnamed.LoginViewModel;
import unnamed.Observer;
import unnamed.ObserverFactory;
import unnamed.OwnerLazyProducer;
import unnamed.OwnerProducer;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

public final class LoginFragment extends BaseFragment implements ComponentManager {

    /**
     * Resolves the LoginViewModel on first getValue and caches it; before that no store or factory
     * is touched.
     */
    public final ViewModelLazy vm$delegate;

    public LoginFragment() {
        super(LoginLayout.INSTANCE);
        final OwnerProducer fragmentProducer = new OwnerProducer(this, (byte) 26);
        final OwnerProducer ownerProducer = new OwnerProducer(fragmentProducer, (byte) 27);
        // Not synchronized (LazyThreadSafetyMode.NONE): the owner is computed once on first
        // access, which must come from one thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
        final OwnerLazyProducer storeProducer = new OwnerLazyProducer(owner, (byte) 26);
        final OwnerLazyProducer extrasProducer = new OwnerLazyProducer(owner, (byte) 27);
        final FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 13);
        // The store and extras producers read the same lazy owner as the factory producer, so all
        // three resolve against one owner.
        this.vm$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LoginViewModel getViewModel() {
        // Going through the delegate means only the first call builds or fetches the instance;
        // repeated calls are cheap.
        return ( (LoginViewModel) this.vm$delegate.getValue() );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater( final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater( savedInstanceState );
        // Inflated views get the Hilt wrapper as their context instead of the parent's, the same
        // object getContext hands out.
        return layoutInflater.cloneInContext ( new HiltContextWrapper( layoutInflater, this) );
    }

    @Override
    public final void onCreate() {
        // getViewLifecycleOwner needs an existing view, so this hook must run after the view is
        // created; observation ends with that view.
        LiveData events = this.getViewModel().events;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        final ObserverFactory callback = new ObserverFactory(this, (byte) 26);
        events.observe(lifecycleOwner, new Observer(callback, (byte) 11));
    }

    @Override
    public final void setupListeners() {
        // Cast assumes binding already holds a LoginBinding; a missing or different binding fails
        // here before any listener is set.
        final LoginBinding binding = (LoginBinding) this.binding;
        // The toolbar navigation click uses tag 0, and the buttons use tags 1 to 12; registration
        // order does not matter since each listener is independent.
        binding.toolbar.setNavigationOnClickListener( new LoginClickListener( this, (byte) 0 ) );
        binding.seventhButton.setOnClickListener(new LoginClickListener(this, (byte) 7));
        binding.eighthButton.setOnClickListener(new LoginClickListener(this, (byte) 8));
        binding.ninthButton.setOnClickListener(new LoginClickListener(this, (byte) 9));
        binding.tenthButton.setOnClickListener(new LoginClickListener(this, (byte) 10));
        binding.eleventhButton.setOnClickListener(new LoginClickListener(this, (byte) 11));
        binding.twelfthButton.setOnClickListener(new LoginClickListener(this, (byte) 12));
        binding.firstButton.setOnClickListener(new LoginClickListener(this, (byte) 1));
        binding.secondButton.setOnClickListener(new LoginClickListener(this, (byte) 2));
        binding.thirdButton.setOnClickListener(new LoginClickListener(this, (byte) 3));
        binding.fourthButton.setOnClickListener(new LoginClickListener(this, (byte) 4));
        binding.fifthButton.setOnClickListener(new LoginClickListener(this, (byte) 5));
        binding.sixthButton.setOnClickListener(new LoginClickListener(this, (byte) 6));
    }

    @Override
    public final boolean onBackPressed() {
        // The back press must not lift the lock: the view model decides where it leads.
        return this.getViewModel().back();
    }

    /**---------------------------------------------------------------------------------------------
     |                                                                                             |
     |                                      Hilt injection                                         |
     |                                                                                             |
     *--------------------------------------------------------------------------------------------*/

    public final Object componentLock;
    /**
     * Volatile so a manager assigned inside the lock is seen fully built by the unlocked null
     * check in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Guards the one-time component lookup; both attach overloads test and set it.
     */
    public boolean injected;
    /**
     * Recorded from super.getContext when the wrapper is first made, so getContext can tell
     * whether to keep returning the wrapper after detach.
     */
    public boolean usesHiltContext;

    {
        this.usesHiltContext = false;
        // A dedicated private-purpose lock object, so synchronizing on it never contends with
        // locks others may take on the fragment.
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        // Once built the wrapper is kept for the instance's life; a second attach to another
        // activity is caught in onAttach(Activity) instead of rebuilt here.
        if ( this.contextWrapper == null ) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper( context, this );
            this.usesHiltContext = FragmentContexts.isUsingHilt( super.getContext() );
        }
    }

    @Override
    public final Object generatedComponent() {
        // First check runs without the lock; the second, inside it, ensures only one
        // FragmentComponentManager is ever created.
        if ( this.componentManager == null ) {
            Object lock = this.componentLock;
            synchronized ( lock ) {
                if ( this.componentManager == null ) {
                    this.componentManager = new FragmentComponentManager( this );
                }
            }
        }

        // Delegates to the single manager, so repeated calls reach the same component source.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the delegate and returns the Hilt fragment factory built
        // over it.
        ViewModelFactory delegateFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactory.getFragmentFactory( this, delegateFactory );
    }

    @Override
    public final Context getContext() {
        // Null is returned only while the base context is null and no Hilt context was recorded;
        // otherwise the wrapper is built if needed and returned.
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
        // Captures any wrapper from a previous attach before initContextWrapper could create a new
        // one.
        final HiltContextWrapper contextWrapper = this.contextWrapper;

        // Passes on the first attach (wrapper null) or a reattach to the same activity;
        // reattaching to a different activity throws with the message below.
        Preconditions.checkState( contextWrapper == null || FragmentComponentManager.unwrapActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        this.initContextWrapper();
        // Marked before the lookup so a failing cast to LoginEntryPoint after this line does not
        // lead to a second lookup attempt.
        if ( !this.injected ) {
            this.injected = true;
            ( (LoginEntryPoint) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach( Context context) {
        // Superclass attach first, so the base context exists when initContextWrapper reads it.
        super.onAttach( context );
        this.initContextWrapper();
        if ( !this.injected ) {
            this.injected = true;
            ( (LoginEntryPoint) this.generatedComponent()).getClass();
        }
    }

    /**
     * Sets the state on v, then depth-first on each child; e.g. a layout holding a button and a
     * row of two buttons gets five calls: layout, button, row, then the two row buttons.
     */
    public static void setEnabledRecursively( View v, boolean enabled) {
        v.setEnabled( enabled );
        if ( v instanceof ViewGroup) {
            // getChildCount is read on every pass, and a group with no children skips the loop
            // entirely.
            for ( int index = 0; index < ( (ViewGroup) v).getChildCount(); ++index) {
                View child = ( ( (ViewGroup) v ).getChildAt( index ) );
                // getChildAt returns null for an index outside the children, so a null here is
                // reported as IndexOutOfBoundsException instead of being skipped.
                if ( child != null) {
                    setEnabledRecursively(child, enabled);
                } else throw new IndexOutOfBoundsException();
            }
        }
    }

}
