/*
 * Shows a help screen whose five rows each open on click through HelpClickListener. The
 * constructor sets up a lazily resolved view model. The first attach builds a context wrapper and
 * checks the generated component once. getContext and the inflater then return that wrapper, and
 * the component manager is created on its first request under a lock.
 */
package com.dalrilix.ui.help;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.BaseFragment;
import unnamed.ClassReferences;
import unnamed.FragmentComponentManager;
import unnamed.FactoryProducer;
import unnamed.FragmentHelpBinding;
import unnamed.GeneratedComponentHolder;
import unnamed.HelpClickListener;
import unnamed.HelpFragmentEntryPoint;
import unnamed.HelpFragmentLayout;
import unnamed.HelpViewModel;
import unnamed.HiltContextWrapper;
import unnamed.HiltUtils;
import unnamed.KotlinClassRef;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.OwnerProducer;
import unnamed.StateChecks;
import unnamed.StoreProducer;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryHelper;

public final class HelpFragment extends BaseFragment implements GeneratedComponentHolder {
    /**
     * Built once by initializeComponentContext and returned by getContext from then on.
     */
    public HiltContextWrapper contextWrapper;
    /**
     * Volatile and written only under componentManagerLock, so a non-null read sees the finished
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the entry-point cast to a single run even if both onAttach overloads fire.
     */
    public boolean injected = false;
    public final ViewModelDelegate viewModelLazy;

    public HelpFragment() {
        super(HelpFragmentLayout.INSTANCE);
        // The owner producers feed a store owner computed once, on first read. The store, extras
        // and factory producers built on it all serve viewModelLazy.
        OwnerProducer ownerProducer = new OwnerProducer(this, (byte) 20);
        OwnerProducer storeOwnerProducer = new OwnerProducer(ownerProducer, (byte) 21);
        LazyValue storeOwner = LazyFactory.create(LazyMode.NONE, storeOwnerProducer);
        KotlinClassRef viewModelClass = ClassReferences.classOf(HelpViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner, (byte) 20);
        StoreProducer extrasProducer = new StoreProducer(storeOwner, (byte) 21);
        FactoryProducer factoryProducer = new FactoryProducer(this, storeOwner, (byte) 10);
        viewModelLazy = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone receive a context wrapper bound to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void setupViews() {
        // The base binding is cast to the help layout's type. Tags 0 to 4 give each of the five
        // rows its own HelpClickListener case.
        FragmentHelpBinding binding = (FragmentHelpBinding) this.binding;
        binding.firstItem.setOnClickListener(new HelpClickListener(this, (byte) 0));
        binding.secondItem.setOnClickListener(new HelpClickListener(this, (byte) 1));
        binding.thirdItem.setOnClickListener(new HelpClickListener(this, (byte) 2));
        binding.fourthItem.setOnClickListener(new HelpClickListener(this, (byte) 3));
        binding.fifthItem.setOnClickListener(new HelpClickListener(this, (byte) 4));
    }

    @Override
    public final HelpViewModel getViewModel() {
        // Always resolved through the constructor's delegate, so repeat calls return the same
        // instance.
        return (HelpViewModel) viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        // Runs its body only once. The first base context and the flag read from it are kept for
        // the fragment's life.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            getContextFixDisabled = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The second null test inside the lock stops two threads from
        // building two managers.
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
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // For example, if the base context is null and the flag false, this returns null. If the
        // flag is true, a wrapper is built around the null context and returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must resolve to the activity now passed in, or
        // the state check fails.
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast below throws ClassCastException when the component is not this fragment's entry
        // point. getClass() just lets the cast stand as a statement.
        if (!injected) {
            injected = true;
            // The generated component must be this fragment's entry point
            ((HelpFragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs the superclass body before building the wrapper, unlike the Activity overload.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HelpFragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}
