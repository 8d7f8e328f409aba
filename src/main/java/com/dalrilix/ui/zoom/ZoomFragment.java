/*
 * Shows zoomable pages in a pager, backed by a lazily resolved view model whose state is observed
 * once the view exists. The pager adapter is built in the constructor and attached in initViews
 * together with a page change callback. The context wrapper, the double-checked component manager
 * and the attach-time entry point lookup tie the fragment to its injection component. Attach must
 * come first, because getContext, inflation and the default view model factory depend on that
 * wrapper and component.
 */
package com.dalrilix.ui.zoom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.BaseFragment;
import unnamed.BaseViewModel;
import unnamed.DefaultViewModelFactories;
import unnamed.FactoryProducer;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentGetContextFix;
import unnamed.FragmentZoomBinding;
import unnamed.GeneratedComponentManager;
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
import unnamed.ViewModelLazy;
import unnamed.ViewModelProviderFactory;
import unnamed.ZoomBindingInflater;
import unnamed.ZoomEntryPoint;
import unnamed.ZoomPageProvider;
import unnamed.ZoomPagerAdapter;
import unnamed.ZoomViewModel;

public final class ZoomFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile paired with componentManagerLock gives safe double-checked creation; readers skip
     * the lock once the field is set.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured together with the wrapper and later consulted by getContext when the base context
     * is null.
     */
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the entry point lookup run at most once for this instance, whichever onAttach overload
     * runs first.
     */
    public boolean injected = false;

    public final ViewModelLazy viewModel$delegate;

    public final ZoomPagerAdapter adapter;

    public ZoomFragment() {
        super(ZoomBindingInflater.INSTANCE);
        OwnerProducer ownerProducer = new OwnerProducer(this, (byte) 19);
        OwnerProducer storeOwnerProducer = new OwnerProducer(ownerProducer, (byte) 20);
        // The owner is resolved lazily without locking, so the first access must not race between
        // threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ZoomViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 18);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 19);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 24);
        // The view model is only resolved when getValue is first called on this delegate.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // Created once per fragment, so the same adapter instance is reattached each time
        // initViews runs for a new view.
        adapter = new ZoomPagerAdapter(new ZoomPageProvider((byte) 6), (byte) 2);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the fragment's wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void observeViewModel() {
        ((ZoomViewModel) this.viewModel$delegate.getValue()).state.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new StateHandler(this, (byte) 23), (byte) 22));
    }

    @Override
    public final BaseViewModel getViewModel() {
        // Narrows nothing for callers: the result is declared as BaseViewModel even though the
        // delegate yields a ZoomViewModel.
        return (ZoomViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void initViews() {
        ((FragmentZoomBinding) binding).pager.setAdapter(adapter);
        // Registered on each new pager; the callback holds a reference to this fragment.
        PageChangeCallback callback = new PageChangeCallback(this, (byte) 2);
        ((FragmentZoomBinding) binding).pager.registerOnPageChangeCallback(callback);
    }

    public final void initContextWrapper() {
        // Creates the wrapper only once; the base context is read at that moment and not refreshed
        // afterwards.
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
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a manager.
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
        // A null base context gives null unless getContextFixDisabled is true, in which case the
        // cached wrapper is returned.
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
        // Re-attaching to a different activity while an old wrapper exists fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The cast verifies that the component provides this fragment's entry point
            ((ZoomEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injected is set before the component is requested, so the lookup is never repeated even
        // if it throws.
        if (!injected) {
            injected = true;
            ((ZoomEntryPoint) generatedComponent()).getClass();
        }
    }
}
